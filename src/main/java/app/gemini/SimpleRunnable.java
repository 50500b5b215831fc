/*
 * Hands an empty string to a MainActivityStringCallback when run. Both branches of the switch do
 * the same, so kind has no effect on the result.
 */
package app.gemini;

import com.pellato.weeklymealplanner.MainActivityStringCallback;

public final class SimpleRunnable implements Runnable {
    // Selects the branch taken in run()
    public final int kind;
    public final MainActivityStringCallback target;

    public SimpleRunnable(MainActivityStringCallback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0 -> target.onResult("");
            default -> target.onResult("");
        }
    }
}
