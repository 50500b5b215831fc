package com.pellato.weeklymealplanner.views;

import android.content.Context;
import android.preference.EditTextPreference;
import android.util.AttributeSet;

/**
 * Text preference for the recipe website searched first (a domain such as allrecipes.com). The
 * fragment hands the stored site in through setDefaultValue, and the summary shows it.
 */
public class WebsitePreference extends EditTextPreference {

    public WebsitePreference(Context context) {
        this(context, null);
    }

    public WebsitePreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setDefaultValue(Object defaultValue) {
        super.setDefaultValue(defaultValue);
        String site = defaultValue == null ? "" : defaultValue.toString().trim();
        setText(site);
        setSummary(site);
    }
}
