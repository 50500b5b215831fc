/*
 * Defers one callback delivery into a Runnable: the kind fixed at construction picks which cast
 * and call run() makes, with first as the target and second as the argument. Kinds 0, 1, 5 and 8
 * hand a string list, a string, a bitmap or a URL to their targets, and any other kind does
 * nothing.
 */
package app.gemini;

import app.popup.BitmapCallback;

import android.graphics.Bitmap;

import com.pellato.weeklymealplanner.views.MyWebView;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class ActionRunnable2 implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActionRunnable2(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        Object second = this.second;
        Object first = this.first;
        // first and second must have the types the kind expects, or the cast throws
        // ClassCastException when run() executes.
        switch (kind) {
            case 0:
                ((StringListCallback) first).onStringsReady((List) second);
                return;
            case 1:
                {
                    // The string is read from the ObjectRef when run() executes, not when the
                    // runnable was built, so a write to element made between posting and running
                    // is the one delivered.
                    String text = (String) ((Ref.ObjectRef) second).element;
                    ((ResponseCallback) first).onResult(text);
                    return;
                }
            case 5:
                ((BitmapCallback) first).onBitmap((Bitmap) second);
                return;
            case 8:
                {
                    int ignored = MyWebView.NONE;
                    ((MyWebView) first).loadUrl((String) second);
                    return;
                }
        }
    }
}
