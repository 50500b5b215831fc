/*
 * Chooses one of many conversions by kind, so a single class can serve as a stream or Function
 * mapper. apply casts its argument to the type each case expects, and returns the input unchanged
 * for a kind with no case. Several cases clean recipe text by trimming, stripping HTML, rewriting
 * fraction characters or fixing tabs and spacing.
 */
package app.listeners;

import android.text.Html;

import app.callbacks.NutritionLookup;
import app.text.HtmlCleaner;
import uppercase.UpperCaseConverter;
import com.pellato.weeklymealplanner.MainActivity;
import com.prolificinteractive.materialcalendarview.CalendarDay;


import java.util.List;
import java.util.Locale;
import java.util.function.Function;

public final class StringTransform implements Function {
    public final int kind;

    public StringTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object object) {
        String str;
        switch (this.kind) {
            case 0:
                // Locale.ROOT keeps the lowercasing independent of the device language.
                return ((String) object).trim().toLowerCase(Locale.ROOT);
            case 1:
                try {
                    // Keeps the text before the first "#". For "#" alone, split returns an empty
                    // array, and a null input throws; both end in "".
                    str = ((String) object).split("#")[0];
                } catch (Exception ignored) {
                    str = "";
                }
                return str;
            case 2:
                // Replaces single fraction characters with space-prefixed ASCII fractions, so "1"
                // followed by the half character becomes "1 1/2". It then hands two more
                // replacement pairs to NutritionLookup.replaceTwice.
                return NutritionLookup.replaceTwice(((String) object).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2").replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9").replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3").replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5", "  ", " ");
            case 3:
                return HtmlCleaner.Formatter.clean(((String) object).replace("\"", "").trim());
            case 4:
                return ((String) object).replace("\\u2044", "/");
            case 5:
                return Html.fromHtml((String) object).toString();
            case 6:
                return HtmlCleaner.Formatter.clean(NutritionLookup.replaceTwice(((String) object).replace("\"", ""), "<li>", "", "</li>", ""));
            case 7:
                // The input must contain "</span>"; otherwise indexOf gives -1 and substring
                // throws.
                return ((String) object).substring(0, ((String) object).indexOf("</span>")).trim();
            case 8:
                return ((String) object).replace("c. à c.", "c.à.c.").replace("c. à", "c.à");
            case 9:
                return ((String) object).replace("c. à c.", "c.à.c.").replace("c. à", "c.à");
            case 10:
                return ((String) object).replace("\t", " ");
            case 11:
                try {
                    String str2 = (String) object;
                    if (str2.contains("(") && str2.contains(")")) {
                        // Removes the text from the first "(" to the first ")" and collapses the
                        // doubled space, so "Tomatoes (ripe) 2" becomes "Tomatoes 2". If ")" comes
                        // before "(", substring throws and the input is returned.
                        return str2.replace(str2.substring(str2.indexOf("("), str2.indexOf(")") + 1), "").replace("  ", " ").trim();
                    }
                    return str2;
                } catch (Exception ignored) {
                    return object;
                }
            case 12:
                return ((String) object).replace("\t", " ");
            case 13:
                return Html.fromHtml((String) object).toString();
            case 14:
                // Case 14 takes a CalendarDay rather than a String, and case 16 takes a List.
                return ((CalendarDay) object).getDate();
            case 15:
                return MainActivity.getShoppingPopupDetailText((String) object);
            case 16:
                return MainActivity.joinMealNames((List) object);
            case 17:
                return UpperCaseConverter.convert((String) object);
            case 18:
                return MainActivity.loadPlanningForCopy((String) object);
        }
        return object;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
