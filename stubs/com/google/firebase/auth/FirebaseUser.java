// Stand-in for com.google.firebase.auth.FirebaseUser (firebase-auth, not served): the local
// signed-in user (see FirebaseAuth).
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.LocalAccount;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;

    FirebaseUser(String uid, String email, String displayName) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
    }

    public String getUid() {
        return uid;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    /** Deletes the account, which signs it out. */
    public Task<Void> delete() {
        String[] current = LocalAccount.current();
        if (current != null && current[0].equals(uid)) LocalAccount.signOut();
        return Tasks.forResult(null);
    }
}
