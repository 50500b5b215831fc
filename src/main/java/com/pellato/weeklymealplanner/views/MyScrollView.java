/*
 * Swallows any exception thrown while a scroll view handles a size change, so the size change does
 * not fail.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView
{
	public MyScrollView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	@Override
	public final void onSizeChanged(int w, int h, int oldw, int oldh)
	{
		try
		{
			super.onSizeChanged(w, h, oldw, oldh);
		}
		catch (Exception e)
		{
		}
	}
}
