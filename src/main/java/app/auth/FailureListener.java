/*
 * Sends a task failure to one of three handlers chosen by kind. Kind 0 converts the exception with
 * r2.h_2.a and hands the result to a PasswordViewModel. Kind 1 forwards it to
 * AndroidAuthTokenProvider.f with a token completion listener. Any other kind reports a failed
 * password save through a HiddenActivity's ResultReceiver. The target must match the cast for its
 * kind, or a ClassCastException is thrown.
 */
package app.auth;

import android.os.ResultReceiver;

import androidx.credentials.playservices.HiddenActivity;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.android.AndroidAuthTokenProvider;
import com.google.firebase.database.core.TokenProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 0:
                r2.h_2<q2.g_2> exceptionToResource = r2.h_2.a(it);
                ((PasswordViewModel) this.target).f(exceptionToResource);
                return;
            case 1:
                AndroidAuthTokenProvider.f((TokenProvider.GetTokenCompletionListener) this.target, it);
                return;
            default:
                HiddenActivity hiddenActivity = (HiddenActivity) this.target;
                int i = HiddenActivity.c;
                Intrinsics.checkNotNullParameter(hiddenActivity, "this$0");
                Intrinsics.checkNotNullParameter(it, "e");
                // Retryable status codes count as an interrupted save, anything else as unknown
                String failureType = (it instanceof ApiException) && Z.a_2.a.contains(Integer.valueOf(((ApiException) it).getStatusCode())) ? "CREATE_INTERRUPTED" : "CREATE_UNKNOWN";
                ResultReceiver resultReceiver = hiddenActivity.a;
                // This throws if the activity's receiver field a is still null, so it must be set
                // before a failure arrives.
                Intrinsics.checkNotNull(resultReceiver);
                StringBuilder sb = new StringBuilder("During save password, found password failure response from one tap ");
                String message = it.getMessage();
                // The message is added with append(Object), so a null message appears as the text
                // "null".
                hiddenActivity.a(resultReceiver, failureType, sb.append((Object) message).toString());
                return;
        }
    }
}
