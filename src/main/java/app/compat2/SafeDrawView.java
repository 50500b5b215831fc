/*
 * Image view that catches exceptions during drawing and shows a long toast with the
 * app_crash_report string instead of letting the exception propagate.
 */
package app.compat2;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.Toast;

import com.pellato.weeklymealplanner.R;

public final class SafeDrawView extends androidx.appcompat.widget.AppCompatImageView {

	public SafeDrawView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public final void draw(Canvas canvas) {
		try {
			// draw() calls onDraw, so an onDraw failure is caught there first; any other failure
			// in draw lands here.
			super.draw(canvas);
		} catch (Exception ignored) {
			// A view that keeps failing shows this toast on every frame it tries to draw.
			Toast.makeText(getContext(), R.string.app_crash_report, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public final void onDraw(Canvas canvas) {
		try {
			super.onDraw(canvas);
		} catch (Exception ignored) {
			Toast.makeText(getContext(), R.string.app_crash_report, Toast.LENGTH_LONG).show();
		}
	}
}
