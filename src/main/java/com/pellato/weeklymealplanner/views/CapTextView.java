/*
 * Text view that keeps the text exactly as given while displaying it converted according to the
 * cap_text and cap_text_full preferences. setText stores the raw input in currentText and then
 * picks UpperCaseConverter, LowerCaseConverter or no change. getText returns that stored raw
 * value.
 */
package com.pellato.weeklymealplanner.views;

import compat.LocaleCompat;

import lowercase.LowerCaseConverter;

import uppercase.UpperCaseConverter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewStructure;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.compat2.ReceiverAutofillHelper;

import com.pellato.weeklymealplanner.MainActivity;

import java.util.Locale;

public class CapTextView extends AppCompatTextView {
    public boolean capDefault;
    public SharedPreferences prefs;
    /**
     * Holds the text exactly as passed to setText, before any conversion, null included.
     */
    public CharSequence currentText;

    public CapTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    @Override
    public CharSequence getText() {
        // Returns the unconverted input rather than the displayed text, so callers and the
        // autofill fallback see the original casing; it is null until setText first runs.
        return this.currentText;
    }

    @Override
    public final void setText(CharSequence text, TextView.BufferType type) {
        // Stored before the null check, so getText reflects every call, including clears.
        this.currentText = text;
        if(text==null) {
            super.setText(text,type);
        }else{
            if(prefs==null) {
                prefs = getContext().getSharedPreferences(MainActivity.sharedPrefFile,
                        Context.MODE_PRIVATE);
                Locale locale;
                if(Build.VERSION.SDK_INT >= 24){
                    locale = LocaleCompat.getFirstLocale(getResources().getConfiguration().getLocales());
                }else{
                    locale = getResources().getConfiguration().locale;
                }
                // Example: a first locale of sk gives capDefault false, so without a stored
                // cap_text the text is shown unchanged.
                capDefault = !locale.getLanguage().equals("cs") && !locale.getLanguage().equals("sk");

            }
            boolean firstLetterCap = prefs==null||prefs.getBoolean("cap_text",capDefault);
            boolean capFullText = firstLetterCap&&prefs!=null&&prefs.getBoolean("cap_text_full",true);
            if (capFullText) {
                super.setText(UpperCaseConverter.convert(text.toString()),type);
            } else if (firstLetterCap) {
                super.setText(LowerCaseConverter.convert(text.toString()),type);
            } else {
                super.setText(text,type);
            }
        }
    }

    /**
     * On a superclass failure, API 26+ excludes this view from autofill and calls the superclass
     * method again. Otherwise only the stored text is provided.
     */
    @Override
    public final void onProvideStructure(ViewStructure structure) {
        try {
            super.onProvideStructure(structure);
        }catch(Exception e){
            try{
                if (Build.VERSION.SDK_INT >= 26) {
                    ReceiverAutofillHelper.excludeFromAutofill(this);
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
