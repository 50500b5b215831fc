/*
 * Holds one of several string clean-up steps for recipe and ingredient text, chosen by a variant
 * number fixed at construction, and runs it through Function.apply so it can be passed to stream
 * maps and chained with andThen or compose. Most variants are short text edits: HTML to plain
 * text, tab or quote removal, dropping a bracketed note, a leading dash or a leading "de ", or
 * pulling step text out of a JSON fragment. Variants 1 and 13 rewrite an ingredient line so that
 * its quantity goes in brackets after the name, with variant 13 handing off to formatIngredient.
 * Any variant without its own case takes a Map.Entry instead and asks MainActivity for a planning
 * label.
 */
package app.recipes.detail;

import android.text.Html;

import app.util.ArrayHelper;
import app.callbacks.NutritionLookup;
import app.text.HtmlCleaner;
import app.popup.QuantityParser;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.recipes.RecipeParser;


import java.util.Map;
import java.util.Arrays;
import java.util.function.Function;

public final class IngredientTextCleaner implements Function {
    /**
     * Picks the branch in apply. Values 0 to 15 each have a case, and any other value, negative
     * included, casts the input to Map.Entry.
     */
    public final int variant;

    // Moves a leading quantity behind the ingredient name, in brackets; falls back to simpler formats on failure
    private final Object formatIngredient(Object o) {
        // Expects a String. Any other type fails here with a ClassCastException before anything is
        // caught.
        String ingredientText = (String) o;
        String ingredientName = "";
        // Text without a space is returned unchanged, because there is no name token to move the
        // quantity behind.
        if (ingredientText.contains(" ")) {
            String[] parts = ingredientText.split(" ");
            // Breaking out of this block skips the quantity-first path and goes on to the colon
            // and trailing-quantity fallback below. That fallback reuses parts as it stood, so it
            // may already be filtered or shortened.
            quantityFirst:
            {
                try {
                    // throws when the text does not start with a digit
                    if (Integer.parseInt(String.valueOf(parts[0].charAt(0))) < 0) {
                        return ingredientText;
                    }
                    if (parts.length > 2) {
                        // Only tokens kept by StringFilterPredicate variant 2 remain. If fewer
                        // than two are left, a later parts[1] read throws and is caught, which
                        // leads to the fallback.
                        parts = (String[]) Arrays.stream(parts).filter(new StringFilterPredicate(2)).toArray(new StringArrayGenerator());
                    }
                    if (parts.length > 1) {
                        if (parts[0].endsWith(",")) {
                            parts[0] = parts[0].substring(0, parts[0].length() - 1);
                        }
                        if (parts[1].endsWith(",")) {
                            parts[1] = parts[1].substring(0, parts[1].length() - 1);
                            // The comma ends the name, so "2 eggs, beaten" gives "eggs (2)". A unit
                            // before the comma ("1 cup, packed sugar") keeps the words after it.
                            if (!RecipeParser.startsWithDigit(parts[1]) && !RecipeParser.isMeasureUnit(parts[1])) {
                                parts = Arrays.copyOf(parts, 2);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Reached when the first character is not a digit, or when parts[0] is empty
                    // because the text starts with a space.
                    break quantityFirst;
                }
                try {
                    // Tests whether the first token is a plain number once the separators in
                    // "1/2", "1.5", "1,5" and "1-2" are removed. A token with letters, such as
                    // "200g", or with more digits than a long can hold, throws, and the catch
                    // treats it as a quantity with its unit attached.
                    Long.parseLong(parts[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                } catch (Exception e4) {
                    try {
                        for (int i = 1; i < parts.length; i++) {
                            ingredientName = ingredientName + parts[i] + " ";
                        }
                        if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                            ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                        }
                        // "200g flour" gives "flour (200g)". The name keeps its trailing space,
                        // which separates it from the bracket.
                        return ingredientName + "(" + parts[0] + ")";
                    } catch (Exception e5) {
                        break quantityFirst;
                    }
                }
                secondPart:
                if (parts.length > 1) {
                    try {
                        // A lone "-" is stripped to an empty string and throws here, so the range
                        // check lives in this catch.
                        Long.parseLong(parts[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                    } catch (Exception e3) {
                        // a range written as "1 - 2" becomes one quantity
                        if (parts.length > 2 && parts[1].equals("-")) {
                            try {
                                Integer.parseInt(String.valueOf(parts[2].charAt(0)));
                                parts[0] = parts[0] + " " + parts[1] + " " + parts[2];
                                // Index 2 is removed before index 1, so that the second removal
                                // still hits the dash. "1 - 2 cups sugar" leaves parts[0] as "1 -
                                // 2" and parts[1] as "cups".
                                parts = (String[]) ArrayHelper.removeAt(2, parts);
                                parts = (String[]) ArrayHelper.removeAt(1, parts);
                            } catch (Exception e2) {
                            }
                        }
                        // Any other non-numeric second token is kept as a unit or name word, and
                        // the first token stays the whole quantity.
                        break secondPart;
                    }
                    try {
                        // The second token is numeric, so it joins the first. "1 1/2" becomes one
                        // quantity, and so does "2 3", which the pattern below does not match and
                        // which stays as written.
                        parts[0] = new StringBuilder(new StringBuilder(new StringBuilder(parts[0])).append(" ").toString()).append(parts[1]).toString();
                        if (parts[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                            String[] fractionParts = parts[0].split(" ");
                            String[] fraction = fractionParts[1].split("/");
                            // "1 1/2" gives 1 + 1/2 = 1.5 before formatting. A zero denominator
                            // does not throw here, because double division yields Infinity, and
                            // that value goes to format.
                            double frac = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
                            String decimalForm = new QuantityParser(0).format(frac + Double.parseDouble(fractionParts[0]));
                            parts[0] = decimalForm;
                        }
                        // Drops the merged second token, so parts[1] is now the word after the
                        // quantity.
                        parts = (String[]) ArrayHelper.removeAt(1, parts);
                    } catch (Exception e) {
                        break quantityFirst;
                    }
                }
                try {
                    // With three or more tokens, everything from index 2 on is the name. The name
                    // is cut at its first comma unless it begins with one, so "1 cup sugar,
                    // sifted" keeps just "sugar".
                    if (parts.length > 2) {
                        String str = "";
                        for (int i = 2; i < parts.length; i++) {
                            str = str + parts[i] + " ";
                        }
                        if (str.contains(",") && !str.startsWith(",")) {
                            str = str.substring(0, str.indexOf(",")) + " ";
                        }
                        // "1 1/2 cups sugar" gives "sugar (<formatted 1.5> cups)" when
                        // RecipeParser.isMeasureUnit accepts "cups". Otherwise the second token stays in
                        // front of the name.
                        if (RecipeParser.isMeasureUnit(parts[1])) {
                            return str + "(" + parts[0] + " " + parts[1] + ")";
                        }
                        return parts[1] + " " + str + "(" + parts[0] + ")";
                    }
                    // Exactly two tokens give "eggs (2)" for "2 eggs". With one token, parts[1]
                    // throws and the empty catch lets control fall into the fallback.
                    return parts[1] + " (" + parts[0] + ")";
                } catch (Exception e) {
                }
            }
            // "Salt: 1 tsp" becomes "Salt (1 tsp)". Text with a second colon, or with nothing
            // after the colon, splits into a count other than two and is left as is.
            if (ingredientText.contains(":")) {
                String[] sysstr = ingredientText.split(":");
                if (sysstr.length == 2) {
                    ingredientText = sysstr[0].trim() + " (" + sysstr[1].trim() + ")";
                }
            } else {
                if (parts.length > 1) {
                    // A quantity at the end, as in "flour 200", gives "flour (200)". The name
                    // keeps its words up to the first comma.
                    if (RecipeParser.startsWithDigit(parts[parts.length - 1])) {
                        for (int i = 0; i < parts.length - 1; i++) {
                            ingredientName = new StringBuilder(new StringBuilder(ingredientName).append(parts[i]).toString()).append(" ").toString();
                        }
                        StringBuilder builder = new StringBuilder((ingredientName.contains(",") && !ingredientName.startsWith(",")) ? ingredientName.substring(0, ingredientName.indexOf(",")) + " " : ingredientName);
                        ingredientText = new StringBuilder(builder.append("(").toString()).append(parts[parts.length - 1]).toString() + ")";
                    } else {
                        if (parts.length > 2) {
                            // A number followed by a unit at the end, as in "flour 200 g", gives
                            // "flour (200 g)". When neither of the last two tokens starts with a
                            // digit, the text is returned untouched.
                            if (RecipeParser.startsWithDigit(parts[parts.length - 2])) {
                                for (int i = 0; i < parts.length - 2; i++) {
                                    ingredientName = new StringBuilder(new StringBuilder(ingredientName).append(parts[i]).toString()).append(" ").toString();
                                }
                                StringBuilder str = new StringBuilder((ingredientName.contains(",") && !ingredientName.startsWith(",")) ? ingredientName.substring(0, ingredientName.indexOf(",")) + " " : ingredientName);
                                ingredientText = new StringBuilder(new StringBuilder(str.append("(").toString()).append(parts[parts.length - 2]).toString()).append(" ").toString() + parts[parts.length - 1] + ")";
                            }
                        }
                    }
                }
            }
        }
        return ingredientText;
    }

    /**
     * The variant cannot change after construction, so one instance always runs the same step.
     */
    public IngredientTextCleaner(int i) {
        this.variant = i;
    }

    @Override
    public final Function andThen(Function function) {
        int i = this.variant;
        // Chaining uses the Function default, so the result runs this variant first and then the
        // given function.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.variant;
        if (i == 0) {
            // Android's Html.fromHtml turns tags and entities into plain text. Variant 12 does the
            // same.
            return Html.fromHtml((String) obj).toString();
        }
        if (i == 1) {
            // Same steps as formatIngredient.
            String ingredientText = (String) obj;
            String ingredientName = "";
            // Unlike formatIngredient, this copy has no try around the whole body, so a non-String
            // input throws straight to the caller. The string steps behave the same.
            if (ingredientText.contains(" ")) {
                String[] parts = ingredientText.split(" ");
                quantityFirst:
                {
                    try {
                        // throws when the text does not start with a digit
                        if (Integer.parseInt(String.valueOf(parts[0].charAt(0))) < 0) {
                            return ingredientText;
                        }
                        if (parts.length > 2) {
                            parts = (String[]) Arrays.stream(parts).filter(new StringFilterPredicate(2)).toArray(new StringArrayGenerator());
                        }
                        if (parts.length > 1) {
                            if (parts[0].endsWith(",")) {
                                parts[0] = parts[0].substring(0, parts[0].length() - 1);
                            }
                            if (parts[1].endsWith(",")) {
                                parts[1] = parts[1].substring(0, parts[1].length() - 1);
                                // The comma ends the name, so "2 eggs, beaten" gives "eggs (2)". A unit
                                // before the comma ("1 cup, packed sugar") keeps the words after it.
                                if (!RecipeParser.startsWithDigit(parts[1]) && !RecipeParser.isMeasureUnit(parts[1])) {
                                    parts = Arrays.copyOf(parts, 2);
                                }
                            }
                        }
                    } catch (Exception e) {
                        break quantityFirst;
                    }
                    try {
                        // The same numeric test as in formatIngredient: "/", ".", ",", "-" are
                        // stripped and "0" is mapped to "1" before parsing.
                        Long.parseLong(parts[0].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                    } catch (Exception e4) {
                        try {
                            for (int k = 1; k < parts.length; k++) {
                                ingredientName = ingredientName + parts[k] + " ";
                            }
                            if (ingredientName.contains(",") && !ingredientName.startsWith(",")) {
                                ingredientName = ingredientName.substring(0, ingredientName.indexOf(",")) + " ";
                            }
                            return ingredientName + "(" + parts[0] + ")";
                        } catch (Exception e5) {
                            break quantityFirst;
                        }
                    }
                    secondPart:
                    if (parts.length > 1) {
                        try {
                            Long.parseLong(parts[1].replace("/", "").replace(".", "").replace(",", "").replace("-", "").replace("0", "1"));
                        } catch (Exception e3) {
                            // a range written as "1 - 2" becomes one quantity
                            if (parts.length > 2 && parts[1].equals("-")) {
                                try {
                                    Integer.parseInt(String.valueOf(parts[2].charAt(0)));
                                    parts[0] = parts[0] + " " + parts[1] + " " + parts[2];
                                    parts = (String[]) ArrayHelper.removeAt(2, parts);
                                    parts = (String[]) ArrayHelper.removeAt(1, parts);
                                } catch (Exception e2) {
                                }
                            }
                            break secondPart;
                        }
                        try {
                            // The numeric second token joins the first, and a whole number plus a
                            // fraction is turned into one decimal through QuantityParser.
                            parts[0] = parts[0] + " " + parts[1];
                            if (parts[0].matches("(\\d+) (\\d+)\\/(\\d+)")) {
                                String[] fractionParts = parts[0].split(" ");
                                String[] fraction = fractionParts[1].split("/");
                                double frac = Double.parseDouble(fraction[0]) / Double.parseDouble(fraction[1]);
                                parts[0] = new QuantityParser(0).format(Double.parseDouble(fractionParts[0]) + frac);
                            }
                            parts = (String[]) ArrayHelper.removeAt(1, parts);
                        } catch (Exception e) {
                            break quantityFirst;
                        }
                    }
                    try {
                        if (parts.length > 2) {
                            String str = "";
                            for (int k = 2; k < parts.length; k++) {
                                str = str + parts[k] + " ";
                            }
                            if (str.contains(",") && !str.startsWith(",")) {
                                str = str.substring(0, str.indexOf(",")) + " ";
                            }
                            if (RecipeParser.isMeasureUnit(parts[1])) {
                                return str + "(" + parts[0] + " " + parts[1] + ")";
                            }
                            return parts[1] + " " + str + "(" + parts[0] + ")";
                        }
                        return parts[1] + " (" + parts[0] + ")";
                    } catch (Exception e) {
                    }
                }
                if (ingredientText.contains(":")) {
                    String[] sysstr = ingredientText.split(":");
                    if (sysstr.length == 2) {
                        ingredientText = sysstr[0].trim() + " (" + sysstr[1].trim() + ")";
                    }
                } else if (parts.length > 1) {
                    StringBuilder builder;
                    String quantity;
                    if (RecipeParser.startsWithDigit(parts[parts.length - 1])) {
                        for (int k = 0; k < parts.length - 1; k++) {
                            ingredientName = new StringBuilder(new StringBuilder(ingredientName).append(parts[k]).toString()).append(" ").toString();
                        }
                        builder = new StringBuilder((ingredientName.contains(",") && !ingredientName.startsWith(",")) ? ingredientName.substring(0, ingredientName.indexOf(",")) + " " : ingredientName).append("(");
                        quantity = parts[parts.length - 1];
                    } else {
                        // When neither of the last two tokens starts with a digit, the text is
                        // returned untouched, just as formatIngredient returns it.
                        if (parts.length <= 2 || !RecipeParser.startsWithDigit(parts[parts.length - 2])) {
                            return ingredientText;
                        }
                        for (int k = 0; k < parts.length - 2; k++) {
                            ingredientName = new StringBuilder(new StringBuilder(ingredientName).append(parts[k]).toString()).append(" ").toString();
                        }
                        builder = new StringBuilder((ingredientName.contains(",") && !ingredientName.startsWith(",")) ? ingredientName.substring(0, ingredientName.indexOf(",")) + " " : ingredientName).append("(");
                        builder.append(parts[parts.length - 2]);
                        builder.append(" ");
                        quantity = parts[parts.length - 1];
                    }
                    // Both trailing-quantity shapes end here. One gives "name (qty)" and the other
                    // gives "name (qty unit)".
                    ingredientText = builder.append(quantity).append(")").toString();
                }
            }
            return ingredientText;
        }
        if (i == 2) {
            String line = (String) obj;
            if (line.contains("(") && line.contains(")")) {
                // The leading "de " is dropped only when the line also contains both brackets. A
                // plain "de sel" keeps it.
                if (line.startsWith("de ")) {
                    line = line.substring(3).trim();
                }
            }
            return line;
        } else if (i == 3) {
            // The longer pattern must be replaced first. Otherwise "c. à c." would turn into "c.à
            // c." and no longer match.
            return ((String) obj).replace("c. à c.", "c.à.c.").replace("c. à", "c.à");
        } else {
            if (i == 4) {
                // Quotes are removed first, then the list item tags go through
                // NutritionLookup.replaceBoth, and HtmlCleaner gets the rest. Variant 15 runs the
                // same chain.
                return HtmlCleaner.INSTANCE.clean(NutritionLookup.replaceBoth(((String) obj).replace("\"", ""), "<li>", "", "</li>", ""));
            }
            if (i == 5) {
                return ((String) obj).replace("\t", " ");
            }
            if (i == 6) {
                String lineText = (String) obj;
                if (lineText.contains(" - ")) {
                    // The limit of -1 keeps empty trailing pieces, so "Salt - " still has a
                    // parts[1] and gives "Salt ()". Pieces after the second dash are dropped: "a -
                    // b - c" gives "a (b)".
                    String[] parts = lineText.split(" - ", -1);
                    return parts[0] + " (" + parts[1] + ")";
                }
                return lineText;
            } else if (i == 7) {
                String lineText = (String) obj;
                try {
                    if (lineText.contains("(") && lineText.contains(")")) {
                        // The span runs from the first "(" to the first ")", and every copy of it
                        // is removed. One double space is then collapsed and the ends are trimmed,
                        // so "2 eggs (large) beaten" gives "2 eggs beaten". A ")" before the first
                        // "(" makes substring throw, and the line is returned unchanged. Variants
                        // 9 and 14 do the same.
                        lineText = lineText.replace(lineText.substring(lineText.indexOf("("), lineText.indexOf(")") + 1), "").replace("  ", " ").trim();
                    }
                    return lineText;
                } catch (Exception exception) {
                    return lineText;
                }
            } else if (i == 8) {
                return ((String) obj).replace("\t", " ");
            } else {
                if (i == 9) {
                    String strI = (String) obj;
                    try {
                        if (strI.contains("(") && strI.contains(")")) {
                            strI = strI.replace(strI.substring(strI.indexOf("("), strI.indexOf(")") + 1), "").replace("  ", " ").trim();
                        }
                        return strI;
                    } catch (Exception exception) {
                        return strI;
                    }
                } else if (i == 10) {
                    String spo = (String) obj;
                    // The cut starts 7 characters past the "text" key with its quotes, which skips
                    // the key and its colon. Quotes and braces are then removed.
                    spo = NutritionLookup.replaceBoth(spo.substring(spo.indexOf("\"text\"") + 7).replace("\"", ""), "}", "", "{", "");
                    if (spo.contains("@type")) {
                        // The next field ends the step text. "Mix well,@type:HowToStep" is cut to
                        // "Mix well," and then loses its trailing comma.
                        spo = spo.substring(0, spo.indexOf("@type"));
                        if (spo.endsWith(",")) {
                            spo = spo.subSequence(0, spo.length() - 1).toString();
                        }
                    }
                    return spo;
                } else if (i == 11) {
                    String lineText = (String) obj;
                    // Only one leading dash is removed, so "--note" keeps one dash.
                    return lineText.startsWith("-") ? lineText.substring(1) : lineText;
                } else if (i == 12) {
                    return Html.fromHtml((String) obj).toString();
                } else {
                    if (i == 13) {
                        return formatIngredient(obj);
                    }
                    if (i == 14) {
                        String lineText = (String) obj;
                        try {
                            if (lineText.contains("(") && lineText.contains(")")) {
                                lineText = lineText.replace(lineText.substring(lineText.indexOf("("), lineText.indexOf(")") + 1), "").replace("  ", " ").trim();
                            }
                            return lineText;
                        } catch (Exception exception) {
                            return lineText;
                        }
                    }
                    if (i == 15) {
                        return HtmlCleaner.INSTANCE.clean(NutritionLookup.replaceBoth(((String) obj).replace("\"", ""), "<li>", "", "</li>", ""));
                    }
                    // Any variant from 16 on, or below 0, lands here and needs a Map.Entry input.
                    return MainActivity.getLoadPlanningEntryLabel((Map.Entry) obj);
                }
            }
        }
    }

    /**
     * Chaining uses the Function default, so the given function runs first and this variant gets
     * its result.
     */
    public final Function compose(Function function) {
        int i = this.variant;
        return Function.super.compose(function);
    }
}
