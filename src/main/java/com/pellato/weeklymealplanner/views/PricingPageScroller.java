/*
 * Posts a delayed action for a horizontal pricing-page scroller after each measure pass.
 */
package com.pellato.weeklymealplanner.views;

import app.recipes.detail.ActionRunnable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class PricingPageScroller extends HorizontalScrollView
{
	public static final int INITIAL_PAGE = 0;
	public boolean snapPending = false;

	public PricingPageScroller(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Runs on every measure pass, so several layouts within one second queue several
		// runnables.
		this.postDelayed(new ActionRunnable(this, 3), 1000L);
	}
}
