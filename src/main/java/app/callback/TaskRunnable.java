/*
 * Kind 0 uploads a local file to Firebase Storage, using target as the StorageReference, payload
 * as the File, and callback as the Function1 told of the outcome. Other kinds do nothing.
 */
package app.callback;

import app.auth.FailureHandler;
import app.callbacks2.TokenResultListener;
import app.ui.handlers.QuestionFilterFunction;

import android.net.Uri;

import com.google.firebase.storage.StorageReference;

import java.io.File;

import kotlin.jvm.functions.Function1;

public final class TaskRunnable implements Runnable {
    public final Object callback;
    public final int kind;
    public final Object payload;

    public final Object target;

    public TaskRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.target = obj;
        this.payload = obj2;
        this.callback = obj3;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ((StorageReference) this.target).putFile(Uri.fromFile((File) this.payload)).addOnFailureListener(new FailureHandler((Function1) this.callback, 1)).addOnSuccessListener(new TokenResultListener(new QuestionFilterFunction((Function1) this.callback, 1), 1));
                return;
        }
    }
}
