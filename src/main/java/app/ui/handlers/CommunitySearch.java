package app.ui.handlers;

import android.os.AsyncTask;

import com.pellato.weeklymealplanner.community.CommunityActivity;

import java.lang.ref.WeakReference;

import kotlin.jvm.internal.Intrinsics;

public final class CommunitySearch {
    /**
     * Debounces the community search. A new call cancels the pending task, and the filter runs
     * only if the text is unchanged one second later.
     */
    public static final void scheduleSearch(CommunityActivity ctx, String filter) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(filter, "filter");
        AsyncTask previousTask = ctx.callback;
        if (previousTask != null) {
            // cancel(true) interrupts the sleeping task. The exception is caught below, and
            // onCancelled then runs instead of onPostExecute.
            previousTask.cancel(true);
        }

        AsyncTask<Void, Void, Void> searchTask = new AsyncTask<Void, Void, Void>() {
            public final WeakReference<CommunityActivity> activityRef;
            public final String query;

            {
                // A weak reference, so a pending task does not keep the activity alive. Once the
                // activity is gone, get() returns null and checkNotNull throws. In the background
                // step that exception is caught; the UI-thread callbacks just return.
                this.activityRef = new WeakReference<>(ctx);
                this.query = filter;
            }

            @Override // android.os.AsyncTask
            public final Void doInBackground(Void[] voids) {
                Intrinsics.checkNotNullParameter(voids, "voids");
                try {
                    CommunityActivity communityActivity = this.activityRef.get();
                    Intrinsics.checkNotNull(communityActivity);
                    // wait a second and filter only if the input is still the same
                    Thread.sleep(1000L);
                    CommunityActivity currentActivity = this.activityRef.get();
                    Intrinsics.checkNotNull(currentActivity);
                    // Text typed during the second makes this comparison fail, so an outdated
                    // query is never applied.
                    if (Intrinsics.areEqual(this.query, currentActivity.getFilterInput().getText().toString())) {
                        CommunityActivity filteringActivity = this.activityRef.get();
                        Intrinsics.checkNotNull(filteringActivity);
                        filteringActivity.applyFilter(this.query);
                    }
                    return null;
                }
                catch (Exception unused) {
                    return null;
                }
            }

            @Override // android.os.AsyncTask
            public final void onCancelled() {
                super.onCancelled();
                CommunityActivity communityActivity = this.activityRef.get();
                if (communityActivity == null) {
                    return;
                }
                // ready is cleared whichever way the task ends, cancelled here or completed in
                // onPostExecute, unless a newer task has already taken over.
                if (communityActivity.callback == this) {
                    communityActivity.ready = false;
                }
            }

            @Override // android.os.AsyncTask
            public final void onPostExecute(Void unused) {
                CommunityActivity communityActivity = this.activityRef.get();
                if (communityActivity == null) {
                    return;
                }
                communityActivity.ready = false;
            }
        };
        // Kept on the activity so the next call can cancel this task.
        ctx.callback = searchTask;
        ctx.ready = true;
        searchTask.execute(new Void[0]);
    }
}
