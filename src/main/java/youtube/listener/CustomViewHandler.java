/*
 * Callbacks to show a given view with i$a parameters, and to hide it.
 */
package youtube.listener;

import I5.i$a;

import android.view.View;

public interface CustomViewHandler {
    void hideView();

    void showView(View view, i$a viewParams);
}
