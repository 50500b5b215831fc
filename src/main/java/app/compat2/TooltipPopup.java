package app.compat2;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;
import android.widget.TextView;

import app.tooltip.ColorState;

/**
 * A tooltip: a popup window holding one text, shown next to an anchor view by its caller. Once
 * shown it watches the next draws and closes itself when the anchor is no longer shown.
 */
public final class TooltipPopup implements ViewTreeObserver.OnPreDrawListener {
    public final PopupWindow window;
    public final View anchor;
    public final View contentView;

    TooltipPopup(TooltipPopupBuilder builder) {
        anchor = builder.anchor;
        TextView text = new TextView(builder.activity);
        text.setText(builder.content.text);
        text.setTypeface(builder.content.typeface);
        text.setTextColor(builder.content.color);
        int padding = (int) (8 * builder.activity.getResources().getDisplayMetrics().density);
        text.setPadding(2 * padding, padding, 2 * padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setStroke(padding / 4 + 1, builder.content.color);
        background.setCornerRadius(padding);
        text.setBackground(background);
        contentView = text;
        window = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean onPreDraw() {
        if (window.isShowing() && !anchor.isShown()) {
            contentView.getViewTreeObserver().removeOnPreDrawListener(this);
            window.dismiss();
        }
        return true;
    }

    /** Collects the anchor, the content and the gravity of a tooltip. */
    public static final class TooltipPopupBuilder {
        final Activity activity;
        public View anchor;
        public ColorState content;
        public int gravity;

        public TooltipPopupBuilder(Activity activity) {
            this.activity = activity;
        }

        public TooltipPopup build() {
            return new TooltipPopup(this);
        }
    }
}
