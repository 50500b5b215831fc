package app.callback;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.jvm.functions.Function1;

/**
 * A failed upload is tried once more one second later, as failed downloads are by
 * RetryUploadFailureListener. The second try reports true or false to the callback.
 */
public final class ImageUploadFailureListener implements OnFailureListener {
    public final StorageReference reference;
    public final File file;
    public final Function1 callback;

    public ImageUploadFailureListener(StorageReference reference, File file, Function1 callback) {
        this.reference = reference;
        this.file = file;
        this.callback = callback;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                reference.putFile(Uri.fromFile(file))
                        .addOnSuccessListener(result -> callback.invoke(Boolean.TRUE))
                        .addOnFailureListener(new FailureCallback(callback, 1));
            }
        }, 1000L);
    }
}
