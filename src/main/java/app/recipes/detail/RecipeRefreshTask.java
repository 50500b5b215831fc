/*
 * Delayed refresh for RecipesActivity's list: it marks the activity as updating, waits one second,
 * and calls refreshList only if the search and filter fields still hold the text the task was
 * created with. Typing that changes either field in the meantime makes this task do nothing. The
 * activity is held through a WeakReference, and running and the activity's updating flag are
 * cleared in onPostExecute or onCancelled.
 */
package app.recipes.detail;

import android.os.AsyncTask;

import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.lang.ref.WeakReference;

public final class RecipeRefreshTask extends AsyncTask {
    public final WeakReference<RecipesActivity> activityRef;

    public final String name;

    public final String text;

    /**
     * Set true just before the wait and cleared by onCancelled, so cancelling during that second
     * stops the refresh.
     */
    public boolean running;

    public RecipeRefreshTask(final RecipesActivity activity, final String searchText, final String filterText) {
        this.activityRef = new WeakReference<>(activity);
        this.name = searchText;
        this.text = filterText;
        this.running = false;
    }

    // android.os.AsyncTask
    @java.lang.Override
    public Object doInBackground(final Object[] params) {
        final Object[] paramArray = params;
        final String filterText = text;
        final String searchText = name;
        try {
            // If the activity has been collected, get() returns null and the resulting exception
            // is caught, ending the task quietly.
            if (!((RecipesActivity) activityRef.get()).isFinishing()) {
                ((RecipesActivity) activityRef.get()).updating = true;
                running = true;
                Thread.sleep(1000L);
                if (!((RecipesActivity) activityRef.get()).isFinishing()) {
                    // Example: a task created with 'pas' does not refresh if the field reads
                    // 'pasta' one second later.
                    if (running && searchText.equals(((RecipesActivity) activityRef.get())
                            .searchField.getText().toString())) {
                        if (filterText.equals(((RecipesActivity) activityRef
                                .get()).filterField.getText().toString())) {
                            ((RecipesActivity) activityRef.get()).updating = true;
                            ((RecipesActivity) activityRef
                                    .get()).refreshList(searchText, filterText);
                        }
                    }
                }
            }
        } catch (final Exception ignored) {
        }
        return null;
    }

    // android.os.AsyncTask
    @java.lang.Override
    public void onCancelled() {
        final RecipesActivity activity = activityRef.get();
        if (activity != null) {
            activity.updating = false;
        }
        running = false;
        super.onCancelled();
    }

    // android.os.AsyncTask
    @java.lang.Override
    public void onPostExecute(final Object result) {
        final RecipesActivity activity = activityRef.get();
        if (activity != null) {
            activity.updating = false;
        }
        running = false;
    }
}
