package app.viewmodel;

import androidx.lifecycle.AndroidViewModel;

import android.app.Application;

/**
 * Adds nothing to AndroidViewModel; it only forwards the Application to it.
 */
public class AppViewModel extends AndroidViewModel {
    public AppViewModel(Application application) {
        super(application);
    }
}
