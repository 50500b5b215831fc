/*
 * Picks one of several string clean-ups by the mode given at construction. Recipe parsing can then
 * pass a single Function type around. apply casts its input to String, so other types throw
 * ClassCastException. Several modes do the same work: 0, 6 and 15 swap tabs; 1 and 5 compact "c. à
 * c."; 4 and 11 strip HTML and trim; 7, 8, 10 and 16 rewrite fraction signs. Any mode outside 0 to
 * 18 returns a new empty ArrayList instead of a string.
 */
package app.recipes.detail;

import android.text.Html;

import app.callbacks.NutritionLookup;

import java.util.ArrayList;
import java.util.function.Function;

public final class TextCleaner implements Function {
    public final int mode;

    public TextCleaner(int i) {
        this.mode = i;
    }

    @Override // java.util.function.Function
    public final Function andThen(Function function) {
        int i = this.mode;
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 0:
                return ((String) obj).replace("\t", " ");
            case 1:
                // The longer pattern must go first: replacing "c. à" first would turn "c. à c."
                // into "c.à c.", and the full form would never match.
                return ((String) obj).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
            case 2: {
                String s = (String) obj;
                // Keeps the text before the first `" />`. Without that marker indexOf returns -1
                // and substring throws StringIndexOutOfBoundsException.
                return s.substring(0, s.indexOf("\" />")).trim();
            }
            case 3: {
                String s = (String) obj;
                // Removes just one leading dash, so "--x" becomes "-x".
                return s.startsWith("-") ? s.substring(1) : s;
            }
            case 4:
                return Html.fromHtml((String) obj).toString().trim();
            case 5:
                return ((String) obj).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
            case 6:
                return ((String) obj).replace("\t", " ");
            // Each replacement starts with a space so a mixed number stays readable: "1½ cups"
            // becomes "1 1/2 cups". The last two pairs (⅗ and a double space) are handed to
            // NutritionLookup.replaceBoth.
            case 7:
                // Unicode vulgar fractions become plain "n/m" text
                return NutritionLookup.replaceBoth(((String) obj).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
                        "  ", " ");
            case 8:
                return NutritionLookup.replaceBoth(((String) obj).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
                        "  ", " ");
            case 9:
                // The pattern is the six-character escape text (backslash, u, 2044) as it appears
                // in raw markup, not the character itself. Each occurrence becomes "/".
                return ((String) obj).replace("\\u2044", "/");
            case 10:
                return NutritionLookup.replaceBoth(((String) obj).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
                        "  ", " ");
            case 11:
                return Html.fromHtml((String) obj).toString().trim();
            case 12: {
                String s = (String) obj;
                // Drops the three-character "de " or "of " only when the text has both
                // parentheses, so "of flour (sifted)" becomes "flour (sifted)" but "of flour"
                // stays as it is.
                return s.contains("(") && s.contains(")") && (s.startsWith("de ") || s.startsWith("of "))
                        ? s.substring(3).trim() : s;
            }
            case 13:
                // Unlike modes 4 and 11, this keeps leading and trailing whitespace.
                return Html.fromHtml((String) obj).toString();
            case 14: {
                String s = (String) obj;
                // Keeps only the part before the first "<br>", so "2 eggs<br>beaten" becomes "2
                // eggs".
                return s.contains("<br>") ? s.substring(0, s.indexOf("<br>")) : s;
            }
            case 15:
                return ((String) obj).replace("\t", " ");
            case 16:
                return NutritionLookup.replaceBoth(((String) obj).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5",
                        "  ", " ");
            case 17: {
                String s = (String) obj;
                // The 6 is the length of "</div>", so "<div>a</div>b" yields "b". Text after the
                // last closing tag is kept and earlier tags are dropped.
                return s.contains("</div>") ? s.substring(s.lastIndexOf("</div>") + 6) : s;
            }
            case 18: {
                String s = (String) obj;
                // Like mode 2, this throws StringIndexOutOfBoundsException when "</li>" is
                // missing, so callers pass only list-item text.
                return s.substring(0, s.indexOf("</li>")).trim();
            }
            default:
                // An unknown mode returns an empty list whatever the input, so callers expecting a
                // String would fail on the cast.
                return new ArrayList<>();
        }
    }

    @Override // java.util.function.Function
    public final Function compose(Function function) {
        int i = this.mode;
        return Function.super.compose(function);
    }
}
