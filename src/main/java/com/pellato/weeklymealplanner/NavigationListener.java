/*
 * Listener used for both app events and bottom navigation. Mode 0 sends events to
 * MainActivity.invokeShowTooltip7 and other modes send them to showTooltipStep, while navigation
 * selections always go to onMenuItemSelected.
 */
package com.pellato.weeklymealplanner;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class NavigationListener implements events.AppEvent.EventListener2, BottomNavigationView.OnNavigationItemSelectedListener {
    public final int mode;
    public final MainActivity activity;

    public NavigationListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onSelection(events.AppEvent event) {
        switch (this.mode) {
            case 0:
                MainActivity.invokeShowTooltip7(this.activity, event);
                return;
            default:
                MainActivity.showTooltipStep(this.activity, event);
                return;
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // The returned boolean decides whether BottomNavigationView shows the item as selected.
        return MainActivity.onMenuItemSelected(this.activity, item);
    }
}
