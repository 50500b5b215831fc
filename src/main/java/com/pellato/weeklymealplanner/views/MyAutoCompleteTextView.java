/*
 * Provides an auto-complete text field that keeps running when framework calls fail. Attach-state
 * listeners are wrapped so their exceptions are swallowed, and the wrappers are kept in
 * attachListeners so that removal can find them. draw retries once with a changed layer type
 * before finishing the activity or starting MainActivity. isAttachedToWindow and showDropDown both
 * treat a null, invisible or finishing context as unusable.
 */
package com.pellato.weeklymealplanner.views;

import app.compat2.MyAutoCompleteAutofillHelper;
import app.compat2.RestartingActivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStructure;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.MainActivity;

import java.util.ArrayList;
import java.util.Iterator;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView
{
	public final Context context;
	/**
	 * Holds one wrapper per addOnAttachStateChangeListener call, duplicates included.
	 */
	public final ArrayList attachListeners;
	/**
	 * True until draw has used its single layer-type retry; it is never set back.
	 */
	public boolean layerFallbackUsed;

	public static final class AttachListenerWrapper implements View.OnAttachStateChangeListener
	{
		public final OnAttachStateChangeListener listener;
		
		public AttachListenerWrapper(OnAttachStateChangeListener attachStateChangeListener)
		{
			listener = attachStateChangeListener;
		}

		@Override
		public final void onViewAttachedToWindow(View view)
		{
			try
			{
				listener.onViewAttachedToWindow(view);
			}
			catch (Exception e)
			{				
			}
		}

		@Override
		public final void onViewDetachedFromWindow(View view)
		{
			try
			{
				listener.onViewDetachedFromWindow(view);
			}
			catch (Exception e)
			{				
			}
		}
	}	

	public MyAutoCompleteTextView(Context context, AttributeSet attributeSet)
	{
		super(context, attributeSet);
		attachListeners = new ArrayList();
		layerFallbackUsed = true;
		this.context = context;
	}

	public MyAutoCompleteTextView(MainActivity mainActivity)
	{
		this(mainActivity, null);
	}

	@Override
	public final void addOnAttachStateChangeListener(OnAttachStateChangeListener listener)
	{
		AttachListenerWrapper listenerWrapper = new AttachListenerWrapper(listener);
		attachListeners.add(listenerWrapper);
		// Only the wrapper is registered, so the framework never calls the listener directly.
		super.addOnAttachStateChangeListener(listenerWrapper);
	}

	@Override
	public final void dismissDropDown()
	{
		try
		{
			super.dismissDropDown();
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public final void draw(Canvas canvas)
	{
		try
		{
			super.draw(canvas);
		}
		catch (Exception v2)
		{
			// On the first failure while hardware accelerated, the flag is cleared, the layer type
			// changed and the view redrawn. If that redraw fails too, it lands here with the flag
			// false and takes the else branch, so there is at most one retry.
			if (this.isHardwareAccelerated() && this.layerFallbackUsed)
			{
				this.layerFallbackUsed = false;
				this.setLayerType(1, null);
				this.draw(canvas);
			}
			else
			{
				Context context = this.context;
				if (context instanceof Activity)
				{
					((Activity) context).finish();
				}
				else
				{
					// A non-activity context cannot be finished, so an analytics event is logged
					// and MainActivity is started with fixed intent flags.
					FirebaseAnalytics.getInstance(context).logEvent("restart_type_18", new Bundle());
					Intent ii = new Intent(context, MainActivity.class);
					ii.setFlags(268468224);
					context.startActivity(ii);
				}
			}
		}
	}

	@Override
	public final boolean isAttachedToWindow()
	{
		boolean val = super.isAttachedToWindow();
		Context context2 = this.context;
		// context is assigned after the super constructor, so it is null if this is called during
		// construction, and that case reports not attached.
		if (context2 == null)
			return false;
		if (context2 instanceof RestartingActivity)
		{
			// For a RestartingActivity, the real attach state is overridden to false while that
			// activity is not visible.
			if (!((RestartingActivity) context2).isVisible())
				val = false;
		}
		else
		{
			if ((context2 instanceof Activity) && ((Activity) context2).isFinishing())
				return false;
		}
		return val;
	}

	@Override
	public final void onProvideAutofillStructure(ViewStructure viewStructure, int vv)
	{
		try
		{
			super.onProvideAutofillStructure(viewStructure, vv);
		}
		catch (Exception e)
		{
		}
	}

	@Override
	public void onProvideStructure(ViewStructure viewStructure)
	{
		try
		{
			super.onProvideStructure(viewStructure);
		}
		catch (Exception e)
		{
			try
			{
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) // Oreo
				{
					MyAutoCompleteAutofillHelper.excludeFromAutofill(this);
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

	@Override
	public final void removeOnAttachStateChangeListener(OnAttachStateChangeListener listener)
	{
		// Finds the first wrapper whose listener equals the given one, so a listener added twice
		// needs two removals.
		Iterator iterator = attachListeners.iterator();
		AttachListenerWrapper attachListenerWrapper;
		do
		{
			if (iterator.hasNext())
			{
				attachListenerWrapper = (AttachListenerWrapper) iterator.next();
				if (!attachListenerWrapper.listener.equals(listener))
				{
					continue;
				}
			} 
			else
			{
				attachListenerWrapper = null;
			}
			break;
		} while (true);

		// No wrapper means the listener was not added through this override, so it is handed to
		// the framework unchanged.
		if (attachListenerWrapper == null)
			super.removeOnAttachStateChangeListener(listener);
		else
		{
			super.removeOnAttachStateChangeListener(attachListenerWrapper);
			attachListeners.remove(attachListenerWrapper);
		}
	}

	@Override
	public final void showDropDown()
	{
		try
		{
			Context context2 = this.context;
			// Uses the same checks as isAttachedToWindow, so the drop-down is never shown for a
			// null, invisible or finishing context.
			if (context2 == null)
				return;
			if (context2 instanceof RestartingActivity)
			{
				if (!((RestartingActivity) context2).isVisible())
					return;
			}
			else
			{
				if ((context2 instanceof Activity) && ((Activity) context2).isFinishing())
					return;
			}
			super.showDropDown();
		}
		catch (Exception e2)
		{
		}
	}
}
