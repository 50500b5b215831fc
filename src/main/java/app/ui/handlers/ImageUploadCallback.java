package app.ui.handlers;

import app.popup.BitmapCallback;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.appcheck.AppCheckToken;
import com.google.firebase.appcheck.internal.DefaultFirebaseAppCheck;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;
import com.google.firebase.ktx.Firebase;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.google.firebase.storage.ktx.StorageKt;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import java.io.File;
import java.util.concurrent.Callable;

import app.sync.SyncGuard;

import app.database.OpenHelper;

import app.jobs.JobContext;

import app.database.framework.FrameworkOpenHelper;

import app.scheduling.DialogDeleteListener;

import app.auth.UploadFailureListener;

import app.callback.AuthSuccessListener;
import app.callback.DelayedInvoker;
import app.callback.ImageStoreHandler;

import app.internal.Intrinsics;

/**
 * One class serves several callback interfaces, and target's type depends on the method used.
 * onBitmap() expects a CommunityDetailActivity and then(Object) a DefaultFirebaseAppCheck.
 * then(Task) expects a Callable, createOpenHelper() a Context and processItems() a
 * DialogDeleteListener.
 */
public final class ImageUploadCallback implements BitmapCallback, SyncGuard.TaskListener, OpenHelper.Factory, SuccessContinuation, Continuation {
    public final Object target;

    public ImageUploadCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        int defaultIndex = CommunityDetailActivity.DEFAULT_INDEX;
        // A null bitmap does nothing. A null photoPath also skips the upload without any message.
        if (bitmap != null) {
            String obj;
            CommunityDetailActivity communityDetailActivity = (CommunityDetailActivity) this.target;
            String str = communityDetailActivity.isQuestion ? "question" : "suggestion";
            if (communityDetailActivity.isQuestion) {
                CommunityActivity.Question question = communityDetailActivity.question;
                if (question != null) {
                    obj = question.getId();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("question");
                    throw null;
                }
            } else {
                CommunityActivity.Suggestion suggestion = communityDetailActivity.suggestion;
                if (suggestion != null) {
                    obj = suggestion.getId();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("suggestion");
                    throw null;
                }
            }
            String str3 = communityDetailActivity.photoPath;
            if (str3 != null) {
                File file = new File(str3);
                String str4 = communityDetailActivity.language;
                if (str4 != null) {
                    String str5 = communityDetailActivity.photoPath;
                    Intrinsics.checkNotNull(str5);
                    UploadResultCallback uploadListener = new UploadResultCallback(communityDetailActivity, 0);
                    Intrinsics.checkNotNullParameter(obj, "communityUid");
                    String fileName = ImageStoreHandler.getFileName(str5);
                    StorageReference reference = StorageKt.getStorage(Firebase.INSTANCE).getReference();
                    Intrinsics.checkNotNullExpressionValue(reference, "getReference(...)");
                    StorageReference storageRef = reference.child("community/" + str + "/" + str4 + "/" + obj + "/" + fileName);
                    Intrinsics.checkNotNullExpressionValue(storageRef, "child(...)");
                    StorageTask uploadTask = storageRef.putFile(Uri.fromFile(file));
                    Intrinsics.checkNotNullExpressionValue(uploadTask, "putFile(...)");
                    // Both the failure listener and the success path report to the same
                    // UploadResultCallback. Success goes through a DelayedInvoker.
                    uploadTask.addOnFailureListener(new UploadFailureListener(storageRef, file, uploadListener, 1)).addOnSuccessListener(new AuthSuccessListener(new DelayedInvoker(uploadListener, 0), 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("language");
                    throw null;
                }
            }
        }
    }

    @Override
    public final Task then(Object obj) {
        return DefaultFirebaseAppCheck.c((DefaultFirebaseAppCheck) this.target, (AppCheckToken) obj);
    }

    @Override
    public final Object then(Task task) {
        return CrashlyticsWorker.f((Callable) this.target, task);
    }

    @Override
    public OpenHelper createOpenHelper(OpenHelper.Configuration configuration) {
        Context context = (Context) this.target;
        OpenHelper.Callback callback = configuration.callback;
        Intrinsics.checkNotNullParameter(callback, "callback");
        String str = configuration.name;
        // A null or empty name is rejected, because a database without a name cannot be placed in
        // the no-backup directory.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("Must set a non-null database name to a configuration that uses the no backup directory.");
        } else {
            return new FrameworkOpenHelper(context, str, callback, true, true);
        }
    }

    @Override
    public Object processItems() {
        DialogDeleteListener dialogDeleteListener = (DialogDeleteListener) this.target;
        // Every active item is scheduled with the value 1. The returned null is the task's result.
        for (JobContext project : dialogDeleteListener.repository.getActiveItems()) {
            dialogDeleteListener.scheduler.schedule(project, 1);
        }
        return null;
    }
}
