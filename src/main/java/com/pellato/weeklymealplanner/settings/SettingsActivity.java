package com.pellato.weeklymealplanner.settings;

import android.app.Fragment;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.views.ImagePreference;

import app.compat2.ThemedActivity;
import app.recipes.detail.ActivityCallbacks;

/**
 * Hosts SettingsFragment; a preference naming a fragment (the notification settings) replaces it,
 * and Back returns. service picks the background image for the ImagePreference that asked, which
 * ActivityCallbacks loads into it.
 */
public class SettingsActivity extends ThemedActivity implements PreferenceFragment.OnPreferenceStartFragmentCallback {
    public ImagePreference imagePreference;
    public ActivityResultLauncher<String> service;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        service = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityCallbacks(this));
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().replace(R.id.settings_container, new SettingsFragment()).commit();
        }
    }

    @Override
    public boolean onPreferenceStartFragment(PreferenceFragment caller, Preference pref) {
        Fragment fragment = Fragment.instantiate(this, pref.getFragment(), pref.getExtras());
        getFragmentManager().beginTransaction().replace(R.id.settings_container, fragment).addToBackStack(null).commit();
        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Back pops the notification settings first (Activity pops the framework fragments).
        onBackPressed();
        return true;
    }

    /** The preference the picked image is for (the same field as imagePreference). */
    public ImagePreference getMSelectedPreference() {
        return imagePreference;
    }

    public void setMSelectedPreference(ImagePreference preference) {
        imagePreference = preference;
    }
}
