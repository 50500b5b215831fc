package app.viewmodel;

import base.PaintFactory;

import android.app.Application;

/**
 * Adds nothing to PaintFactory; it only forwards the Application to it.
 */
public class AppViewModel extends PaintFactory {
    public AppViewModel(Application application) {
        super(application);
    }
}
