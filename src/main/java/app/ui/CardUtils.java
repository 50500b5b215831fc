package app.ui;

import android.content.Context;
import android.view.View;

import androidx.cardview.widget.CardView;

/**
 * Colours an option card of the onboarding screens and hands back one of its children, so the
 * caller can colour that child's text to match.
 */
public final class CardUtils {

    private CardUtils() {
    }

    /**
     * Sets the card background to the colour resource and returns the child at index. A missing
     * child throws NullPointerException with the given message.
     */
    public static View styleCardChild(Context context, int colorRes, CardView cardView, int index, String message) {
        cardView.setCardBackgroundColor(context.getResources().getColor(colorRes));
        View child = cardView.getChildAt(index);
        if (child == null) {
            throw new NullPointerException(message);
        }
        return child;
    }

    public static View colorCardChild(Context context, int colorRes, CardView cardView, int index, String message) {
        return styleCardChild(context, colorRes, cardView, index, message);
    }
}
