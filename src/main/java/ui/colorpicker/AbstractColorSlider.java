/*
 * Base view for a color slider that draws a gradient bitmap built by the subclass inside a border,
 * with a circle marking position, a fraction from 0 to 1. A view wider than tall runs left to
 * right; otherwise it runs bottom to top. onSizeChanged builds the border path and bitmap, touches
 * move position and report it through onPositionChanged, and setPos moves it without that
 * callback. Subclasses supply createBitmap and colorAt.
 */
package ui.colorpicker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

public abstract class AbstractColorSlider extends View {

    public final Rect bounds = new Rect();
    public Bitmap bitmap;

    public final Paint backgroundPaint;
    public final Paint indicatorPaint;
    public final Paint borderPaint;

    public final Path indicatorPath;
    public final Path borderPath;

    public int width, height;
    /**
     * Fraction along the slider, clamped to 0..1 on touch; setPos stores it as given.
     */
    public float position;

    public AbstractColorSlider(Context context, AttributeSet attrs) {
        super(context, attrs);

        backgroundPaint = PaintFactory.backgroundPaint(context);
        borderPaint = PaintFactory.outlinePaint(context);
        indicatorPaint = PaintFactory.outlinePaint(context);
        indicatorPath = new Path();
        // Centered on the origin so that onDraw can place it with one translate.
        indicatorPath.addCircle(0, 0,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, context.getResources().getDisplayMetrics()),
                Path.Direction.CW);
        borderPath = new Path();
    }

    public void updateBitmap() {
        // At zero size no bitmap is made, so onDraw relies on onSizeChanged having run first.
        if (width > 0 && height > 0) {
            bitmap = createBitmap(width, height);
            indicatorPaint.setColor(colorAt(position));
        }
    }

    public abstract Bitmap createBitmap(int w, int h);

    public abstract int colorAt(float pos);

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawPath(borderPath, backgroundPaint);
        canvas.drawBitmap(bitmap, null, bounds, null);
        canvas.drawPath(borderPath, borderPaint);

        canvas.save();

        if (width > height) {
            canvas.translate(width * position, height / 2);
        } else {
            // Vertical sliders invert position so that 0 is at the bottom; e.g. height 200 and
            // position 0.25 put the indicator at y = 150.
            canvas.translate(width / 2, height * (1.0f - position));
        }
        canvas.drawPath(indicatorPath, indicatorPaint);

        canvas.restore();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        width = w;
        height = h;
        bounds.set(0, 0, w, h);
        // Insetting by half the stroke keeps the outline inside the view; e.g. a 4px stroke on
        // 100x20 gives a rect from 2,2 to 98,18.
        float inset = borderPaint.getStrokeWidth() / 2;
        borderPath.reset();
        borderPath.addRect(new RectF(inset, inset, w - inset, h - inset), Path.Direction.CW);
        updateBitmap();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:

                float x = event.getX();
                float y = event.getY();
                // Example: a horizontal width of 300 with touch x 75 gives 0.25; touches beyond
                // the edges clamp to 0 or 1 on the next line.
                position = width > height ? x / width : 1.0f - (y / height);
                position = Math.max(0.0f, Math.min(1.0f, position));
                indicatorPaint.setColor(colorAt(position));
                onPositionChanged(position);
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
        }
        return super.onTouchEvent(event);
    }

    public abstract void onPositionChanged(float position);

    /**
     * Set the indicator position (no callbacks).
     */
    public void setPos(float position) {
        this.position = position;
        indicatorPaint.setColor(colorAt(position));
    }
}
