package app.popup;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Reads the leading number of an ingredient quantity and writes scaled amounts back in the same
 * style. parse("1,5 kg") gives 1.5 and sets the style to COMMA, parse("200 g") gives 200 and
 * leaves INTEGER. format writes with that style: INTEGER rounds to a whole number, DOT and COMMA
 * keep up to two decimals without trailing zeros, so format(2.50) gives "2.5" or "2,5".
 */
public final class QuantityParser {

    public enum DecimalStyle {
        DOT,
        COMMA,
        INTEGER
    }

    public DecimalStyle style;

    public QuantityParser() {
        this.style = DecimalStyle.INTEGER;
    }

    /** Starts with the style of that ordinal; new QuantityParser(0) writes decimals with a dot. */
    public QuantityParser(int styleOrdinal) {
        this.style = DecimalStyle.values()[styleOrdinal];
    }

    /**
     * The number at the start of the text, after leading spaces. A comma or a dot followed by
     * digits is the decimal separator and sets the style; a number with no decimals leaves the
     * style as it was, so a sum of "1.5" and "1" keeps DOT. Text with no leading number throws
     * NumberFormatException.
     */
    public double parse(String text) {
        String s = text.trim();
        int end = 0;
        while (end < s.length() && Character.isDigit(s.charAt(end))) {
            end++;
        }
        String whole = s.substring(0, end);
        String fraction = "";
        DecimalStyle found = null;
        if (end + 1 < s.length() && (s.charAt(end) == '.' || s.charAt(end) == ',')
                && Character.isDigit(s.charAt(end + 1))) {
            found = s.charAt(end) == '.' ? DecimalStyle.DOT : DecimalStyle.COMMA;
            int fractionEnd = end + 1;
            while (fractionEnd < s.length() && Character.isDigit(s.charAt(fractionEnd))) {
                fractionEnd++;
            }
            fraction = s.substring(end + 1, fractionEnd);
        }
        if (whole.isEmpty() && fraction.isEmpty()) {
            throw new NumberFormatException("No quantity in \"" + text + "\"");
        }
        double value = Double.parseDouble((whole.isEmpty() ? "0" : whole) + (fraction.isEmpty() ? "" : "." + fraction));
        if (found != null) {
            this.style = found;
        }
        return value;
    }

    public double parseQuantity(String text) {
        return parse(text);
    }

    public String format(double value) {
        if (this.style == DecimalStyle.INTEGER) {
            return String.valueOf(Math.round(value));
        }
        String text = BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        return this.style == DecimalStyle.COMMA ? text.replace('.', ',') : text;
    }

    public String formatQuantity(double value) {
        return format(value);
    }
}
