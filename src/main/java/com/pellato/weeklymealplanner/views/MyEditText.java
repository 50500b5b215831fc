/*
 * Lets an edit text recover from failures in drawing and in structure filling. draw retries once
 * with a software layer, and onProvideStructure retries after the autofill helper or falls back to
 * the text alone.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.EditTextAutofillHelper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStructure;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText
{
	public final Context context;
	/**
	 * True until draw has used its single software-layer retry.
	 */
	public boolean layerFallbackUsed;

	public MyEditText(Context context, AttributeSet set)
	{
		super(context, set);
		layerFallbackUsed = true;
		this.context = context;
	}

	public MyEditText(Context context)
	{
		this(context, null);
	}

	@Override
	public final void draw(Canvas canvas)
	{
		try
		{
			super.draw(canvas);
		}
		catch (Exception e)
		{
			// Once the retry is used, or without hardware acceleration, an Activity context is
			// finished; any other context gets the exception rethrown.
			if (!isHardwareAccelerated() || !layerFallbackUsed)
			{
				if (!(context instanceof Activity))
					throw e;
				((Activity) context).finish();
			}
			else
			{
				layerFallbackUsed = false;
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
				draw(canvas);
			}
		}
	}

	@Override
	public final void onProvideStructure(ViewStructure viewStructure)
	{
		try
		{
			// On failure, API 26 and later call EditTextAutofillHelper.excludeFromAutofill and
			// retry; otherwise only the text is filled in.
			super.onProvideStructure(viewStructure);
		}
		catch (Exception e)
		{
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // Oreo
				{
					EditTextAutofillHelper.excludeFromAutofill(this);
					super.onProvideStructure(viewStructure);
				}
				else
					viewStructure.setText(getText());
			}
			catch (Exception e2)
			{
				viewStructure.setText(getText());
			}
		}
	}
}
