/*
 * Auto-complete field that rewrites every non-null text set on it according to capitalization
 * preferences, and that survives failures while autofill structure is being built. setText loads
 * shared preferences on the first non-null text and derives capDefault from the first locale's
 * language. It then routes the text through UpperCaseConverter, LowerCaseConverter or neither.
 * forceFilter lets callers show suggestions regardless of the superclass threshold.
 */
package com.pellato.weeklymealplanner.views;

import lowercase.LowerCaseConverter;

import compat.LocaleCompat;

import app.compat2.AutofillHelper;

import uppercase.UpperCaseConverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.Locale;

public class CapAutoCompleteTextView extends MyAutoCompleteTextView {
    /**
     * False when the first locale's language is cs or sk, true for other languages; it serves as
     * the default of the cap_text pref.
     */
    public boolean capDefault;
    public SharedPreferences prefs;
    public boolean forceFilter;

    /**
     * This constructor leaves forceFilter false.
     */
    public CapAutoCompleteTextView(@NonNull MainActivity activity) {
        super(activity);
    }

    public CapAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // prefs can already be set here if the superclass constructor called setText; in that case
        // the locale-based capDefault is kept.
        if (prefs == null) {
            capDefault = true;
        }
        forceFilter = false;
    }

    @Override
    public final boolean enoughToFilter() {
        // When set, filtering runs even with fewer characters than the threshold, for example on
        // an empty field.
        if(forceFilter){
            return true;
        }
        return super.enoughToFilter();
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        if(text==null){
            super.setText(text,type);
        }else {
            if (prefs == null) {
                prefs = getContext().getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                Locale locale;
                if(Build.VERSION.SDK_INT >= 24) {
                    locale = LocaleCompat.getFirstLocale(getResources().getConfiguration().getLocales());
                }else{
                    locale = getResources().getConfiguration().locale;
                }
                capDefault = !locale.getLanguage().equals("cs") && !locale.getLanguage().equals("sk");
            }
            // cap_text false gives the raw text. cap_text true with cap_text_full true (its
            // default) uses UpperCaseConverter. cap_text true with cap_text_full false uses
            // LowerCaseConverter.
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
        // If the superclass throws, API 26+ excludes this view from autofill and calls the
        // superclass method again. Otherwise, or if that path throws, only the text is provided.
        try {
            super.onProvideStructure(structure);
        }catch(Exception e){
            try{
                if (Build.VERSION.SDK_INT >= 26) {
                    AutofillHelper.excludeFromAutofill(this);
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
