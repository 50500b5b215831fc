package app.auth;

import kotlin.ExceptionsKt;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * A failure listener: kind picks the branch and also fixes the type that target must have, so a
 * mismatched kind and target throws ClassCastException.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FailureHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // com.google.android.gms.tasks.OnFailureListener
    public final void onFailure(Exception it) {
        switch (this.kind) {
            case 1:
                // Record the failed image upload under "errors", then report failure to the callback
                Intrinsics.checkNotNullParameter(it, "it");
                // Each push() creates a new child key, so the three values below are stored as
                // three separate entries instead of overwriting one another.
                DatabaseReference reference = FirebaseDatabase.getInstance().getReference().child("errors");
                Intrinsics.checkNotNullExpressionValue(reference, "child(...)");
                reference.push().setValue(it.toString());
                reference.push().setValue(ExceptionsKt.stackTraceToString(it));
                reference.push().setValue("verion5.29.1 error during upload image");
                Boolean bool = Boolean.FALSE;
                ((Function1) this.target).invoke(bool);
                return;
        }
    }
}
