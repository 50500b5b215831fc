package app.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthCredential;
import com.pellato.weeklymealplanner.MainActivity;

/**
 * Kind 0 expects a PasswordViewModel target with an AuthCredential argument; every other kind
 * expects a MainActivity with an l4.g_2 argument.
 */
public final class CompleteListener implements OnCompleteListener {
    public final int kind;
    public final Object target;
    public final Object argument;

    public CompleteListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        switch (this.kind) {
            case 0:
                PasswordViewModel passwordViewModel = (PasswordViewModel) this.target;
                passwordViewModel.getClass();
                // The credential goes to g only when the task succeeded; otherwise the task's
                // exception is passed to f instead.
                if (task.isSuccessful()) {
                    passwordViewModel.g((AuthCredential) this.argument);
                    return;
                } else {
                    passwordViewModel.f(r2.h_2.a(task.getException()));
                    return;
                }
            default:
                MainActivity.onReviewTaskComplete((MainActivity) this.target, (l4.g_2) this.argument, task);
                return;
        }
    }
}
