/*
 * Maps one value to another according to the mode fixed at construction, so a single class can
 * serve as many Function instances. Most modes are small string rewrites: trimming and
 * lowercasing, cutting a parenthesised note, deleting newlines, spelling out fraction characters,
 * stripping list tags before HtmlCleaner, and dropping a leading hyphen. Mode 1 reads a map
 * entry's value, and the default mode returns a list's last element. Modes 9 and 12 reorder an
 * ingredient line so the name comes first and the quantity follows in parentheses, e.g. "200g
 * flour" to "flour (200g)". The mode is the only state, so calls are independent.
 */
package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;

import app.popup.QuantityParser;
import app.recipes.detail.StringFilterPredicate;
import app.text.HtmlCleaner;
import app.util.ArrayHelper;

import java.util.Arrays;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Functional mapper for ingredient text cleaning and formatting.
 * mode=12: full ingredient text formatter with quantity parsing.
 */
public final class IngredientTextMapper implements Function<Object, Object> {
    public final int mode;

    public IngredientTextMapper(int mode) {
        this.mode = mode;
    }

    @Override
    public Object apply(Object o) {
        // Each branch casts the input to the type it expects, and anything else throws
        // ClassCastException. A null input throws NullPointerException in every mode except 2,
        // whose try block catches it and returns null.
        switch (mode) {
            case 0: {
                String text = (String) o;
                String str = DetailActivity.EXTRA_MEAL;
                return text.trim().toLowerCase(Locale.ROOT);
            }
            case 1:
                // The value is returned as it is; a value that is not a CharSequence throws
                // ClassCastException here.
                return (CharSequence) ((Map.Entry) o).getValue();
            case 2: {
                String text = (String) o;
                try {
                    // Remove the first parenthesised part and tidy up the spaces
                    if (text.contains("(") && text.contains(")")) {
                        // Only the first "(" and the first ")" are used: "Salt (fine) to taste"
                        // loses "(fine)", giving "Salt  to taste" and then "Salt to taste". Every
                        // occurrence of that substring is removed. A ")" before the first "("
                        // makes substring throw, and the empty catch then returns the text
                        // unchanged.
                        text = text.replace(text.substring(text.indexOf("("), text.indexOf(")") + 1), "")
                                .replace("  ", " ")
                                .trim();
                    }
                } catch (Exception e) {}
                return text;
            }
            case 3:
                // Only line feeds are deleted; a carriage return before each one stays in the
                // text.
                return ((String) o).replace("\n", "");
            case 4:
                // Replace unicode vulgar fractions with plain text fractions
                return ((String) o).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8")
                        .replace("\u2157", " 3/5").replace("  ", " ");
            case 5:
                // The Java literal here is the six-character escape text (backslash, u, 2, 0, 4,
                // 4), not the fraction-slash character, so only inputs that contain that escape
                // spelled out are changed.
                return ((String) o).replace("\\u2044", "/");
            case 6:
                // Same chain as mode 4. Each fraction gains a leading space, so "2½" becomes "2
                // 1/2"; "2 ½" becomes "2  1/2" first, and the single double-space pass then turns
                // it into "2 1/2".
                return ((String) o).replace("\u00bc", " 1/4").replace("\u00bd", " 1/2")
                        .replace("\u00be", " 3/4").replace("\u2150", " 1/7").replace("\u2151", " 1/9")
                        .replace("\u2152", " 1/10").replace("\u2153", " 1/3").replace("\u2154", " 2/3")
                        .replace("\u215b", " 1/8").replace("\u215d", " 5/8").replace("\u215e", " 7/8")
                        .replace("\u2157", " 3/5").replace("  ", " ");
            case 7:
                // Modes 7 and 8 repeat mode 5's escape replacement.
                return ((String) o).replace("\\u2044", "/");
            case 8:
                return ((String) o).replace("\\u2044", "/");
            // Same steps as formatIngredient, except that it filters with StringFilterPredicate instead of
            // StringFilter; the two should be changed together.
            case 9: {
                String ingrText = (String) o;
                if (!ingrText.contains(" ")) return ingrText;

                String[] wordAry = ingrText.split(" ");
                try {
                    if (Integer.parseInt(String.valueOf(wordAry[0].charAt(0))) >= 0) {
                        if (wordAry.length > 2) {
                            wordAry = (String[]) Arrays.stream(wordAry)
                                    .filter(new StringFilterPredicate(2))
                                    .toArray(String[]::new);
                        }
                        if (wordAry.length > 1) {
                            if (wordAry[0].endsWith(",")) {
                                wordAry[0] = wordAry[0].substring(0, wordAry[0].length() - 1);
                            }
                        }

                        boolean firstIsNumber = true;
                        try {
                            Long.parseLong(wordAry[0]
                                    .replace("/", "")
                                    .replace(".", "")
                                    .replace(",", "")
                                    .replace("-", "")
                                    .replace("0", "1"));
                        } catch (Exception ignored) {
                            firstIsNumber = false;
                        }

                        if (!firstIsNumber) {
                            String name = "";
                            for (int i = 1; i < wordAry.length; i++) {
                                name = name + wordAry[i] + " ";
                            }
                            if (name.contains(",") && !name.startsWith(",")) {
                                name = name.substring(0, name.indexOf(",")) + " ";
                            }
                            return name + "(" + wordAry[0] + ")";
                        } else {
                            boolean isNumericWithUnit = false;
                            try {
                                if (wordAry.length > 1) {
                                    if (wordAry[1].endsWith(",")) {
                                        wordAry[1] = wordAry[1].substring(0, wordAry[1].length() - 1);
                                    }
                                    Long.parseLong(wordAry[1]
                                            .replace("/", "")
                                            .replace(".", "")
                                            .replace(",", "")
                                            .replace("-", "")
                                            .replace("0", "1"));
                                    isNumericWithUnit = true;
                                }
                            } catch (Exception ignored) {}

                            if (!isNumericWithUnit) {
                                try {
                                    if (wordAry.length > 2 && wordAry[1].equals("-")) {
                                        Integer.parseInt(String.valueOf(wordAry[2].charAt(0)));
                                        wordAry[0] = wordAry[0] + " " + wordAry[1] + " " + wordAry[2];
                                        wordAry = (String[]) ArrayHelper.removeAt(2, wordAry);
                                        wordAry = (String[]) ArrayHelper.removeAt(1, wordAry);
                                    }
                                } catch (Exception ignored) {}
                            } else {
                                wordAry[0] = wordAry[0] + " " + wordAry[1];
                                if (wordAry[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                                    String[] parts = wordAry[0].split(" ");
                                    String[] fracParts = parts[1].split("/");
                                    double frac = Double.parseDouble(fracParts[0]) / Double.parseDouble(fracParts[1]);
                                    double whole = Double.parseDouble(parts[0]) + frac;
                                    wordAry[0] = new QuantityParser(0).format(whole);
                                }
                                wordAry = (String[]) ArrayHelper.removeAt(1, wordAry);
                            }
                        }

                        if (wordAry.length > 2) {
                            String remaining = "";
                            for (int j = 2; j < wordAry.length; j++) {
                                remaining = remaining + wordAry[j] + " ";
                            }
                            if (remaining.contains(",") && !remaining.startsWith(",")) {
                                remaining = remaining.substring(0, remaining.indexOf(",")) + " ";
                            }
                            if (RecipeParser.isMeasureUnit(wordAry[1])) {
                                return remaining + "(" + wordAry[0] + " " + wordAry[1] + ")";
                            } else {
                                return wordAry[1] + " " + remaining + "(" + wordAry[0] + ")";
                            }
                        } else {
                            return wordAry[1] + " (" + wordAry[0] + ")";
                        }
                    }
                } catch (Exception e) {
                    if (ingrText.contains(":")) {
                        String[] arr = ingrText.split(":");
                        if (arr.length == 2) {
                            ingrText = arr[0].trim() + " (" + arr[1].trim() + ")";
                        }
                    } else {
                        if (wordAry.length > 1) {
                            if (RecipeParser.startsWithDigit(wordAry[wordAry.length - 1])) {
                                String firstPart = "";
                                for (int i = 0; i < wordAry.length - 1; i++) {
                                    firstPart = firstPart + wordAry[i] + " ";
                                }
                                if (firstPart.contains(",") && !firstPart.startsWith(",")) {
                                    firstPart = firstPart.substring(0, firstPart.indexOf(",")) + " ";
                                }
                                ingrText = firstPart + "(" + wordAry[wordAry.length - 1] + ")";
                            } else if (wordAry.length > 2 &&
                                    RecipeParser.startsWithDigit(wordAry[wordAry.length - 2])) {
                                String firstPart = "";
                                for (int i = 0; i < wordAry.length - 2; i++) {
                                    firstPart = firstPart + wordAry[i] + " ";
                                }
                                if (firstPart.contains(",") && !firstPart.startsWith(",")) {
                                    firstPart = firstPart.substring(0, firstPart.indexOf(",")) + " ";
                                }
                                ingrText = firstPart + "(" + wordAry[wordAry.length - 2] + " " +
                                        wordAry[wordAry.length - 1] + ")";
                            }
                        }
                    }
                }
                return ingrText;
            }
            case 10:
                // Closes the spaces in "c. à c." to give "c.à.c.", and turns any remaining "c. à"
                // into "c.à". The longer form is replaced first because the shorter rule would
                // otherwise rewrite its start and stop it from matching.
                return ((String) o).replace("c. \u00e0 c.", "c.\u00e0.c.").replace("c. \u00e0", "c.\u00e0");
            case 11: {
                // Double quotes and li tags are stripped before the text reaches
                // HtmlCleaner.INSTANCE.clean.
                String text = ((String) o).replace("\"", "").replace("<li>", "").replace("</li>", "");
                return HtmlCleaner.INSTANCE.clean(text);
            }
            case 12:
                return formatIngredient(o);
            case 13: {
                String text = (String) o;
                // Only one leading hyphen is dropped, so "--x" becomes "-x", and no trimming
                // follows.
                return text.startsWith("-") ? text.substring(1) : text;
            }
            default: {
                // An empty list throws IndexOutOfBoundsException here, and a last element that is
                // not a String throws ClassCastException.
                List list = (List) o;
                return (String) list.get(list.size() - 1);
            }
        }
    }

    /**
     * Formats an ingredient string like "2 cups flour" into "flour (2 cups)".
     * mode=12: full ingredient text formatter with quantity parsing.
     */
    private Object formatIngredient(Object o) {
        String ingrText = (String) o;
        // A single word has no quantity to move, so "flour" or "2" is returned as given.
        if (!ingrText.contains(" ")) return ingrText;

        String[] wordAry = ingrText.split(" ");
        try {
            // Integer.parseInt of the first character succeeds only for a digit, and then the
            // result is never negative. Any other first character throws and sends control to the
            // catch block's colon and trailing-quantity handling.
            if (Integer.parseInt(String.valueOf(wordAry[0].charAt(0))) >= 0) {
                // Only lines of three or more words pass through StringFilter(2). The filtered
                // copy replaces wordAry, so the catch block below also sees that copy.
                if (wordAry.length > 2) {
                    wordAry = (String[]) Arrays.stream(wordAry)
                            .filter(new StringFilter(2))
                            .toArray(String[]::new);
                }
                if (wordAry.length > 1) {
                    // A comma stuck to the quantity, as in "2, eggs", is cut so that the numeric
                    // test sees "2".
                    if (wordAry[0].endsWith(",")) {
                        wordAry[0] = wordAry[0].substring(0, wordAry[0].length() - 1);
                    }
                }

                // Case 1: first word is not a plain number (e.g., "200g flour" => "flour (200g)")
                boolean firstIsNumber = true;
                try {
                    // Slashes, dots, commas and hyphens are stripped and zeros become ones before
                    // parsing, so "1/2", "1.5", "1,5" and "2-3" count as numbers while "200g" does
                    // not. A digit run too long for a long also counts as not a number.
                    Long.parseLong(wordAry[0]
                            .replace("/", "")
                            .replace(".", "")
                            .replace(",", "")
                            .replace("-", "")
                            .replace("0", "1"));
                } catch (Exception ignored) {
                    firstIsNumber = false;
                }

                if (!firstIsNumber) {
                    // Here the first word mixes digits with other characters: "200g flour" gives
                    // "flour (200g)". The name is cut at its first comma unless it begins with
                    // one.
                    String name = "";
                    for (int i = 1; i < wordAry.length; i++) {
                        name = name + wordAry[i] + " ";
                    }
                    if (name.contains(",") && !name.startsWith(",")) {
                        name = name.substring(0, name.indexOf(",")) + " ";
                    }
                    return name + "(" + wordAry[0] + ")";
                } else {
                    // Case 2: second word is a number too (e.g., "2 1/2 cups") or a range "2 - 3"
                    boolean isNumericWithUnit = false;
                    try {
                        // The second word gets the same comma trim and numeric test. A lone "-"
                        // strips to an empty string, which fails to parse, so control goes on to
                        // the range check.
                        if (wordAry.length > 1) {
                            if (wordAry[1].endsWith(",")) {
                                wordAry[1] = wordAry[1].substring(0, wordAry[1].length() - 1);
                            }
                            Long.parseLong(wordAry[1]
                                    .replace("/", "")
                                    .replace(".", "")
                                    .replace(",", "")
                                    .replace("-", "")
                                    .replace("0", "1"));
                            isNumericWithUnit = true;
                        }
                    } catch (Exception ignored) {}

                    if (!isNumericWithUnit) {
                        // Try range like "2 - 5"
                        try {
                            if (wordAry.length > 2 && wordAry[1].equals("-")) {
                                // The third word must start with a digit; otherwise the swallowed
                                // exception leaves the array as it was. If the filter kept all
                                // four words, "2 - 3 eggs" ends as ["2 - 3", "eggs"]. Index 2 is
                                // removed before index 1, so index 1 still points at the hyphen
                                // when it is removed.
                                Integer.parseInt(String.valueOf(wordAry[2].charAt(0)));
                                wordAry[0] = wordAry[0] + " " + wordAry[1] + " " + wordAry[2];
                                wordAry = (String[]) ArrayHelper.removeAt(2, wordAry);
                                wordAry = (String[]) ArrayHelper.removeAt(1, wordAry);
                            }
                        } catch (Exception ignored) {}
                    } else {
                        // Join both numbers; a mixed fraction like "2 1/2" becomes a single quantity
                        wordAry[0] = wordAry[0] + " " + wordAry[1];
                        // A mixed fraction such as "2 1/2" becomes 2 + 0.5 = 2.5 and is rewritten
                        // by QuantityParser(0).format. Two plain numbers such as "2 3" stay joined
                        // as written. Either way, the second word is then dropped because it is
                        // now part of wordAry[0].
                        if (wordAry[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                            String[] parts = wordAry[0].split(" ");
                            String[] fracParts = parts[1].split("/");
                            double frac = Double.parseDouble(fracParts[0]) / Double.parseDouble(fracParts[1]);
                            double whole = Double.parseDouble(parts[0]) + frac;
                            wordAry[0] = new QuantityParser(0).format(whole);
                        }
                        wordAry = (String[]) ArrayHelper.removeAt(1, wordAry);
                    }
                }

                // Build final formatted string
                if (wordAry.length > 2) {
                    String remaining = "";
                    for (int j = 2; j < wordAry.length; j++) {
                        remaining = remaining + wordAry[j] + " ";
                    }
                    if (remaining.contains(",") && !remaining.startsWith(",")) {
                        remaining = remaining.substring(0, remaining.indexOf(",")) + " ";
                    }
                    if (RecipeParser.isMeasureUnit(wordAry[1])) {
                        return remaining + "(" + wordAry[0] + " " + wordAry[1] + ")";
                    } else {
                        return wordAry[1] + " " + remaining + "(" + wordAry[0] + ")";
                    }
                } else {
                    // "2 eggs" gives "eggs (2)". For "1 1/2" the merge leaves a single word, so
                    // wordAry[1] throws; the catch finds no colon and only one word, and the text
                    // comes back unchanged.
                    return wordAry[1] + " (" + wordAry[0] + ")";
                }
            }
        } catch (Exception e) {
            // quantity parsing failed, try colon separator or number separation
            if (ingrText.contains(":")) {
                // "Salt: 1 pinch" becomes "Salt (1 pinch)". With more than one colon, or with
                // nothing after the colon (split drops trailing empty strings), the text stays as
                // it was.
                String[] arr = ingrText.split(":");
                if (arr.length == 2) {
                    ingrText = arr[0].trim() + " (" + arr[1].trim() + ")";
                }
            } else {
                // Quantity at the end: "flour 200g" -> "flour (200g)", "flour 200 g" -> "flour (200 g)"
                if (wordAry.length > 1) {
                    // Only the last word or the last two are checked. "flour, sifted 200g" becomes
                    // "flour (200g)" because the leading part is cut at its first comma. Text with
                    // no digit-led word in either place falls through unchanged.
                    if (RecipeParser.startsWithDigit(wordAry[wordAry.length - 1])) {
                        String firstPart = "";
                        for (int i = 0; i < wordAry.length - 1; i++) {
                            firstPart = firstPart + wordAry[i] + " ";
                        }
                        if (firstPart.contains(",") && !firstPart.startsWith(",")) {
                            firstPart = firstPart.substring(0, firstPart.indexOf(",")) + " ";
                        }
                        ingrText = firstPart + "(" + wordAry[wordAry.length - 1] + ")";
                    } else if (wordAry.length > 2 &&
                            RecipeParser.startsWithDigit(wordAry[wordAry.length - 2])) {
                        String firstPart = "";
                        for (int i = 0; i < wordAry.length - 2; i++) {
                            firstPart = firstPart + wordAry[i] + " ";
                        }
                        if (firstPart.contains(",") && !firstPart.startsWith(",")) {
                            firstPart = firstPart.substring(0, firstPart.indexOf(",")) + " ";
                        }
                        ingrText = firstPart + "(" + wordAry[wordAry.length - 2] + " " +
                                wordAry[wordAry.length - 1] + ")";
                    }
                }
            }
        }
        return ingrText;
    }

    /**
     * Both overrides only forward to the interface defaults, so chaining works as for any
     * Function.
     */
    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
