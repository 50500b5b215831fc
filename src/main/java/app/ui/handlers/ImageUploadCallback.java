package app.ui.handlers;

import app.callback.AuthSuccessListener;
import app.callback.DelayedInvoker;
import app.callback.ImageStoreHandler;
import app.callback.ImageUploadFailureListener;
import app.popup.BitmapCallback;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.StorageTask;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

/**
 * Uploads the decoded photo of a CommunityDetailActivity (the target) to the community storage;
 * ResultCallback type 0 records the attachment once the upload succeeded.
 */
public final class ImageUploadCallback implements BitmapCallback {
    /**
     * Must be a CommunityDetailActivity, since onBitmap casts it to one.
     */
    public final Object target;

    public ImageUploadCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onBitmap(Bitmap bitmap) {
        int defaultIndex = CommunityDetailActivity.DEFAULT_INDEX;
        // A null bitmap means decoding failed, and no upload starts.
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
            // A null photoPath skips the upload silently, unlike a null question, suggestion or
            // language, which throws.
            String str3 = communityDetailActivity.photoPath;
            if (str3 != null) {
                File file = new File(str3);
                String str4 = communityDetailActivity.language;
                if (str4 != null) {
                    String str5 = communityDetailActivity.photoPath;
                    // photoPath is read a second time here, and this check throws if it has become
                    // null since the first read.
                    Intrinsics.checkNotNull(str5);
                    ResultCallback uploadListener = new ResultCallback(communityDetailActivity, 0);
                    Intrinsics.checkNotNullParameter(obj, "communityUid");
                    String fileName = ImageStoreHandler.getFileName(str5);
                    StorageReference reference = FirebaseStorage.getInstance().getReference();
                    Intrinsics.checkNotNullExpressionValue(reference, "getReference(...)");
                    // For example, a question with id "abc", language "en" and file name "p.jpg"
                    // maps to "community/question/en/abc/p.jpg".
                    StorageReference storageRef = reference.child("community/" + str + "/" + str4 + "/" + obj + "/" + fileName);
                    Intrinsics.checkNotNullExpressionValue(storageRef, "child(...)");
                    StorageTask uploadTask = storageRef.putFile(Uri.fromFile(file));
                    Intrinsics.checkNotNullExpressionValue(uploadTask, "putFile(...)");
                    // The failure listener receives the reference, the local file and the
                    // ResultCallback; on success, the same ResultCallback is called through
                    // DelayedInvoker (kind 0), wrapped in AuthSuccessListener (kind 0).
                    uploadTask.addOnFailureListener(new ImageUploadFailureListener(storageRef, file, uploadListener)).addOnSuccessListener(new AuthSuccessListener(new DelayedInvoker(uploadListener, 0), 0));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("language");
                    throw null;
                }
            }
        }
    }
}
