/*
 * Forwards each string received through ResponseCallback to MainActivity.onItemChosen, adding the
 * index and activity stored at construction.
 */
package com.pellato.weeklymealplanner;

import app.gemini.ResponseCallback;

public final class MainActivityStringCallback implements ResponseCallback {

    public final MainActivity activity;
    /**
     * Passed first to onItemChosen, ahead of the activity and the string.
     */
    public final int index;

    public MainActivityStringCallback(final MainActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onResponse(final String string) {
        com.pellato.weeklymealplanner.MainActivity.onItemChosen(index,
                this.activity, string);
    }
}
