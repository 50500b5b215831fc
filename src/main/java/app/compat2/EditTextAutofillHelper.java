/*
 * Static wrappers that set three kinds of edit text, one per overload, to be left out of autofill.
 * A fourth method resets the output color space on bitmap decode options.
 */
package app.compat2;

import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

import com.pellato.weeklymealplanner.views.CapEditText;
import com.pellato.weeklymealplanner.views.MyEditText;

public final class EditTextAutofillHelper {

    public static void excludeFromAutofill(EditText editText) {
        editText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void excludeFromAutofill(CapEditText capEditText) {
        capEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void excludeFromAutofill(MyEditText myEditText) {
        myEditText.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void clearOutColorSpace(BitmapFactory.Options options) {
        // outColorSpace is filled in by a decode, so nulling it means an Options object used again
        // does not still show the previous result.
        options.outColorSpace = null;
    }
}
