/*
 * View that always measures itself as a square, taking the side from whichever dimension is
 * constrained and never going below 200dp.
 */
package ui.colorpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class SquareColorView extends View {
    public final int defaultSize;

    public SquareColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, context.getResources().getDisplayMetrics());
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int size;
        // An UNSPECIFIED dimension sets no limit, so the side comes from the other one; with both
        // constrained the smaller wins, e.g. 300 by 500 gives 300.
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            size = heightSize;
        } else if (heightMode == MeasureSpec.UNSPECIFIED) {
            size = widthSize;
        } else {
            size = Math.min(widthSize, heightSize);
        }

        // This 200dp floor applies even when the parent passes a smaller AT_MOST or EXACTLY size.
        size = Math.max(size, defaultSize);
        setMeasuredDimension(size, size);
    }
}
