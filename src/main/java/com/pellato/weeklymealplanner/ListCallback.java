/*
 * Receives a list of strings from a StringListCallback source and forwards it to a MainActivity
 * handler chosen by mode: 0 goes to onMealCopyListLoaded and any other value goes to
 * onInternalShoppingListLoaded. Along with the list, the handler gets the activity, progress
 * dialog, map, view and dialog captured at construction. Both handlers take these arguments in the
 * same order, so one object shape serves both flows.
 */
package com.pellato.weeklymealplanner;

import android.app.ProgressDialog;
import android.view.View;

import java.util.HashMap;
import java.util.List;

import app.gemini.StringListCallback;

public final class ListCallback implements StringListCallback {
    public final int mode;
    public final MainActivity activity;
    public final ProgressDialog progressDialog;
    public final HashMap map;
    public final View view;
    public final androidx.appcompat.app.AlertDialog dialog;

    /**
     * mode is the last constructor argument. All other values are stored as given, with no null
     * checks.
     */
    public ListCallback(MainActivity activity, ProgressDialog progressDialog, HashMap map, View view, androidx.appcompat.app.AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.progressDialog = progressDialog;
        this.map = map;
        this.view = view;
        this.dialog = dialog;
    }

    @Override // app.gemini.StringListCallback
    public final void onStringsReady(List list) {
        switch (mode) {
            case 0: {
                View mealView = view;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                ProgressDialog progressDialog = this.progressDialog;
                HashMap mealMap = map;
                MainActivity.onMealCopyListLoaded(activity, progressDialog, mealMap, mealView, dialog, list);
                return;
            }
            default: {
                View dayView = view;
                androidx.appcompat.app.AlertDialog dialog = this.dialog;
                ProgressDialog progressDialog = this.progressDialog;
                HashMap dayMap = map;
                MainActivity.onInternalShoppingListLoaded(activity, progressDialog, dayMap, dayView, dialog, list);
                return;
            }
        }
    }
}
