/*
 * Scales the quantity inside an ingredient string of the form
 * "name(quantity)#field1#field2#field3" by a fixed factor and rebuilds the string. apply splits
 * off the fields, takes the text in the last parentheses as the quantity, then scales it. Ounce
 * amounts are rounded to whole numbers; other amounts keep their unit text. If any step fails, or
 * there is no quantity, the input is returned as it was.
 */
package app.ingredients;

import app.popup.QuantityParser;

import java.util.function.Function;

public final class MeasureConverter implements Function {
    public final boolean convertOunces;
    public final double factor;

    public MeasureConverter(boolean convertOunces, double factor) {
        this.convertOunces = convertOunces;
        this.factor = factor;
    }

    @Override
    public final Function andThen(Function function) {
        // Delegates to the default Function composition.
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        String original = (String) obj;
        String name;
        String field1;
        String field2;
        String field3;
        String quantity = null;
        try {
            // Fields past the fourth are dropped and missing ones become "". The output always has
            // three '#' separators, so "Milk(2 cup)" comes back as "Milk(...)###".
            String[] parts = original.split("#");
            name = parts[0];
            field1 = parts.length > 1 ? parts[1] : "";
            field2 = parts.length > 2 ? parts[2] : "";
            field3 = parts.length > 3 ? parts[3] : "";
            // Only a name ending in ")" has a quantity, taken after the last "(". For "Flour (200
            // g)" the quantity is "200 g" and the name keeps its trailing space: "Flour ".
            if (name.contains("(") && name.endsWith(")")) {
                try {
                    int openIndex = name.lastIndexOf("(");
                    quantity = name.substring(openIndex + 1, name.length() - 1);
                    name = name.substring(0, openIndex);
                } catch (Exception unused) {
                }
            }
        } catch (Exception unused2) {
            return original;
        }
        if (quantity == null) {
            return original;
        }
        boolean convertOunces = this.convertOunces;
        double factor = this.factor;
        String amount = null;
        String unit = "ounce";
        try {
            QuantityParser.DecimalStyle decimalStyle = QuantityParser.DecimalStyle.DOT;
            // In this case the number is the quantity with "ounce", spaces and commas removed,
            // multiplied by factor and rounded. For example, "8 ounce" with factor 1.5 gives 12,
            // and the unit stays "ounce".
            if (convertOunces && quantity.contains("ounce")) {
                String number = quantity.replace("ounce", "").replace(" ", "").replace(",", "");
                QuantityParser quantityParser2 = new QuantityParser();
                quantityParser2.style = decimalStyle;
                amount = quantityParser2.format(Math.round(Double.parseDouble(number) * factor));
            } else {
                QuantityParser quantityParser = new QuantityParser();
                double value = quantityParser.parse(quantity);
                // With a "/" the unit is everything from the first slash, so "1/2 cup" gives "/2
                // cup". Otherwise digits, commas, dots and spaces are stripped, so "200 g" gives
                // "g".
                unit = quantity.contains("/") ? quantity.substring(quantity.indexOf("/")) : quantity.replaceAll("[0-9,. ]+", "");
                // A parser left in INTEGER style is switched to DOT before formatting the scaled
                // value.
                if (quantityParser.style.equals(QuantityParser.DecimalStyle.INTEGER)) {
                    quantityParser.style = decimalStyle;
                }
                amount = quantityParser.format(factor * value);
            }
        } catch (Exception unused3) {
            return original;
        }
        if (amount == null || unit == null) {
            return original;
        }
        String scaled = amount + " " + unit;
        try {
            // A fraction whose two sides divide to within 0.0001 of a whole number is replaced by
            // that whole number. The denominator's text is kept without its digits, so "cup"
            // survives from "2 cup".
            if (scaled.contains("/")) {
                String[] fraction = scaled.split("/");
                if (fraction.length == 2) {
                    QuantityParser quantityParser3 = new QuantityParser();
                    double ratio = quantityParser3.parse(fraction[0]) / quantityParser3.parse(fraction[1]);
                    if (Math.abs(ratio - Math.round(ratio)) < 0.0001d) {
                        scaled = String.valueOf((int) Math.round(ratio)) + " " + fraction[1].replaceAll("[0-9,. ]+", "");
                    }
                }
            }
        } catch (Exception unused4) {
        }
        return name + "(" + scaled.trim() + ")#" + field1 + "#" + field2 + "#" + field3;
    }

    public final Function compose(Function function) {
        // Delegates to the default Function composition.
        return Function.super.compose(function);
    }
}
