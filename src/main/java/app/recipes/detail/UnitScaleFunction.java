/*
 * Function that scales the amount in an ingredient string of the form
 * "name(amount)#cal#unit#value" by a fixed factor. The amount comes from the last parentheses of
 * the name; it is multiplied, reformatted through QuantityParser and put back. The other three
 * fields are copied unchanged. Any input it cannot handle is returned as given.
 */
package app.recipes.detail;

import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import app.popup.QuantityParser;


import java.util.function.Function;

@SuppressWarnings("all")
public final class UnitScaleFunction implements Function {
    public final RecipeDetailActivity activity;
    public final double factor;

    public UnitScaleFunction(RecipeDetailActivity activity, double factor) {
        this.activity = activity;
        this.factor = factor;
    }

    @Override
    public final Object apply(Object ingredient) {
        double factor = this.factor;
        RecipeDetailActivity act = activity;
        String unit = "ounce";
        String calVal = (String)ingredient;

        String name;
        String cal;
        String calUnit;
        String calValue;
        try {
            // Missing fields become empty strings. For example, "Rice(2 ounce)" alone comes back
            // with three empty # fields appended.
            String[] params = calVal.split("#");
            name = params[0];
            String calValue1 = "";
            cal = params.length > 1 ? params[1] : calValue1;
            calUnit = params.length > 2 ? params[2] : calValue1;
            calValue = params.length > 3 ? params[3] : calValue1;
            String amtFirstPart1 = null;
            int openIndex = 0;
            // The amount is the text inside the last parentheses of the name
            if (name.contains("(") && name.endsWith(")")) {
                try {
                    openIndex = name.lastIndexOf("(");
                    amtFirstPart1 = name.substring(openIndex + 1, name.length() - 1);

                } catch (Exception ig) {
                }
                if(amtFirstPart1 != null) {
                    try {
                        // Any space before the parenthesis stays in the name, so "Rice (2 ounce)"
                        // keeps "Rice " and the rebuilt string keeps the same spacing.
                        name = name.substring(0, openIndex);
                    } catch (Exception ig) {
                    }
                }
            }
            String amtFirstPart = amtFirstPart1;
            if (amtFirstPart != null) {
                try {
                    String qty = null;
                    String u = null;
                    // In ounce mode the scaled count is rounded to a whole number: 3 ounce times
                    // 1.5 gives 5, because 4.5 rounds up.
                    if (act.hasChanges && amtFirstPart.contains(unit)) {
                        String ounces = amtFirstPart.replace("ounce", "").replace(" ", "").replace(",", "");
                        QuantityParser parser = new QuantityParser();
                        parser.style = QuantityParser.DecimalStyle.DOT;
                        qty = parser.format(Math.round(Double.parseDouble(ounces) * factor));
                        u = unit;
                    } else {
                        QuantityParser parser = new QuantityParser();
                        double qty1 = parser.parse(amtFirstPart);
                        // For a fraction, the unit text runs from the first slash to the end.
                        // Otherwise it is whatever remains after digits, commas, dots and spaces
                        // are removed.
                        if (amtFirstPart.contains("/")) {
                            u = amtFirstPart.substring(amtFirstPart.indexOf("/"));
                        } else {
                            u = amtFirstPart.replaceAll("[0-9,. ]+", "");
                        }

                        if (parser.style.equals(QuantityParser.DecimalStyle.INTEGER)) {
                            parser.style = QuantityParser.DecimalStyle.DOT;
                        }

                        qty = parser.format(qty1 * factor);
                    }

                    // If either the quantity or the unit was not produced, the input string is
                    // returned unchanged.
                    if (qty != null && u != null) {
                        String newVal = name + "(" + qty + " " + u + ")";
                        calVal = newVal + "#" + cal + "#" + calUnit + "#" + calValue;
                    }
                } catch (Exception ig) {
                }
            }
        } catch (Exception ig) {
        }

        // Every exception after the cast is caught, so a String argument always gets a result:
        // either the rebuilt string or the input itself.
        return calVal;
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }

    @Override
    public final Function andThen(Function function) {
        return Function.super.andThen(function);
    }
}
