/*
 * Defers one of two actions chosen by kind, casting its three untyped arguments each time it runs.
 * Kind 0 reads a key from a map and passes the value's text to a string callback. Kind 1 starts a
 * Firebase Storage upload of a local file, with listeners attached to the upload task. Any other
 * kind does nothing.
 */
package app.gemini;

import android.net.Uri;

import app.callback.SuccessForwarder;
import app.callback.FailureCallback;
import app.ui.handlers.ResultCallback;

import com.google.firebase.storage.StorageReference;
import com.pellato.weeklymealplanner.MainActivityStringCallback;

import java.io.File;
import java.util.Map;

public final class ActionRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind comes last here, unlike the other runnables in this package. The arguments must match
     * the casts of the chosen case.
     */
    public ActionRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0 -> {
                MainActivityStringCallback callback = (MainActivityStringCallback) this.first;
                Map<String, Object> dataSnapshotMap = (Map<String, Object>) this.second;
                // A missing key or a null value reaches the callback as the text "null", because
                // String.valueOf receives a null Object.
                String key = (String) this.third;

                // Get the value, convert it to a String and pass it to the callback
                String value = String.valueOf(dataSnapshotMap.get(key));
                callback.onResult(value);
            }
            case 1 -> {
                StorageReference photoRef = (StorageReference) this.first;
                File photoFile = (File) this.second;
                ResultCallback callback = (ResultCallback) this.third;

                Uri fileUri = Uri.fromFile(photoFile);

                // Failures go to callback through FailureCallback kind 0. Success reaches it
                // through two wrappers.
                photoRef.putFile(fileUri)
                        .addOnFailureListener(new FailureCallback(callback, 0))
                        .addOnSuccessListener(
                                new SuccessForwarder(1, new MultiActionFunction(callback, 1)));
            }
        }
    }
}
