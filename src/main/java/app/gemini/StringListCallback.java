/*
 * Receives a list of strings; MultiTaskRunnable kind 0 calls it with its second argument.
 */
package app.gemini;

import java.util.List;

public interface StringListCallback {
    void onStringsReady(List<String> items);
}
