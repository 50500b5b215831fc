/*
 * Reacts to a failed Firebase Storage task by scheduling a DeferredActionTask of kind 1, built
 * from the same reference, file and callback, on the main looper one second later. The exception
 * is only null-checked, and the callback is not told of the failure here.
 */
package app.callback;

import app.listeners.DeferredActionTask;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RetryUploadFailureListener implements OnFailureListener {
    public final Function1 callback;
    public final File file;
    public final StorageReference reference;

    public RetryUploadFailureListener(StorageReference reference, File file, Function1 callback) {
        this.reference = reference;
        this.file = file;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        Intrinsics.checkNotNullParameter(exc, "it");
        new Handler(Looper.getMainLooper()).postDelayed(new DeferredActionTask(this.reference, this.file, this.callback, 1), 1000L);
    }
}
