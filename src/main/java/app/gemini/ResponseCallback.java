package app.gemini;

/**
 * Receives the text answer of a Gemini request, or "" when there is none. Gemini.kt reports
 * through onResponse; the runnables that post the answer to the main looper call onResult,
 * which hands it on the same way.
 */
public interface ResponseCallback {

    void onResponse(String response);

    default void onResult(String response) {
        onResponse(response);
    }
}
