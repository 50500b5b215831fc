package app.callback;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.auth.AuthResult;

public final class AuthSuccessListener implements OnSuccessListener {
    public final int kind;

    public final Object target;

    public AuthSuccessListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            // Forwards the success value unchanged to the DelayedInvoker.
            case 0:
                ((DelayedInvoker) this.target).invoke(obj);
                return;
            default:
                AuthResult authResult = (AuthResult) obj;
                B2.e_2 handler = (s2.o_2) this.target;
                handler.getClass();
                // The result must carry a credential and a user. Their provider and email build
                // the response passed along with the result.
                handler.h(new q2.g_2.b_2(new r2.j_2(authResult.getCredential().getProvider(), authResult.getUser().getEmail(), null, null, null)).a(), authResult);
                return;
        }
    }
}
