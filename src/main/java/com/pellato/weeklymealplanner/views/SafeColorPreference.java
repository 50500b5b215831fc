package com.pellato.weeklymealplanner.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.pellato.weeklymealplanner.R;
import com.rarepebble.colorpicker.ColorPickerView;

import app.compat2.DelayedFocusRunnable;
import app.compat2.PreferenceClickListener;

/**
 * Colour preference: a swatch in the preference row and a colour picker dialog, stored as an int
 * colour. The fragment hands the current colour in through setDefaultValue; the neutral button
 * resets to the colour given as android:defaultValue. A dialog that can't be shown gives a toast
 * instead of a crash.
 */
public class SafeColorPreference extends DialogPreference {
    // Set from android:defaultValue while the preference is constructed, so it has no initializer.
    public Integer defaultColor;
    public int color = Color.GRAY;
    public View swatch;

    public SafeColorPreference(Context context) {
        this(context, null);
    }

    public SafeColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPositiveButtonText(context.getString(R.string.ok));
        setNegativeButtonText(context.getString(R.string.cancel));
    }

    /** Called by the picker dialog's positive button. */
    public static void onColorPicked(SafeColorPreference preference, ColorPickerView picker) {
        preference.applyColor(picker.getColor());
    }

    /** Called by the picker dialog's neutral button. */
    public static void resetColor(SafeColorPreference preference) {
        if (preference.defaultColor != null) {
            preference.applyColor(preference.defaultColor);
        }
    }

    /** Stored and shown only if the change listener accepts the colour. */
    public final void applyColor(int newColor) {
        if (callChangeListener(newColor)) {
            color = newColor;
            persistInt(newColor);
            updateSwatch();
        }
    }

    public final void updateSwatch() {
        if (swatch != null) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            drawable.setColor(color);
            drawable.setStroke(dp(1), Color.GRAY);
            swatch.setBackground(drawable);
            swatch.setAlpha(isEnabled() ? 1f : 0.3f);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics());
    }

    @Override
    public Object onGetDefaultValue(TypedArray a, int index) {
        defaultColor = a.getColor(index, Color.GRAY);
        return defaultColor;
    }

    @Override
    public void onSetInitialValue(boolean restorePersistedValue, Object defaultValue) {
        color = restorePersistedValue ? getPersistedInt(color) : defaultValue instanceof Integer ? (Integer) defaultValue : color;
        updateSwatch();
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
        if (defaultValue instanceof Integer) {
            color = (Integer) defaultValue;
            updateSwatch();
        }
    }

    @Override
    public void onBindView(View view) {
        super.onBindView(view);
        LinearLayout frame = view.findViewById(android.R.id.widget_frame);
        if (frame != null) {
            frame.setVisibility(View.VISIBLE);
            frame.removeAllViews();
            swatch = new View(getContext());
            frame.addView(swatch, new LinearLayout.LayoutParams(dp(32), dp(32)));
            updateSwatch();
        }
    }

    @Override
    public void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        super.onPrepareDialogBuilder(builder);
        ColorPickerView picker = new ColorPickerView(getContext());
        picker.setColor(color);
        builder.setView(picker)
                .setPositiveButton(getPositiveButtonText(), new DelayedFocusRunnable(this, picker))
                .setNegativeButton(getNegativeButtonText(), null);
        if (defaultColor != null) {
            builder.setNeutralButton(R.string.reset, new PreferenceClickListener(this));
        }
    }

    @Override
    public void showDialog(Bundle state) {
        try {
            super.showDialog(state);
        } catch (Exception e) {
            Toast.makeText(getContext(), R.string.something_went_wrong, Toast.LENGTH_LONG).show();
        }
    }
}
