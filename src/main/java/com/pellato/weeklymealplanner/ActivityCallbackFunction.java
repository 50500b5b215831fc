package com.pellato.weeklymealplanner;

import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * mode 0 forwards an upload result to onRecipeImageUploaded with the stored URL. Any other mode
 * removes a pending runnable. Returns the handler's result.
 */
public final class ActivityCallbackFunction implements Function1 {


    public final int mode;
    public final Object owner;
    public final Object argument;

    public ActivityCallbackFunction(int mode, Object owner, Object argument) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        switch (mode) {
            case 0:
                // argument is the URL in mode 0 and a E5.h_2 in other modes, so each cast matches
                // its mode.
                String url = (String) argument;
                Boolean bool = (Boolean) arg;
                result = MainActivity.onRecipeImageUploaded((MainActivity) owner, url, bool);
                break;
            default:
                Throwable cause = (Throwable) arg;
                // Cancels the pending runnable on the owner's handler
                Handler handler = ((d8.d_2) owner).c;
                E5.h_2 runnable = (E5.h_2) argument;
                handler.removeCallbacks(runnable);
                // Function1 must return a value, so Unit stands in when there is no result.
                result = Unit.INSTANCE;
        }
        return result;
    }
}
