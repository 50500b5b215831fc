/*
 * Shows a focusable, wrap-content popup holding an editable text field pre-filled with given text,
 * positioned relative to an anchor view. The constructor inflates the layout and records the
 * screen height; showAt configures and places the window, then attaches a dismiss listener that
 * hands the final text to the TextCallback.
 */
package app.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.pellato.weeklymealplanner.views.MyEditText;

public final class EditPopup {

    public final TextCallback callback;
    public final View contentView;
    public final MyEditText editText;
    public final int screenHeight;
    public final PopupWindow window;

    public EditPopup(Activity activity, String text, TextCallback textCallback) {
        window = new PopupWindow(activity);
        contentView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2131427426, null);
        editText = (MyEditText) contentView.findViewById(2131231567);
        editText.setText(text);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Used by showAt to cap the popup's vertical position at half the screen.
        screenHeight = displayMetrics.heightPixels;
        callback = textCallback;
    }

    public final void showAt(View view) {
        // -2 is WRAP_CONTENT, so the window sizes itself to its content.
        this.window.setHeight(-2);
        this.window.setWidth(-2);
        this.window.setOutsideTouchable(true);
        this.window.setTouchable(true);
        this.window.setFocusable(true);
        this.window.setBackgroundDrawable(new BitmapDrawable());
        this.window.setContentView(this.contentView);
        int[] iArr = new int[2];
        view.getLocationOnScreen(iArr);
        Rect rect = new Rect(iArr[0], iArr[1], iArr[0] + view.getWidth(), iArr[1] + view.getHeight());
        this.contentView.measure(-2, -2);
        this.contentView.getMeasuredHeight();
        // Measuring first makes the measured width valid before the window is laid out.
        int measuredWidth = this.contentView.getMeasuredWidth();
        // Centers the popup horizontally on the anchor: an anchor centered at x=300 with content
        // width 200 gives x=200.
        int centerX = rect.centerX() - (measuredWidth / 2);
        // Vertical center of the anchor: top 100, height 40 gives 140 - 20 = 120.
        int i = (rect.bottom - (rect.height() / 2)) - 0;
        int i2 = this.screenHeight;
        // Keep the popup from starting below the middle of the screen.
        if (i > i2 / 2) {
            // With a 1920-pixel screen, a computed y of 1200 becomes 960.
            i = i2 / 2;
        }
        // Gravity 0 places the popup at x and y measured from the screen's top-left.
        this.window.showAtLocation(view, 0, centerX, i);
        this.window.setOnDismissListener(new EditDismissListener(this));
    }

    public abstract interface TextCallback {

        public void onText(String text);
    }
}
