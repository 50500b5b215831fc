/*
 * Leaves one view type out of autofill; the other method does nothing.
 */
package app.compat2;

import android.view.View;

import com.pellato.weeklymealplanner.views.MyAutoCompleteTextView;

public final class MyAutoCompleteAutofillHelper {

    public static void excludeFromAutofill(MyAutoCompleteTextView myAutoCompleteTextView) {
        myAutoCompleteTextView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    /**
     * Empty body; calling it has no effect.
     */
    public static void doNothing() {}
}
