/*
 * Keeps a Material button's onProvideStructure from failing when the framework's structure filling
 * throws.
 */
package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;

import com.google.android.material.button.MaterialButton;

public class MyMaterialButton extends MaterialButton
{
	public MyMaterialButton(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
	}

	@Override
	public final void onProvideStructure(ViewStructure viewStructure)
	{
		try
		{
			// On failure, API 26 and later mark the button not important for autofill and retry;
			// older versions, or a second failure, put only the text into the structure.
			super.onProvideStructure(viewStructure);
		}
		catch (Exception e)
		{
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // Oreo
				{
					setImportantForAutofill(IMPORTANT_FOR_AUTOFILL_NO);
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
