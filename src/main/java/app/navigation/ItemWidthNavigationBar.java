/*
 * Bottom navigation menu view that sets each item's width itself. onMeasure fills itemWidths,
 * measures each visible child to exactly its width and takes their sum as its own width. onLayout
 * then places children edge to edge, mirrored for right-to-left. When labels apply and
 * itemHorizontalTranslationEnabled is set, the selected item gets a wider slot; otherwise items
 * share the width evenly.
 */
package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.material.navigation.NavigationBarMenuView;

import java.util.ArrayList;

public final class ItemWidthNavigationBar
        extends NavigationBarMenuView {
    public final int inactiveItemMinWidth;
    public final int activeItemMaxWidth;
    public final int activeItemMinWidth;
    public boolean itemHorizontalTranslationEnabled;
    public final int maxItemWidth;
    /**
     * Rebuilt on each measure pass with one entry per child index, 0 for GONE children, so entry i
     * matches getChildAt(i).
     */
    public final ArrayList itemWidths = new ArrayList();

    @Override
    public final NavigationMenuView createNavigationBarItemView(Context context) {
        return new NavigationMenuView(context);
    }

    public ItemWidthNavigationBar(@androidx.annotation.NonNull Context context) {
        super(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = 17; // Center alignment
        this.setLayoutParams(layoutParams);

        Resources resources = this.getResources();
        // These width limits are read once and stay fixed for this view's life.
        this.maxItemWidth = resources.getDimensionPixelSize(2131099772);
        this.inactiveItemMinWidth = resources.getDimensionPixelSize(2131099773);
        this.activeItemMaxWidth = resources.getDimensionPixelSize(2131099766);
        this.activeItemMinWidth = resources.getDimensionPixelSize(2131099767);
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int count = this.getChildCount();
        int width = right - left;
        int height = bottom - top;
        int currentX = 0;

        for (int i = 0; i < count; i++) {
            View child = this.getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                // Direction 1 is right-to-left, so x counts from the right edge: with width 900
                // and 300-wide children, the first child spans 600 to 900.
                if (this.getLayoutDirection() == 1) {
                    child.layout(width - currentX - child.getMeasuredWidth(), 0, width - currentX, height);
                } else {
                    child.layout(currentX, 0, currentX + child.getMeasuredWidth(), height);
                }
                currentX += child.getMeasuredWidth();
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        MenuBuilder menu = this.getMenu();
        // mode holds the available width in pixels, not a measure mode.
        int mode = View.MeasureSpec.getSize(widthMeasureSpec);
        int size = menu.l().size();
        int childCount = this.getChildCount();
        this.itemWidths.clear();

        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
        int measureSpec = View.MeasureSpec.makeMeasureSpec(heightSize, View.MeasureSpec.EXACTLY);
        int labelVisibility = this.getLabelVisibilityMode();
        // A mode of -1 takes the wide-selected path only for more than three menu items. A mode of
        // 0 always takes it, and any other value splits evenly.
        boolean shouldShowLabels = (labelVisibility == -1) ? size > 3 : labelVisibility == 0;

        if (shouldShowLabels && this.itemHorizontalTranslationEnabled) {
            // The selected position is used as a child index, so it must name an existing child.
            View selectedChild = this.getChildAt(this.getSelectedItemPosition());
            int currentItemWidth = this.activeItemMinWidth;

            if (selectedChild.getVisibility() != View.GONE) {
                selectedChild.measure(View.MeasureSpec.makeMeasureSpec(this.activeItemMaxWidth, View.MeasureSpec.AT_MOST), measureSpec);
                currentItemWidth = Math.max(currentItemWidth, selectedChild.getMeasuredWidth());
            }

            int visibleChildren = size - ((selectedChild.getVisibility() != GONE) ? 1 : 0);
            // Example: mode 1000, three other items, inactiveItemMinWidth 100, selected item
            // measured at 200, activeItemMaxWidth 300. The selected slot is min(700, 200) = 200,
            // the others share 800 at 266 each if maxItemWidth allows, and extraWidth is 2.
            int activeItemWidth = Math.min(mode - this.inactiveItemMinWidth * visibleChildren, Math.min(currentItemWidth, this.activeItemMaxWidth));
            int remainingWidth = mode - activeItemWidth;
            int regularItemWidth = Math.min(remainingWidth / (visibleChildren != 0 ? visibleChildren : 1), this.maxItemWidth);
            int extraWidth = remainingWidth - visibleChildren * regularItemWidth;

            for (int i = 0; i < childCount; i++) {
                int itemWidth = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    itemWidth = i == this.getSelectedItemPosition() ? activeItemWidth : regularItemWidth;
                    // Spare pixels go one each to the first visible children in index order.
                    if (extraWidth > 0) {
                        itemWidth += 1;
                        --extraWidth;
                    }
                }
                this.itemWidths.add(itemWidth);
            }
        } else {
            // For example, 1000 over 3 items gives 333 each, and the first visible child takes the
            // one spare pixel.
            int defaultWidth = Math.min(mode / (size != 0 ? size : 1), this.activeItemMaxWidth);
            int totalExtraWidth = mode - size * defaultWidth;

            for (int i = 0; i < childCount; i++) {
                int itemWidth = 0;
                if (this.getChildAt(i).getVisibility() != View.GONE) {
                    itemWidth = defaultWidth;
                    if (totalExtraWidth > 0) {
                        itemWidth = defaultWidth + 1;
                        --totalExtraWidth;
                    }
                }
                this.itemWidths.add(itemWidth);
            }
        }

        int totalWidth = 0;
        for (int i = 0; i < childCount; ++i) {
            View child = this.getChildAt(i);
            // GONE children are neither measured nor counted.
            if (child.getVisibility() != View.GONE) {
                child.measure(View.MeasureSpec.makeMeasureSpec((Integer) this.itemWidths.get(i), View.MeasureSpec.EXACTLY), measureSpec);
                child.getLayoutParams().width = child.getMeasuredWidth();
                totalWidth += child.getMeasuredWidth();
            }
        }
        // The sum can be less than the available width when the caps apply.
        this.setMeasuredDimension(totalWidth, heightSize);
    }

    /**
     * The new split appears only at the next measure pass.
     */
    public void setItemHorizontalTranslationEnabled(boolean enabled) {
        this.itemHorizontalTranslationEnabled = enabled;
    }
}
