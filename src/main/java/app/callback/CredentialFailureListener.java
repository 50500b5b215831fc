package app.callback;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 reports false. Other kinds report a failed public key credential creation to the
 * activity's result receiver.
 */
public final class CredentialFailureListener implements OnFailureListener {
    public final int kind;

    public final Object target;

    public CredentialFailureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception exc) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(exc, "it");
                ((Function1) this.target).invoke(Boolean.FALSE);
                return;
            default:
                int i = HiddenActivity.c;
                HiddenActivity activity = (HiddenActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(exc, "e");
                String errorType = "CREATE_UNKNOWN";
                // Only an ApiException whose status code is in Z.a_2.a counts as interrupted.
                // Every other exception is reported as CREATE_UNKNOWN.
                if ((exc instanceof ApiException) && Z.a_2.a.contains(Integer.valueOf(((ApiException) exc).getStatusCode()))) {
                    errorType = "CREATE_INTERRUPTED";
                }
                ResultReceiver resultReceiver = activity.a;
                // The result receiver must be set by now; a null one throws.
                Intrinsics.checkNotNull(resultReceiver);
                activity.a(resultReceiver, errorType, "During create public key credential, fido registration failure: " + exc.getMessage());
                return;
        }
    }
}
