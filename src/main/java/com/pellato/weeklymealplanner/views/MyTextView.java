/*
 * Keeps a text view's onProvideStructure from failing when the framework's structure filling
 * throws.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.MiscCompat;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;

import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView
{
	public MyTextView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	@Override
	public final void onProvideStructure(ViewStructure viewStructure)
	{
		try
		{
			// On failure, API 26 and later call MiscCompat.excludeFromAutofill and retry; older
			// versions, or a second failure, put only the text into the structure.
			super.onProvideStructure(viewStructure);
		}
		catch (Exception e)
		{
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // Oreo
				{
					MiscCompat.excludeFromAutofill(this);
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

	/**
	 * Passes a default style attribute through to the superclass.
	 */
	public MyTextView(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
	}
}
