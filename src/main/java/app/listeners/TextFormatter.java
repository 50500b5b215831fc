/*
 * Applies one of nineteen string transforms to recipe and ingredient text, chosen by the mode
 * number fixed at construction. Modes 0 to 18 cover several jobs: reading an EditText, cutting
 * text at '#', taking a map entry's key, expanding fraction characters, stripping hyphens, quotes
 * and list tags, and removing parenthesized notes. Modes 12 and 14 rewrite an ingredient line so
 * its name comes first and the quantity follows in parentheses. Mode 14 goes through
 * formatIngredient, and mode 12 runs the same steps inline. Any mode outside 0 to 18 makes apply
 * return an empty string.
 */
package app.listeners;

import android.widget.EditText;

import app.popup.QuantityParser;
import app.recipes.detail.StringArrayFactory;
import app.recipes.detail.StringFilterPredicate;
import app.text.HtmlCleaner;
import app.util.ArrayHelper;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import java.util.Arrays;

import java.util.Map;
import java.util.function.Function;

public final class TextFormatter implements Function {
    /**
     * Fixed per instance. Each apply call dispatches on it.
     */
    public final int mode;

    public TextFormatter(int i) {
        this.mode = i;
    }

    // Rewrites an ingredient line so that its leading quantity follows the name in parentheses
    private final Object formatIngredient(Object obj) {
        // Without a space there is no quantity to move, so the line is returned as it is.
        String str = (String) obj;
        String prefix = "";
        if (!str.contains(" ")) {
            return str;
        }
        // The whole body is guarded: a first character that is not a digit makes parseInt throw,
        // which sends the line to the fallback forms in the catch block. Index errors do the same.
        String[] parts = str.split(" ");
        try {
            if (Integer.parseInt(String.valueOf(parts[0].charAt(0))) < 0) {
                return str;
            }
            if (parts.length > 2) {
                parts = (String[]) Arrays.stream(parts).filter(new StringFilterPredicate(2)).toArray(new StringArrayFactory(1));
            }
            // A trailing comma is dropped from the leading quantity before it is tested as a
            // number.
            if (parts.length > 1) {
                if (parts[0].endsWith(",")) {
                    parts[0] = parts[0].substring(0, parts[0].length() - 1);
                }
            }
            try {
                // A token counts as a number when it parses as a long after slashes, dots, commas
                // and hyphens are removed and zeros become ones. So "1/2" tests as "12" and
                // passes. A lone "-" leaves an empty string and fails.
                Long.parseLong(parts[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
            } catch (Exception notNumber) {
                // A first word that starts with a digit but is not a number, such as "2x", becomes
                // the parenthesized part. "2x eggs" gives "eggs (2x)".
                String rest = "";
                for (int i = 1; i < parts.length; i++) {
                    rest = rest + parts[i] + " ";
                }
                // Everything from the first comma on is dropped unless the text starts with a
                // comma. So "flour, sifted" keeps only "flour".
                if (rest.contains(",") && !rest.startsWith(",")) {
                    rest = rest.substring(0, rest.indexOf(",")) + " ";
                }
                return rest + "(" + parts[0] + ")";
            }
            if (parts.length > 1) {
                if (parts[1].endsWith(",")) {
                    parts[1] = parts[1].substring(0, parts[1].length() - 1);
                }
                boolean secondIsNumber;
                try {
                    Long.parseLong(parts[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                    secondIsNumber = true;
                } catch (Exception notNumber) {
                    secondIsNumber = false;
                }
                // Two numeric words are joined into one quantity. A mixed fraction such as "1 1/2"
                // is turned into 1.5, then formatted by QuantityParser.
                if (secondIsNumber) {
                    parts[0] = parts[0] + " " + parts[1];
                    if (parts[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                        String[] mixed = parts[0].split(" ");
                        String[] fraction = mixed[1].split("/");
                        parts[0] = new QuantityParser(0).format((Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1])) + Double.parseDouble(mixed[0]));
                    }
                    // Index 1 is removed after its text was merged into index 0, so the unit or
                    // name moves up to index 1.
                    parts = (String[]) ArrayHelper.removeAt(1, parts);
                } else if (parts.length > 2 && parts[1].equals("-")) {
                    // A range such as "1 - 2" becomes one quantity
                    try {
                        // The range is merged only when the word after "-" starts with a digit.
                        // Otherwise parseInt throws and the words stay apart.
                        Integer.parseInt(String.valueOf(parts[2].charAt(0)));
                        parts[0] = parts[0] + " " + parts[1] + " " + parts[2];
                        // Index 2 is removed before index 1 so that the second removal still hits
                        // the hyphen. "1 - 2 apples" becomes "1 - 2" and "apples".
                        parts = (String[]) ArrayHelper.removeAt(2, parts);
                        parts = (String[]) ArrayHelper.removeAt(1, parts);
                    } catch (Exception ignored) {
                    }
                }
            }
            if (parts.length > 2) {
                String rest = "";
                for (int i = 2; i < parts.length; i++) {
                    rest = rest + parts[i] + " ";
                }
                if (rest.contains(",") && !rest.startsWith(",")) {
                    rest = rest.substring(0, rest.indexOf(",")) + " ";
                }
                // When parts[1] is a measure unit, it joins the quantity in parentheses. Otherwise
                // it leads the name. "2 cups flour" would give "flour (2 cups)", while "2 large
                // eggs" would give "large eggs (2)".
                return RecipeParser.isMeasureUnit(parts[1]) ? rest + "(" + parts[0] + " " + parts[1] + ")" : parts[1] + " " + rest + "(" + parts[0] + ")";
            }
            // With exactly two parts, "3 eggs" becomes "eggs (3)".
            return parts[1] + " (" + parts[0] + ")";
        } catch (Exception unused) {
            // A line with exactly one colon becomes "name (value)", so "Salt: to taste" gives
            // "Salt (to taste)". A line with more colons is returned unchanged, without trying the
            // digit forms.
            if (str.contains(":")) {
                String[] halves = str.split(":");
                if (halves.length == 2) {
                    str = halves[0].trim() + " (" + halves[1].trim() + ")";
                }
            } else if (parts.length > 1) {
                if (RecipeParser.startsWithDigit(parts[parts.length - 1])) {
                    for (int i = 0; i < parts.length - 1; i++) {
                        prefix = prefix + parts[i] + " ";
                    }
                    if (prefix.contains(",") && !prefix.startsWith(",")) {
                        prefix = prefix.substring(0, prefix.indexOf(",")) + " ";
                    }
                    // A trailing hyphen is dropped, so "flour - 200g" becomes "flour (200g)" when
                    // startsWithDigit accepts "200g".
                    if (prefix.trim().endsWith("-")) {
                        String trimmed = prefix.trim();
                        prefix = trimmed.substring(0, trimmed.length() - 1).trim() + " ";
                    }
                    str = prefix + "(" + parts[parts.length - 1] + ")";
                } else if (parts.length > 2 && RecipeParser.startsWithDigit(parts[parts.length - 2])) {
                    for (int i = 0; i < parts.length - 2; i++) {
                        prefix = prefix + parts[i] + " ";
                    }
                    if (prefix.contains(",") && !prefix.startsWith(",")) {
                        prefix = prefix.substring(0, prefix.indexOf(",")) + " ";
                    }
                    if (prefix.trim().endsWith("-")) {
                        String trimmed = prefix.trim();
                        prefix = trimmed.substring(0, trimmed.length() - 1).trim() + " ";
                    }
                    str = prefix + "(" + parts[parts.length - 2] + " " + parts[parts.length - 1] + ")";
                }
            }
            // Lines that match none of the fallback forms come back unchanged.
            return str;
        }
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.mode;
        // Delegates to the interface default, so the composed function still runs this instance's
        // apply with its mode.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        String str = "";
        switch (this.mode) {
            case 0:
                // Braces in the field's text are swapped for square brackets, so "{a}" becomes
                // "[a]".
                EditText editText = (EditText) obj;
                String extraMeal = DetailActivity.EXTRA_MEAL;
                return editText.getText().toString().replace("{", "[").replace("}", "]");
            case 1:
                String keyed = (String) obj;
                String extraMeal2 = DetailActivity.EXTRA_MEAL;
                try {
                    // Keeps the text before the first '#', so "Soup#12" gives "Soup" and text
                    // without '#' is kept whole. An input made only of '#' splits into an empty
                    // array, and the catch leaves the result "".
                    str = keyed.split("#")[0];
                } catch (Exception unused) {
                }
                return str;
            case 2:
                // The input must be a Map.Entry whose key is a CharSequence.
                return (CharSequence) ((Map.Entry) obj).getKey();
            case 3:
                String recipeKeyed = (String) obj;
                int i = RecipeDetailActivity.DEFAULT_STATE;
                try {
                    str = recipeKeyed.split("#")[0];
                } catch (Exception unused) {
                }
                return str;
            case 4:
                return ((String) obj).replace("\t", " ");
            case 5:
                // Each fraction character becomes a space followed by the plain fraction, then one
                // pass turns double spaces into single ones. "1½ cups" becomes "1 1/2 cups", while
                // "½ cup" keeps a leading space.
                return ((String) obj).replace("¼", " 1/4").replace("½", " 1/2").replace("¾", " 3/4").replace("⅐", " 1/7").replace("⅑", " 1/9").replace("⅒", " 1/10").replace("⅓", " 1/3").replace("⅔", " 2/3").replace("⅛", " 1/8").replace("⅝", " 5/8").replace("⅞", " 7/8").replace("⅗", " 3/5").replace("  ", " ");
            case 6:
                String item = (String) obj;
                // Only one leading hyphen is removed, so "--x" becomes "-x".
                return item.startsWith("-") ? item.substring(1) : item;
            case 7:
                // Double quotes and li tags are removed before the text goes to
                // HtmlCleaner.Formatter.clean.
                return HtmlCleaner.Formatter.clean(((String) obj).replace("\"", "").replace("<li>", "").replace("</li>", ""));
            case 8:
                String token = (String) obj;
                return token.startsWith("-") ? token.substring(1) : token;
            case 9:
                // Same fraction expansion as mode 5, and it also removes backslash-quote pairs.
                return ((String) obj).replace("¼", " 1/4").replace("½", " 1/2").replace("¾", " 3/4").replace("⅐", " 1/7").replace("⅑", " 1/9").replace("⅒", " 1/10").replace("⅓", " 1/3").replace("⅔", " 2/3").replace("⅛", " 1/8").replace("⅝", " 5/8").replace("⅞", " 7/8").replace("⅗", " 3/5").replace("  ", " ").replace("\\\"", "");
            case 10:
                // The Java literal here is the six characters backslash, u, 2, 0, 4, 4 as plain
                // text, not the fraction slash character. Only that escaped text is turned into
                // "/".
                return ((String) obj).replace("\\u2044", "/");
            case 11:
                return ((String) obj).replace("\\u2044", "/");
            case 12:
                // Same rewrite as formatIngredient, with two differences: it filters with
                // StringFilterPredicate(1) and StringArrayFactory(0), and its fallback does not
                // trim a trailing hyphen from the name.
                String line = (String) obj;
                if (!line.contains(" ")) {
                    return line;
                }
                String[] words = line.split(" ");
                try {
                    if (Integer.parseInt(String.valueOf(words[0].charAt(0))) < 0) {
                        return line;
                    }
                    if (words.length > 2) {
                        words = (String[]) Arrays.stream(words).filter(new StringFilterPredicate(1)).toArray(new StringArrayFactory(0));
                    }
                    if (words.length > 1) {
                        if (words[0].endsWith(",")) {
                            words[0] = words[0].substring(0, words[0].length() - 1);
                        }
                    }
                    try {
                        // The same numeric test as in formatIngredient: "1/2" passes as "12", and
                        // a lone "-" fails.
                        Long.parseLong(words[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                    } catch (Exception notNumber) {
                        String rest = "";
                        for (int index = 1; index < words.length; index++) {
                            rest = rest + words[index] + " ";
                        }
                        if (rest.contains(",") && !rest.startsWith(",")) {
                            rest = rest.substring(0, rest.indexOf(",")) + " ";
                        }
                        return rest + "(" + words[0] + ")";
                    }
                    if (words.length > 1) {
                        if (words[1].endsWith(",")) {
                            words[1] = words[1].substring(0, words[1].length() - 1);
                        }
                        boolean secondIsNumber;
                        try {
                            Long.parseLong(words[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                            secondIsNumber = true;
                        } catch (Exception notNumber) {
                            secondIsNumber = false;
                        }
                        if (secondIsNumber) {
                            words[0] = words[0] + " " + words[1];
                            if (words[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                                String[] mixed = words[0].split(" ");
                                String[] fraction = mixed[1].split("/");
                                words[0] = new QuantityParser(0).format((Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1])) + Double.parseDouble(mixed[0]));
                            }
                            // After a mixed fraction such as "1 1/2" has been merged, index 1 is
                            // removed, so "1 1/2 cups sugar" continues as a quantity, "cups" and
                            // "sugar".
                            words = (String[]) ArrayHelper.removeAt(1, words);
                        } else if (words.length > 2 && words[1].equals("-")) {
                            try {
                                Integer.parseInt(String.valueOf(words[2].charAt(0)));
                                words[0] = words[0] + " " + words[1] + " " + words[2];
                                words = (String[]) ArrayHelper.removeAt(2, words);
                                words = (String[]) ArrayHelper.removeAt(1, words);
                            } catch (Exception ignored) {
                            }
                        }
                    }
                    if (words.length > 2) {
                        String rest = "";
                        for (int index = 2; index < words.length; index++) {
                            rest = rest + words[index] + " ";
                        }
                        if (rest.contains(",") && !rest.startsWith(",")) {
                            rest = rest.substring(0, rest.indexOf(",")) + " ";
                        }
                        // The measure-unit test decides whether words[1] goes inside the
                        // parentheses or in front of the name.
                        return RecipeParser.isMeasureUnit(words[1]) ? rest + "(" + words[0] + " " + words[1] + ")" : words[1] + " " + rest + "(" + words[0] + ")";
                    }
                    return words[1] + " (" + words[0] + ")";
                } catch (Exception unused) {
                    // The fallback keeps only the colon form and the two digit-suffix forms. For
                    // example, "flour - 200g" keeps its hyphen here and becomes "flour - (200g)".
                    if (line.contains(":")) {
                        String[] halves = line.split(":");
                        if (halves.length == 2) {
                            line = halves[0].trim() + " (" + halves[1].trim() + ")";
                        }
                    } else if (words.length > 1) {
                        if (RecipeParser.startsWithDigit(words[words.length - 1])) {
                            for (int index = 0; index < words.length - 1; index++) {
                                // The prefix is built in str, which is still empty here because no
                                // earlier branch of this mode assigns it.
                                str = str + words[index] + " ";
                            }
                            if (str.contains(",") && !str.startsWith(",")) {
                                str = str.substring(0, str.indexOf(",")) + " ";
                            }
                            line = str + "(" + words[words.length - 1] + ")";
                        } else if (words.length > 2 && RecipeParser.startsWithDigit(words[words.length - 2])) {
                            for (int index = 0; index < words.length - 2; index++) {
                                str = str + words[index] + " ";
                            }
                            if (str.contains(",") && !str.startsWith(",")) {
                                str = str.substring(0, str.indexOf(",")) + " ";
                            }
                            line = str + "(" + words[words.length - 2] + " " + words[words.length - 1] + ")";
                        }
                    }
                    return line;
                }
            case 13:
                return HtmlCleaner.Formatter.clean(((String) obj).replace("\"", "").replace("<li>", "").replace("</li>", ""));
            case 14:
                // Delegates to formatIngredient, the variant whose fallback drops a trailing
                // hyphen.
                return formatIngredient(obj);
            case 15:
                // Same as mode 5.
                return ((String) obj).replace("¼", " 1/4").replace("½", " 1/2").replace("¾", " 3/4").replace("⅐", " 1/7").replace("⅑", " 1/9").replace("⅒", " 1/10").replace("⅓", " 1/3").replace("⅔", " 2/3").replace("⅛", " 1/8").replace("⅝", " 5/8").replace("⅞", " 7/8").replace("⅗", " 3/5").replace("  ", " ");
            case 16:
                // Same as modes 10 and 11.
                return ((String) obj).replace("\\u2044", "/");
            case 17:
                String listItem = (String) obj;
                // The input must contain "</li>": without it indexOf returns -1 and substring
                // throws, which this case does not catch. "Salt </li>" gives "Salt".
                return listItem.substring(0, listItem.indexOf("</li>")).trim();
            case 18:
                String withNote = (String) obj;
                try {
                    // Removes the first parenthesized span, along with any repeat of that exact
                    // text, then collapses one double space and trims. "Rice (cooked) bowl" gives
                    // "Rice bowl". A ")" before the first "(" makes substring throw, and the input
                    // is returned unchanged.
                    return (withNote.contains("(") && withNote.contains(")")) ? withNote.replace(withNote.substring(withNote.indexOf("("), withNote.indexOf(")") + 1), "").replace("  ", " ").trim() : withNote;
                } catch (Exception unused) {
                    return withNote;
                }
        }
        // Reached only for modes outside 0 to 18, which yield an empty string.
        return str;
    }

    @Override
    public final Function compose(Function function) {
        int i = this.mode;
        // Delegates to the interface default, so the given function runs first and its result goes
        // to this instance's apply.
        return Function.super.compose(function);
    }
}
