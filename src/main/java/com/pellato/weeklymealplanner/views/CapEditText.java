/*
 * Edit text that rewrites each non-null text set on it according to the cap_text and cap_text_full
 * preferences, with a default that depends on the locale. setText loads the preferences on first
 * use and picks UpperCaseConverter, LowerCaseConverter or the raw text, and onProvideStructure
 * keeps autofill failures from escaping.
 */
package com.pellato.weeklymealplanner.views;

import uppercase.UpperCaseConverter;

import lowercase.LowerCaseConverter;

import compat.LocaleCompat;

import app.compat2.EditTextAutofillHelper;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.widget.TextView;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.Locale;

import androidx.appcompat.widget.AppCompatEditText;

public class CapEditText extends AppCompatEditText {
    /**
     * This initializer runs after the superclass constructor, so it replaces any value an earlier
     * setText call set, until the next lazy load.
     */
    public boolean capDefault = true;
    public SharedPreferences prefs;

    public CapEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clearing prefs makes the next non-null setText reload the preferences and recompute
        // capDefault from the locale.
        prefs = null;
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type){
        if(text==null){
            super.setText(text,type);
        }else {
            if (prefs == null) {
                prefs = getContext().getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                Locale locale;
                if(Build.VERSION.SDK_INT >= 24){
                    locale = LocaleCompat.getFirstLocale(getResources().getConfiguration().getLocales());
                }else{
                    locale = getResources().getConfiguration().locale;
                }
                capDefault = !locale.getLanguage().equals("cs") && !locale.getLanguage().equals("sk");
            }
            // Example: with locale cs and no stored cap_text, capDefault is false, so
            // firstLetterCap is false and the text is set unchanged.
            boolean firstLetterCap = prefs == null || prefs.getBoolean("cap_text", capDefault);
            boolean capFullText = firstLetterCap && prefs != null && prefs.getBoolean("cap_text_full", true);
            if (capFullText) {
                super.setText(UpperCaseConverter.convert(text.toString()), type);
            } else if (firstLetterCap) {
                super.setText(LowerCaseConverter.convert(text.toString()), type);
            } else {
                super.setText(text, type);
            }
        }
    }

    @Override
    public final void onProvideStructure(ViewStructure structure) {
        // On a superclass failure, API 26+ excludes this view from autofill and calls the
        // superclass method again. Otherwise only the text is provided.
        try {
            super.onProvideStructure(structure);
        }catch(Exception e){
            try{
                if (Build.VERSION.SDK_INT >= 26) {
                    EditTextAutofillHelper.excludeFromAutofill(this);
                    super.onProvideStructure(structure);
                }else {
                    structure.setText(getText());
                }
            }catch(Exception ex){
                structure.setText(getText());
            }
        }
    }
}
