/*
 * View model typed on String and constructed from an Application.
 */
package app.auth;

import android.app.Application;

public class TextViewModel extends B2.a_2<String> {
    public TextViewModel(Application application) {
        super(application);
    }
}
