/*
 * Shows a settings screen during onboarding: a first-day-of-week spinner and five switches, each
 * saving its choice to the app's shared preferences file through its listener. Everything in
 * onCreate runs inside one try, so any exception there closes the activity rather than leaving a
 * half-built screen.
 */
package com.pellato.weeklymealplanner;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.material.switchmaterial.SwitchMaterial;

import app.compat2.SafeArrayAdapter;
import app.compat2.ThemedActivity;
import app.ingredients.SettingToggleListener;
import app.listeners.CheckChangeListener;
import app.listeners.CheckChangeListener2;
import app.listeners.ClickDispatcher;
import app.listeners.MultiActionClickListener3;
import compat.LocaleCompat;

import java.time.temporal.WeekFields;

public class OnboardingSettingsActivity extends ThemedActivity {

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setContentView(2131427371);
            final SharedPreferences prefs = getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE);
            TextView doneButton = this.findViewById(R.id.button_skip);
            doneButton.setOnClickListener(new MultiActionClickListener3(this, 2));
            // Looked up by the same id as doneButton, so it is the same view that receives the
            // skip text.
            TextView skipLabel = this.findViewById(R.id.button_skip);
            // Strips the <u> and </u> tags so the label shows as plain text.
            String withoutClosingTag = this.getString(2131824690).replace("</u>", "");
            String skipText = withoutClosingTag.replace("<u>", "");
            skipLabel.setText(skipText);
            View settingsReturnButton = this.findViewById(R.id.button_moresettings);
            settingsReturnButton.setOnClickListener(new ClickDispatcher(this, 6));
            Spinner spinner = this.findViewById(R.id.settings_firstdayofweek);
            // Seven entries, one per weekday; their positions are the values stored under the
            // preference key below.
            String[] items = new String[] {
                    this.getString(2131822991),
                    this.getString(2131824664),
                    this.getString(2131824770),
                    this.getString(2131824600),
                    this.getString(2131821623),
                    this.getString(2131824264),
                    this.getString(2131824532)
            };
            ArrayAdapter adapter = new SafeArrayAdapter<>(this, 2131427649, items);
            adapter.setDropDownViewResource(2131427648);
            spinner.setAdapter(adapter);
            try {
                // Preselect the first day of the week of the device locale
                int index = WeekFields.of(Build.VERSION.SDK_INT >= 24
                        ? LocaleCompat.firstLocale(getResources().getConfiguration().getLocales())
                        : getResources().getConfiguration().locale).getFirstDayOfWeek().getValue() - 1;
                spinner.setSelection(index);
            } catch (Exception e) {
                // Any failure resolving the locale falls back to the first entry.
                spinner.setSelection(0);
            }
            // Each selection stores the chosen position as an int.
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    prefs.edit().putInt(OnboardingSettingsActivity.this.getString(2131820544), position).apply();
                }

                @Override
                public final void onNothingSelected(AdapterView<?> parent) {
                }
            });
            SwitchMaterial switch9 = findViewById(R.id.view);
            SwitchMaterial switch8 = findViewById(R.id.view_1);
            SwitchMaterial switch7 = findViewById(R.id.view_2);
            SwitchMaterial switch6 = findViewById(R.id.view_3);
            SwitchMaterial switch5 = findViewById(R.id.view_4);
            // All five switches start on, and their listeners are attached only afterwards, so
            // these initial changes trigger no preference writes.
            switch9.setChecked(true);
            switch8.setChecked(true);
            switch7.setChecked(true);
            switch6.setChecked(true);
            switch5.setChecked(true);
            // Every listener gets the preferences; this one writes the switch state directly
            // through MultiToggleListener's default branch.
            switch9.setOnCheckedChangeListener(new MultiToggleListener(2, this, prefs));
            switch8.setOnCheckedChangeListener(new CheckChangeListener2(2, this, prefs));
            switch7.setOnCheckedChangeListener(new CheckedChangeHandler(1, this, prefs));
            switch6.setOnCheckedChangeListener(new CheckChangeListener(3, this, prefs));
            switch5.setOnCheckedChangeListener(new SettingToggleListener(prefs, 1));
        } catch (Exception e) {
            this.finish();
        }
    }

}
