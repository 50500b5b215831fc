/*
 * Adds the window insets to a view's stored relative padding and applies the result. The view's
 * own padding is kept, and the top is unchanged.
 */
package app.navigation;

import compat.DialogDismissListener3;

import android.view.View;

import com.google.android.material.internal.ViewUtils;

public final class WindowInsetsPaddingListener
        implements ViewUtils.OnApplyWindowInsetsListener {
    @Override
    public final DialogDismissListener3 onApplyWindowInsets(View
                                                   view, DialogDismissListener3 insets, ViewUtils.RelativePadding relativePadding) {
        relativePadding.bottom += insets.getInsetBottom();
        // In right-to-left layouts start is the right edge. So with a left inset of 10 and a right
        // inset of 30, start gets 30 and end gets 10.
        boolean isRtl = view.getLayoutDirection() == 1;
        int startWithInsets = insets.getInsetLeft();
        int endWithInsets = insets.getInsetRight();
        relativePadding.start += (isRtl ? endWithInsets : startWithInsets);
        relativePadding.end += (isRtl ? startWithInsets : endWithInsets);
        view.setPaddingRelative(relativePadding.start, relativePadding.top, relativePadding.end, relativePadding.bottom);
        // The insets are returned as received, not consumed.
        return insets;
    }
}
