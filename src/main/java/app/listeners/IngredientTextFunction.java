/*
 * Turns one recipe value into a String, with the conversion picked by the kind given at
 * construction. Most kinds take a String and do a single clean-up step. These steps include
 * cutting at a marker, removing a bracketed part or a leading hyphen, expanding fraction
 * characters, turning HTML into plain text, and moving a leading amount behind the ingredient
 * name. Kind 2 reads an EditText, and any kind outside 0 to 22 returns the key of a Map.Entry. The
 * object holds only kind, and andThen and compose use the interface defaults for every kind.
 */
package app.listeners;

import android.text.Html;
import android.widget.EditText;

import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.util.ArrayHelper;
import app.callbacks.NutritionLookup;
import app.callbacks.TextFormatter;
import app.text.HtmlCleaner;
import app.popup.QuantityParser;
import app.recipes.detail.StringArrayFactory2;
import app.text.TextJoiner;
import app.util.AppUtils;

import java.util.Arrays;

import java.util.Map;
import java.util.function.Function;

public final class IngredientTextFunction
implements Function {
    public final int kind;

    public IngredientTextFunction(int n) {
        this.kind = n;
    }

    @Override
    public final Function andThen(Function function) {
        switch (this.kind) {
            default: {
                return Function.super.andThen(function);
            }
        }
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0: {
                String value = "";
                try {
                    // Keeps the text before the first "#", so "a#b" gives "a". A null or
                    // non-String input throws inside the try, and the result is "".
                    value = ((String) input).split("#")[0];
                } catch (Exception e) {}
                return value;
            }
            case 1:
                return (String) input;
            case 2:
                return ((EditText) input).getText().toString();
            case 3: {
                // Double quotes are removed before the list-item tags are handled and the text is
                // cleaned.
                String text = NutritionLookup.strip(((String) input).replace("\"", ""), "<li>", "", "</li>", "");
                return HtmlCleaner.Formatter.clean(text);
            }
            case 4:
                return ((String) input).replace("\\u2044", "/");
            case 5:
                // The longer pattern is replaced first. Otherwise "c. à c." would become "c.à c."
                // and never reach the "c.à.c." form.
                return ((String) input).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
            case 6: {
                String text = (String) input;
                // The offset 22 is the length of the opening span marker, so the cut starts right
                // after it and ends at the first "</span>".
                String content = Html.fromHtml(text.substring(text.indexOf("<span itemprop='text'>") + 22,
                        text.indexOf("</span>"))).toString();
                return HtmlCleaner.Formatter.clean(content);
            }
            case 7:
                return ((String) input).replace("\t", " ");
            case 8:
                return ((String) input).replace("\\u2044", "/");
            case 9:
                return ((String) input).replace("\\u2044", "/");
            case 10: {
                // Rewrites a leading amount as a parenthesised suffix, e.g. "2 cups flour" -> "flour (2 cups)".
                String text = (String) input;
                // Text with no space is returned unchanged.
                if (text.contains(" ")) {
                    String[] parts = text.split(" ");
                    try {
                        // The first word must start with a digit. Otherwise parseInt throws and
                        // the simpler rules after the catch apply.
                        if (Integer.parseInt(String.valueOf(parts[0].charAt(0))) < 0) {
                            return text;
                        }
                        if (parts.length > 2) {
                            // With three or more words, PredicateFilter2 kind 2 decides which
                            // words are kept.
                            parts = (String[]) Arrays.stream(parts).filter(new PredicateFilter2(2))
                                    .toArray(new StringArrayFactory2(1));
                        }
                        // A trailing comma is trimmed from the first word, so "2," becomes "2".
                        // The second word keeps its comma until after the name cut.
                        if (parts.length > 1) {
                            if (parts[0].endsWith(",")) {
                                parts[0] = parts[0].substring(0, parts[0].length() - 1);
                            }
                        }
                        try {
                            // A word counts as an amount when it parses as a long after slashes,
                            // dots, commas and hyphens are removed. "1/2", "1.5" and "2-3" pass,
                            // "2x" fails, and a digit run too long for a long also fails.
                            Long.parseLong(parts[0].replace("/", "").replace(".", "").replace(",", "")
                                    .replace("-", "").replace("0", "1"));
                        } catch (Exception notAmount) {
                            // The first word starts with a digit but is not an amount, so the
                            // remaining words become the name, cut at the first comma: "2x eggs"
                            // gives "eggs (2x)".
                            String name = "";
                            for (int i = 1; i < parts.length; i++) {
                                name = name + parts[i] + " ";
                            }
                            return (name.contains(",") && !name.startsWith(",")
                                    ? name.substring(0, name.indexOf(",")) + " " : name) + "(" + parts[0] + ")";
                        }
                        if (parts.length > 1) {
                            if (parts[1].endsWith(",")) {
                                parts[1] = parts[1].substring(0, parts[1].length() - 1);
                            }
                            boolean secondIsAmount;
                            try {
                                Long.parseLong(parts[1].replace("/", "").replace(".", "").replace(",", "")
                                        .replace("-", "").replace("0", "1"));
                                secondIsAmount = true;
                            } catch (Exception notAmount) {
                                secondIsAmount = false;
                            }
                            // Two amounts in a row are joined. For "1 1/2", the mixed-number
                            // pattern turns it into 1 + 1/2 = 1.5, formatted by QuantityParser
                            // kind 0. ArrayHelper.removeAt is then called with index 1.
                            if (secondIsAmount) {
                                parts[0] = parts[0] + " " + parts[1];
                                if (parts[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                                    String[] mixed = parts[0].split(" ");
                                    String[] fraction = mixed[1].split("/");
                                    double part = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
                                    double total = Double.parseDouble(mixed[0]) + part;
                                    parts[0] = new QuantityParser(0).format(total);
                                }
                                parts = (String[]) ArrayHelper.removeAt(1, parts);
                            } else if (parts.length > 2 && parts[1].equals("-")) {
                                // A range such as "1 - 2" becomes a single amount.
                                try {
                                    Integer.parseInt(String.valueOf(parts[2].charAt(0)));
                                    parts[0] = parts[0] + " " + parts[1] + " " + parts[2];
                                    String[] withoutEnd = (String[]) ArrayHelper.removeAt(2, parts);
                                    try {
                                        parts = (String[]) ArrayHelper.removeAt(1, withoutEnd);
                                    } catch (Exception e) {
                                        parts = withoutEnd;
                                    }
                                } catch (Exception e) {}
                            }
                        }
                        // The words after the second are joined and cut at the first comma, so
                        // "flour, sifted" gives "flour". If RecipeParser.isMeasureUnit accepts the
                        // second word, it goes in the bracket with the amount; otherwise it leads
                        // the name.
                        if (parts.length > 2) {
                            String rest = "";
                            for (int i = 2; i < parts.length; i++) {
                                rest = rest + parts[i] + " ";
                            }
                            if (rest.contains(",") && !rest.startsWith(",")) {
                                rest = rest.substring(0, rest.indexOf(",")) + " ";
                            }
                            if (RecipeParser.isMeasureUnit(parts[1])) {
                                return rest + "(" + parts[0] + " " + parts[1] + ")";
                            }
                            return parts[1] + " " + rest + "(" + parts[0] + ")";
                        }
                        // Exactly two words: "3 eggs" gives "eggs (3)".
                        return parts[1] + " (" + parts[0] + ")";
                    } catch (Exception e) {
                        // Falls back to the simpler rules below.
                    }
                    // Text split by a colon into exactly two halves is rewritten, so "Salt: 1
                    // pinch" gives "Salt (1 pinch)". More than one colon leaves the text
                    // unchanged.
                    if (text.contains(":")) {
                        String[] halves = text.split(":");
                        if (halves.length == 2) {
                            text = halves[0].trim() + " (" + halves[1].trim() + ")";
                        }
                    } else if (parts.length > 1) {
                        String name = "";
                        StringBuilder builder;
                        String last;
                        // When the last word starts with a digit, it becomes the bracketed part
                        // and the words before it become the name. A name with a non-leading comma
                        // goes through TextFormatter.appendPrefix.
                        if (RecipeParser.startsWithDigit(parts[parts.length - 1])) {
                            for (int i = 0; i < parts.length - 1; i++) {
                                name = TextJoiner.appendAll(AppUtils.newBuilder(name), parts[i], " ");
                            }
                            builder = CallbackDispatcher.newBuilderOf(name.contains(",") && !name.startsWith(",")
                                    ? TextFormatter.appendPrefix(name, ",", 0, new StringBuilder(), " ") : name, "(");
                            last = parts[parts.length - 1];
                        } else {
                            // Otherwise the second-to-last word must start with a digit and there
                            // must be at least three words; the last two words then form the
                            // bracketed part. With neither, the text is returned as it is.
                            if (parts.length <= 2 || !RecipeParser.startsWithDigit(parts[parts.length - 2])) {
                                return text;
                            }
                            for (int i = 0; i < parts.length - 2; i++) {
                                name = TextJoiner.appendAll(AppUtils.newBuilder(name), parts[i], " ");
                            }
                            builder = CallbackDispatcher.newBuilderOf(name.contains(",") && !name.startsWith(",")
                                    ? TextFormatter.appendPrefix(name, ",", 0, new StringBuilder(), " ") : name, "(");
                            builder.append(parts[parts.length - 2]);
                            builder.append(" ");
                            last = parts[parts.length - 1];
                        }
                        text = TextJoiner.appendAll(builder, last, ")");
                    }
                }
                return text;
            }
            case 11: {
                String text = (String) input;
                try {
                    if (text.contains("(") && text.contains(")")) {
                        // Removes the span from the first "(" to the first ")", collapses double
                        // spaces and trims, so "flour (sifted) 2 cups" gives "flour 2 cups". A ")"
                        // before the first "(" makes substring throw, and the text is kept.
                        text = text.replace(text.substring(text.indexOf("("), text.indexOf(")") + 1), "").replace("  ", " ").trim();
                    }
                } catch (Exception e) {}
                return text;
            }
            case 12: {
                String text = (String) input;
                try {
                    if (text.contains("(") && text.contains(")")) {
                        text = text.replace(text.substring(text.indexOf("("), text.indexOf(")") + 1), "").replace("  ", " ").trim();
                    }
                } catch (Exception e) {}
                return text;
            }
            case 13: {
                String text = (String) input;
                // Drops only one leading hyphen: "--x" gives "-x".
                if (text.startsWith("-") == false) return text;
                return text.substring(1);
            }
            case 14:
                return Html.fromHtml((String) input).toString().trim();
            case 15: {
                String text = (String) input;
                try {
                    if (text.contains("(") && text.contains(")")) {
                        text = text.replace(text.substring(text.indexOf("("), text.indexOf(")") + 1), "").replace("  ", " ").trim();
                    }
                } catch (Exception e) {}
                return text;
            }
            case 16: {
                String text = (String) input;
                if (text.startsWith("-") == false) return text;
                return text.substring(1);
            }
            case 17:
                // Each fraction character becomes a space and a plain fraction, so "1½" gives "1
                // 1/2". The result then goes through NutritionLookup.strip with further arguments.
                return NutritionLookup.strip(((String) input).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2").replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9").replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3").replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8"), "\u2157", " 3/5", "  ", " ");
            case 18: {
                String text = (String) input;
                // The result keeps "<ul>" but stops before "</ul". If either marker is absent,
                // substring throws.
                return text.substring(text.indexOf("<ul>"), text.indexOf("</ul"));
            }
            case 19:
                return ((String) input).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
            case 20: {
                String text = (String) input;
                if (text.startsWith("-") == false) return text;
                return text.substring(1);
            }
            case 21: {
                String text = (String) input;
                try {
                    if (text.contains("(") && text.contains(")")) {
                        // Unlike the plain bracket removal, a bracket is kept when the character
                        // after "(" is a digit. "flour (200 g)" stays as it is, "flour (sifted)"
                        // loses the bracket, and "()" is also removed.
                        String bracketed = text.substring(text.indexOf("("), text.indexOf(")") + 1);
                        try {
                            Integer.parseInt(bracketed.substring(1, 2));
                        } catch (Exception e) {
                            text = text.replace(bracketed, "").replace("  ", " ").trim();
                        }
                    }
                } catch (Exception e) {}
                return text;
            }
            case 22:
                return Html.fromHtml((String) input).toString().trim();
            default:
                // Any kind not listed above expects a Map.Entry and returns its key cast to
                // String.
                return (String) ((Map.Entry) input).getKey();
        }
    }

    @Override
    public final Function compose(Function function) {
        switch (this.kind) {
            default: {
                return Function.super.compose(function);
            }
        }
    }
}
