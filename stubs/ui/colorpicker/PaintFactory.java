// Stand-in for the paint helper of the rarepebble colour picker library (not served), used by
// the decompiled AbstractColorSlider in src/main/java/ui/colorpicker.
package ui.colorpicker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;

public final class PaintFactory {
    private PaintFactory() {
    }

    /** White fill behind a slider's gradient. */
    public static Paint backgroundPaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        return paint;
    }

    /** A gray 2dp stroke for borders and the position marker. */
    public static Paint outlinePaint(Context context) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, context.getResources().getDisplayMetrics()));
        paint.setColor(Color.GRAY);
        return paint;
    }
}
