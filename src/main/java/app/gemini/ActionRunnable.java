package app.gemini;

import android.net.Uri;

import androidx.emoji2.text.EmojiCompatInitializer;

import app.callback.SuccessForwarder;
import app.tasks.FailureForwarder;
import app.ui.handlers.ResultCallback;

import com.google.firebase.storage.StorageReference;
import com.pellato.weeklymealplanner.MainActivityStringCallback;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActionRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Always kind 2. The block in third runs unless the flag in first is already set, and the
     * result or error goes to second.
     */
    public ActionRunnable(AtomicBoolean first, x.b_2.a_2 second, Q7.a_2 third) {
        kind = 2;
        this.first = first;
        this.second = second;
        this.third = (R7.m_2) third;
    }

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
                String key = (String) this.third;

                // Get the value, convert it to a String and pass it to the callback
                String value = String.valueOf(dataSnapshotMap.get(key));
                // value is never null. A missing key or a null value becomes the text "null".
                callback.onResult(value);
            }
            case 1 -> {
                StorageReference photoRef = (StorageReference) this.first;
                File photoFile = (File) this.second;
                ResultCallback callback = (ResultCallback) this.third;

                Uri fileUri = Uri.fromFile(photoFile);

                // Failures go to callback through FailureForwarder kind 2. Success reaches it
                // through two wrappers.
                photoRef.putFile(fileUri)
                        .addOnFailureListener(new FailureForwarder(callback, 2))
                        .addOnSuccessListener(
                                new SuccessForwarder(1, new MultiActionFunction(callback, 1)));
            }
            case 2 -> This_run();
            default -> DB_run();
        }
    }

    private void This_run() {
        AtomicBoolean started = (AtomicBoolean) this.first;
        x.b_2.a_2 callback = (x.b_2.a_2) this.second;
        R7.m_2 block = (R7.m_2) this.third;

        // Nothing here sets started, so the block can run again if this runnable runs twice.
        if (started.get()) return;

        try {
            callback.a(((Q7.a_2) block).invoke());
        } catch (Throwable t) {
            // Any Throwable from the block, including errors, goes to callback.b instead of
            // propagating.
            callback.b(t);
        }
    }

    private void DB_run() {
        EmojiCompatInitializer.c_2 initializer = (EmojiCompatInitializer.c_2) this.first;
        androidx.emoji2.text.c_2.h_2 listenerWrapper = (androidx.emoji2.text.c_2.h_2) this.second;
        ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;

        try {
            androidx.emoji2.text.c_2.c_3 config = androidx.emoji2.text.a_2.a(initializer.a);

            if (config != null) {
                androidx.emoji2.text.e_2.b_2 sourceDispatcher = (androidx.emoji2.text.e_2.b_2) config.a;

                // Hand the executor to the loader before starting the load
                synchronized (sourceDispatcher.d) {
                    // The executor is set under sourceDispatcher.d before the load starts.
                    sourceDispatcher.f = executor;
                }

                androidx.emoji2.text.d_2 callback = new androidx.emoji2.text.d_2(listenerWrapper, executor);

                config.a.a(callback);

            } else {
                // Thrown so the catch below reports it to listenerWrapper and shuts the executor
                // down.
                throw new RuntimeException("EmojiCompat font provider not available on this device.");
            }

        } catch (Throwable t) {
            listenerWrapper.a(t);
            // The executor is shut down only on failure. On success the callback keeps using it.
            executor.shutdown();
        }
    }
}
