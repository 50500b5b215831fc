/*
 * Multiplies the quantity in one ingredient string shaped name(quantity)#quantity#unit#detail by a
 * fixed factor, and can serve as a mapping function over a list of ingredients. Only the text in
 * the last parentheses of the part before the first # is rewritten: parsed, scaled and formatted
 * with its unit re-attached, or rounded to a whole number when ounce conversion is on and ounce
 * appears. Strings without that trailing bracket, or that fail to parse, are returned as given.
 */
package app.ingredients;

import app.popup.QuantityParser;

import java.util.function.Function;

// scales the bracketed quantity of a single ingredient string by a portion factor
public final class IngredientScalerCopy implements Function {
    public final boolean convertOunces;
    /**
     * Factor applied to the parsed amount, e.g. 2.0 to double a 2-serving recipe to 4.
     */
    public final double scale;

    public IngredientScalerCopy(final boolean ounces, final double scale) {
        this.convertOunces = ounces;
        this.scale = scale;
    }

    // scales ingredient quantity + unit, returns scaled ingredient string or the input if it can't be scaled
    @Override
    public Object apply(final Object input) {
        String ingredient = (String)input;
        try {
            String q = "";
            String ingredientPart = ingredient;   // ingredient part without quantity
            String ingredientDetail = "";
            String ingredientUnit = "";
            String ingredientQuantity = "";
            String scaledUnit = "ounce"; // unit written after the scaled quantity

            try {
                String[] parts = ingredient.split("#");
                ingredientPart = parts[0];
                ingredientQuantity = parts.length > 1 ? parts[1] : "";
                ingredientUnit = parts.length > 2 ? parts[2] : "";
                ingredientDetail = parts.length > 3 ? parts[3] : "";
                // Using lastIndexOf means Rice (long grain) (200) scales only 200, leaving Rice
                // (long grain) with its trailing space as the name part.
                if (ingredientPart.contains("(") && ingredientPart.endsWith(")")) {
                    int index = ingredientPart.lastIndexOf("(");
                    q = ingredientPart.substring(index+1, ingredientPart.length() - 1);
                    ingredientPart = ingredientPart.substring(0, index);
                } else {
                    return ingredient;
                }

                if (!this.convertOunces || !q.contains("ounce")) {
                    QuantityParser qp = new QuantityParser();
                    double value = qp.parse(q);
                    // With a slash the unit is the text from the slash on, e.g. 3/4 cup keeps /4
                    // cup; without one it is what remains after removing digits, commas, dots and
                    // spaces, e.g. 200 g gives g.
                    scaledUnit = q.contains("/") ? q.substring(q.indexOf("/")): q.replaceAll("[0-9,. ]+", "");
                    // INTEGER output style becomes DOT because a scaled whole number, e.g. 5 times
                    // 0.5, can be 2.5.
                    if(qp.style.equals(QuantityParser.DecimalStyle.INTEGER)) qp.style = QuantityParser.DecimalStyle.DOT;
                    q = qp.format(this.scale * value);
                } else {
                    // E.g. 8 ounce at scale 1.5 becomes 8, then 12.0, rounded to 12 before
                    // formatting; scaledUnit stays ounce.
                    q = q.replace("ounce", "").replace(" ", "").replace(",", "");
                    QuantityParser qp = new QuantityParser();
                    qp.style = QuantityParser.DecimalStyle.DOT;
                    q = qp.format(Math.round(Double.parseDouble(q) * this.scale));
                }
                if(q != null && scaledUnit != null) {
                    try {
                        q = q+" "+scaledUnit;
                        try {
                            if(q.contains("/")) {
                                String[] fraction = q.split("/");
                                if(fraction.length == 2) {
                                    // check if fraction equals to a whole number otherwise keep the way it is
                                    QuantityParser pqp = new QuantityParser();
                                    double _value = pqp.parse(fraction[0])/pqp.parse(fraction[1]);
                                    // If the two halves parse to, say, 6 and 3, the quotient 2 is
                                    // within 0.0001 of a whole number and replaces the fraction,
                                    // followed by the second half's non-numeric text.
                                    if(Math.abs(_value - Math.round(_value)) < 0.0001)  {
                                        q = String.valueOf((int)Math.round(_value))+" "+fraction[1].replaceAll("[0-9,. ]+", "");
                                    }
                                }
                            }
                        } catch(Exception ex) { }
                    } catch (Exception ex) { }
                    // The three # fields are always written back, so an input without any # ends
                    // up with ### after the bracket.
                    return ingredientPart + ("(" + q.trim() + ")") + ("#"+ingredientQuantity+"#"+ingredientUnit+"#"+ingredientDetail);
                }
            } catch (Exception ex) { return ingredient; }
        } catch (Exception ex2) { }
        return ingredient;
    }
}
