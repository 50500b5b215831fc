/*
 * Static wrappers that each make one framework call with fixed arguments. Two take app-specific
 * views and leave them out of autofill, one clears the preferred color space on bitmap decode
 * options, and one sets the storage-not-low requirement on a job builder.
 */
package app.compat2;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.view.View;

import com.pellato.weeklymealplanner.views.CapAutoCompleteTextView;
import com.pellato.weeklymealplanner.views.MyCheckedTextView;

public final class AutofillHelper {

    public static void excludeFromAutofill(CapAutoCompleteTextView myCapAutoCompleteTextView) {
        // IMPORTANT_FOR_AUTOFILL_NO leaves this view out of autofill, but its descendants can
        // still be considered.
        myCapAutoCompleteTextView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void excludeFromAutofill(MyCheckedTextView myCheckedTextView) {
        myCheckedTextView.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void clearPreferredColorSpace(BitmapFactory.Options options) {
        options.inPreferredColorSpace = null;
    }

    public static void applyStorageNotLow(JobInfo.Builder builder, boolean required) {
        // When required is true, the job waits until device storage is not low.
        builder.setRequiresStorageNotLow(required);
    }
}
