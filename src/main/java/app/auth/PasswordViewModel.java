/*
 * View model that holds a password string and is built from the Application.
 */
package app.auth;

import android.app.Application;

public class PasswordViewModel extends B2.e_2 {
    public String password;
    public PasswordViewModel(Application application) {
        super(application);
    }
}
