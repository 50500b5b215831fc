package com.pellato.weeklymealplanner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * mode 0 forwards an upload result to onRecipeImageUploaded with the stored URL. Returns the
 * handler's result.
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
        // Function1 must return a value, so Unit stands in when there is no result.
        Object result = Unit.INSTANCE;
        switch (mode) {
            case 0:
                // argument is the URL.
                String url = (String) argument;
                Boolean bool = (Boolean) arg;
                result = MainActivity.onRecipeImageUploaded((MainActivity) owner, url, bool);
                break;
        }
        return result;
    }
}
