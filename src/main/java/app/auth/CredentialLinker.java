package app.auth;

import app.ingredients.FilterDialogFragment;
import app.ingredients.RowActionClickListener;
import app.ingredients.RowDeleteClickListener;
import app.ingredients.SectionActionClickListener;
import app.ui.handlers.ResultCallback;
import app.popup.BitmapCallback;
import app.callback.ImageStoreHandler;
import app.gemini.TaskRunner;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import N1.M_2;
import N1.u_2;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.AuthCredential;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import java.io.File;

/**
 * Holds two untyped values whose meaning depends on which interface method is called; each method
 * casts first and second to its own types, so an instance works only for the method its values
 * match.
 */
public final class CredentialLinker implements S2.b_2.a_2, Continuation, Deferred.DeferredHandler, BitmapCallback {
    public final Object first;
    public final Object second;

    public CredentialLinker(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    public void initialize() {
        String key = (String) this.second;
        boolean featureEnabled = false;
        // Every throwable below goes to h2.a_2.a and is not propagated to the caller.
        if (h2.a_2.b(R1.b_2.class)) {
            return;
        }
        try {
            c2.s_2 settings = (c2.s_2) this.first;
            boolean settingsEnabled = true;
            // A null settings object counts as disabled.
            if (settings == null || !settings.h) {
                settingsEnabled = false;
            }
            u_2 executorProvider = u_2.a;
            M_2 manager = M_2.a;
            if (!h2.a_2.b(M_2.class)) {
                try {
                    M_2.a.e();
                    // featureEnabled stays false if M_2 is flagged or if this call throws.
                    featureEnabled = M_2.h.a();
                } catch (Throwable throwable) {
                    h2.a_2.a(throwable, M_2.class);
                }
            }
            if (settingsEnabled && featureEnabled) {
                R1.b_2 instance = R1.b_2.a;
                instance.getClass();
                if (h2.a_2.b(instance)) {
                    return;
                }
                try {
                    // Only schedule the task once
                    if (R1.b_2.h) {
                        return;
                    }
                    // The flag is set before the task is submitted, so a second call returns early
                    // even while the first task is still queued.
                    R1.b_2.h = true;
                    u_2.c().execute(new TaskRunner(key, 6));
                } catch (Throwable throwable) {
                    h2.a_2.a(throwable, instance);
                }
            }
        } catch (Throwable throwable) {
            h2.a_2.a(throwable, R1.b_2.class);
        }
    }

    @Override // S2.b_2.a_2
    public Object f() {
        ((Q2.j_2) this.first).c.l((Iterable) this.second);
        return null;
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) this.first;
        filterDialogFragment.getClass();
        ImageView imageView = (ImageView) this.second;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // indexOf runs before currentRow may be replaced, because arrays compare by identity
            // and a new array would not be found in rows.
            int indexOf = filterDialogFragment.rows.indexOf(filterDialogFragment.currentRow);
            String[] row = filterDialogFragment.currentRow;
            // Pad the row to five columns and store the image path in the last one
            if (row.length == 2) {
                filterDialogFragment.currentRow = new String[]{row[0], row[1], "", "", filterDialogFragment.imagePath};
            } else if (row.length == 3) {
                filterDialogFragment.currentRow = new String[]{row[0], row[1], row[2], "", filterDialogFragment.imagePath};
            } else if (row.length == 4) {
                filterDialogFragment.currentRow = new String[]{row[0], row[1], row[2], row[3], filterDialogFragment.imagePath};
            } else {
                row[4] = filterDialogFragment.imagePath;
            }
            try {
                // If currentRow was not in rows, indexOf is -1 and set throws; the image view is
                // then hidden, but the row is still bound, uploaded and saved.
                filterDialogFragment.rows.set(indexOf, filterDialogFragment.currentRow);
            } catch (Exception e) {
                try {
                    imageView.setVisibility(8);
                } catch (Exception ignored) {
                }
            }
            String[] updatedRow = filterDialogFragment.currentRow;
            View view = filterDialogFragment.currentRowView;
            TextView textView = (TextView) view.findViewById(2131231357);
            TextView textView2 = (TextView) view.findViewById(2131231838);
            ((ImageView) view.findViewById(2131231117)).setOnClickListener(new SectionActionClickListener(filterDialogFragment, updatedRow, view, 0));
            textView.setOnClickListener(new RowActionClickListener(filterDialogFragment, updatedRow, view, 2));
            textView2.setOnClickListener(new RowDeleteClickListener(filterDialogFragment, updatedRow, view, 2));
            filterDialogFragment.bindRow(updatedRow, view, true);
            filterDialogFragment.bindRowDetails(updatedRow, view);
            // The upload runs only when the activity has a non-empty uid; otherwise compressFile
            // is called instead.
            if (filterDialogFragment.getActivity() != null && ((ShoppingList) filterDialogFragment.getActivity()).uid != null && ((ShoppingList) filterDialogFragment.getActivity()).uid.length() > 0) {
                ImageStoreHandler.uploadSharedFile(filterDialogFragment.getActivity(), ((ShoppingList) filterDialogFragment.getActivity()).uid, filterDialogFragment.imagePath, new File(filterDialogFragment.imagePath), new ResultCallback(filterDialogFragment, 1));
            } else {
                ImageStoreHandler.compressFile(filterDialogFragment.getActivity(), new File(filterDialogFragment.imagePath));
            }
            // The key is the row's first column in lowercase, so names that differ only in case
            // share one image path.
            filterDialogFragment.imagePaths.put(filterDialogFragment.currentRow[0].toLowerCase(), filterDialogFragment.imagePath);
            filterDialogFragment.saveRows();
            return;
        }
        // A null bitmap hides the image view and leaves the rows unchanged.
        imageView.setVisibility(8);
    }

    @Override // com.google.firebase.inject.Deferred.DeferredHandler
    public void handle(Provider provider) {
        ((Deferred.DeferredHandler) this.first).handle(provider);
        ((Deferred.DeferredHandler) this.second).handle(provider);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        // If the task failed, getResult rethrows its exception, and that fails the continuation.
        AuthResult authResult = (AuthResult) task.getResult(Exception.class);
        AuthCredential authCredential = (AuthCredential) this.first;
        // Without a credential the sign-in result passes through unchanged; otherwise the user is
        // linked to the credential and a failure listener tagged "WBPasswordHandler" is attached.
        return authCredential == null ? Tasks.forResult(authResult) : authResult.getUser().linkWithCredential(authCredential).continueWithTask(new s2.l_2((q2.g_2) this.second)).addOnFailureListener(new y2.f_2("WBPasswordHandler", "linkWithCredential+merge failed."));
    }
}
