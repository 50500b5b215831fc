package ui.colorpicker;

import android.text.InputFilter;
import android.text.Spanned;

public final class HexInputFilters {
    /**
     * Watchers compare against these exact array instances, so views must be given these arrays,
     * not copies.
     */
    public static final InputFilter[] rgbFilters = new InputFilter[] { new HexLengthFilter() };
    public static final InputFilter[] argbFilters = new InputFilter[]{ new InputFilter.LengthFilter(8) };

    /**
     * Filter length of a hex color string.
     *
     * If exactly 8 characters replace the whole text, we remove the alpha bytes. Otherwise, we
     * just limit the length to at most 6 hex digits.
     */
    public static final class HexLengthFilter implements InputFilter {
        public final InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(6);

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Only applies when the paste replaces all existing text. For example, 80ff0000
            // becomes ff0000.
            if (end - start == 8 && dend - dstart == dest.length()) {
                return source.subSequence(start + 2, end);
            } else {
                return lengthFilter.filter(source, start, end, dest, dstart, dend);
            }
        }
    }
}
