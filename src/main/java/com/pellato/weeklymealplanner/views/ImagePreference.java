/*
 * Shows an image for a preference as a small preview in its row and lets the user pick or reset it
 * in a dialog. The public imageUri is the shared state: setDefaultValue and useDefaultImage set
 * it, updatePreview draws it into previewView, and onPrepareDialogBuilder shows it in the dialog.
 * confirmSelection or useDefaultImage persists it as a string. previewView exists only after
 * onBindView inflates it, so preview updates before that do nothing.
 */
package com.pellato.weeklymealplanner.views;

import app.listeners.PreferenceClickListener;

import app.compat2.CancelClickListener;
import app.compat2.NeutralClickListener;
import app.compat2.PositiveClickListener;
import app.compat2.SafeDrawView;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.io.InputStream;

import androidx.core.content.res.ResourcesCompat;

import com.pellato.weeklymealplanner.R;

public class ImagePreference extends DialogPreference
{
	public static final int NO_STATE = 0;

	public Uri imageUri;
	public SafeDrawView imageView;
	public View previewView;
	public Object defaultValue;

	public ImagePreference(Context paramContext)
	{
		this(paramContext, null);
	}

	/**
	 * With no URI chosen, the dialog is cancelled instead of persisting. The string is stored
	 * before the listener is called, and the listener's result is not checked.
	 */
	public static void confirmSelection(ImagePreference preference, DialogInterface paramDialogInterface)
	{
		if (preference.imageUri != null)
		{
			preference.persistString(preference.imageUri.toString());
			preference.callChangeListener(preference.imageUri.toString());
		}
		else
			paramDialogInterface.cancel();
	}

	public final void updatePreview(Bitmap bitmap)
	{
		if (previewView != null)
		{
			// The preview is hidden whenever imageUri is null, even when a bitmap is passed.
			previewView.setVisibility(imageUri != null ? View.VISIBLE : View.GONE);
			// A passed bitmap takes priority; otherwise the image is decoded from imageUri, and
			// try-with-resources closes the stream. Any failure, such as an unreadable URI, is
			// swallowed and leaves the previous background in place.
			try
			{
				Drawable drawable;
				if (bitmap != null)
				{
					drawable = new BitmapDrawable(getContext().getResources(), bitmap);
					previewView.findViewById(R.id.imagePreview).setBackground(drawable);					
				}
				else if (imageUri != null)
				{
					try (InputStream stream = getContext().getContentResolver().openInputStream(imageUri))
					{
						drawable = Drawable.createFromStream(stream, imageUri.toString());
					}
					previewView.findViewById(R.id.imagePreview).setBackground(drawable);					
				}
			}
			catch (Exception e)
			{
			}
		}
	}

	@Override
	public final void onBindView(View paramView)
	{
		View localView;
		try
		{
			LinearLayout localLinearLayout = (LinearLayout) paramView.findViewById(android.R.id.widget_frame);
			localLinearLayout.setVisibility(View.VISIBLE);
			localLinearLayout.removeAllViews();
			// The frame is cleared first so repeated binds do not stack previews. The inflated
			// layout depends on whether the preference is enabled.
			LayoutInflater.from(getContext()).inflate(isEnabled() ? 2131427403 : 2131427404, localLinearLayout);
			localView = localLinearLayout.findViewById(R.id.imagePreviewContainer);
		}
		catch (Exception localException)
		{
			// A failure leaves previewView null, which turns later updatePreview calls into
			// no-ops.
			localView = null;
		}

		previewView = localView;
		updatePreview(null);
		super.onBindView(paramView);
	}

	@Override
	public final void onPrepareDialogBuilder(AlertDialog.Builder paramBuilder)
	{
		super.onPrepareDialogBuilder(paramBuilder);

		// A new image view is made for each dialog. Without a URI it shows the bundled drawable,
		// the same resource that useDefaultImage points to.
		imageView = new SafeDrawView(getContext(), null);
		
		if (imageUri != null)
			imageView.setImageURI(imageUri);
		else
		{
			imageView.setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), 2131165382, null));
		}

		imageView.setOnClickListener(new PreferenceClickListener(this, 1));

		// Removes the title and replaces the default buttons with custom click listeners, adding a
		// neutral button.
		paramBuilder.setTitle(null)
		.setView(imageView)
		.setPositiveButton(getPositiveButtonText(), new PositiveClickListener(this))
		.setNegativeButton(getNegativeButtonText(), new CancelClickListener())
		.setNeutralButton(2131824167, new NeutralClickListener(this));
	}

	@Override
	public final void setDefaultValue(Object paramObject)
	{
		// defaultValue keeps only the first value it is given, while each call still replaces
		// imageUri. The value must be a String.
		if (defaultValue == null)
			defaultValue = paramObject;
		imageUri = Uri.parse((String) paramObject);
		super.setDefaultValue(paramObject);
		updatePreview(null);
	}

	@Override
	public final void showDialog(Bundle paramBundle)
	{
		try
		{
			super.showDialog(paramBundle);
			// If showing the dialog fails, a toast is shown instead, and a failing toast is
			// ignored as well.
			getDialog().getWindow().setSoftInputMode(2);
		}
		catch (Exception localException)
		{
			try
			{
				Toast.makeText(getContext(), getContext().getString(2131824413), Toast.LENGTH_LONG).show();
			}
			catch (Exception fe)
			{
				
			}
		}
	}

	public static void useDefaultImage(ImagePreference preferenceImage)
	{
		preferenceImage.imageUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + 
				preferenceImage.getContext().getResources().getResourcePackageName(2131165382) + '/' + 
				preferenceImage.getContext().getResources().getResourceTypeName(2131165382) + '/' + 
				preferenceImage.getContext().getResources().getResourceEntryName(2131165382));

		preferenceImage.persistString(preferenceImage.imageUri.toString());
		preferenceImage.callChangeListener(preferenceImage.imageUri.toString());
	}

	public ImagePreference(Context paramContext, AttributeSet paramAttributeSet)
	{
		super(paramContext, paramAttributeSet);
	}
}
