/*
 * Parses the key in two stages, splitting off the '#' fields and then the parenthesised quantity.
 * It multiplies that quantity and reassembles the key. A failure at either stage falls back to
 * returning the input.
 */
package app.listeners;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.QuantityParser;

import java.util.function.Function;

// Rescales the quantity of a key of the form "name(qty unit)#volume#category#req"
// by factor; the key is returned unchanged if it cannot be converted.
public final class OunceConversionFunction implements Function<String, String> {

    public final DetailActivity activity;

    public final double factor;

    public OunceConversionFunction(DetailActivity activity, double factor) {
        this.activity = activity;
        this.factor = factor;
    }

    @Override
    public String apply(String key) {
        String unitType = null;
        double result;
        String val;
        String name;
        String orderVolume = "";
        String aisleNum = "";
        String section = "";
        try {
            // Missing trailing fields stay empty, so the output always has all four parts. For
            // example, 'Milk(12 ounce)' with factor 0.5 and hasPurchase set becomes 'Milk(6
            // ounce)###'.
            String[] keys = key.split("#");
            name = keys[0];
            if(keys.length > 1) orderVolume = keys[1];
            if(keys.length > 2) aisleNum = keys[2];
            if(keys.length > 3) section = keys[3];
            if(name.contains("(") && name.endsWith(")"))
            {
                int ind = name.lastIndexOf("(");
                unitType = name.substring(ind + 1, name.length() - 1);
                name = name.substring(0, ind);
            }

            // A name without a closing parenthesised part is returned unconverted.
            if(unitType == null) return key;

            try
            {
                if(activity.hasPurchase && unitType.contains("ounce"))
                {
                    // Ounce quantities skip QuantityParser: the word, spaces and commas are
                    // stripped and the rest is parsed as a double, so '12 ounce' gives 12.
                    val = unitType.replace("ounce", "").replace(" ", "").replace(",", "");
                    result = (factor * Double.parseDouble(val));
                    unitType = "ounce";
                }
                else
                {
                    QuantityParser parser = new QuantityParser();
                    double number = parser.parse(unitType);
                    // For fractions the unit keeps everything from the '/' on. Otherwise digits,
                    // commas, dots and spaces are removed, so '2 cups' leaves 'cups'.
                    if(unitType.contains("/"))
                    {
                        unitType = unitType.substring(unitType.indexOf("/"));
                    }
                    else
                    {
                        unitType = unitType.replaceAll("[0-9,. ]+","");
                    }
                    result = (factor * number);
                }
                // The result is rounded to a whole number, so a scaled 0.4 becomes 0.
                val = String.valueOf(Math.round(result));
                return name + "(" + val + " " + unitType + ")#" + orderVolume + "#" + aisleNum + "#" + section;
            }
            catch(Exception e)
            {
                return key;
            }
        }
        catch(Exception e)
        {
            return key;
        }
    }
}
