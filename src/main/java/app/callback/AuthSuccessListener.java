/*
 * Turns a task success into a DelayedInvoker call. Kind 0 passes the success value to the
 * DelayedInvoker held in target, which ignores it and reports true two seconds later. Any other
 * kind does nothing.
 */
package app.callback;

import com.google.android.gms.tasks.OnSuccessListener;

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
            case 0:
                ((DelayedInvoker) this.target).invoke(obj);
                return;
        }
    }
}
