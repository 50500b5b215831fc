/*
 * Passes each completed task, successful or not, to MainActivity.invokeOpenInAppReviewResult.
 */
package com.pellato.weeklymealplanner;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class TaskResultListener implements OnCompleteListener {
    @Override
    public final void onComplete(Task task) {
        MainActivity.invokeOpenInAppReviewResult(task);
    }
}
