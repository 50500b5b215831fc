/*
 * Gives a web view a transparent background, ignores loadUrl while detached, and defers a load
 * that arrives during another.
 */
package com.pellato.weeklymealplanner.views;

import app.gemini.ActionRunnable2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView
{
	public static final int NONE = 0;
	public boolean loading = false;
	public Handler mainHandler = null;

	public MyWebView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		this.setBackgroundColor(Color.TRANSPARENT);
	}

	private Handler getMainHandler()
	{
		// Created lazily on the main looper, so deferred runnables run on the UI thread.
		if (this.mainHandler == null)
			this.mainHandler = new Handler(Looper.getMainLooper());
		return this.mainHandler;
	}

	@Override
	public final void loadUrl(String url)
	{
		if (!isAttachedToWindow())
			return;
		
		// loading is true only while super.loadUrl runs, so a call arriving before that returns is
		// posted again 500 ms later instead of loading.
		if (this.loading)
			getMainHandler().postDelayed(new ActionRunnable2(8, this, url), 500L);
		else
		{
			this.loading = true;
			super.loadUrl(url);
			this.loading = false;
		}
	}
}
