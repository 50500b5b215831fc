/*
 * Applies freshly loaded lists to a screen as a Runnable, with caseId picking the target. Case 0
 * swaps the question and suggestion lists in a CommunityActivity's adapter. Case 1 hands two lists
 * to a RecipesActivity's database through replaceData. Both cases skip the update when the
 * activity is finishing, and any other caseId makes run do nothing.
 */
package app.ui.handlers;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityAdapter;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.io.Serializable;
import java.util.ArrayList;

public final class BackgroundTask implements Runnable {
    public final int caseId;
    public final Object owner;
    /**
     * In both cases arg and payload are cast to ArrayList, so the Serializable payload must itself
     * be an ArrayList.
     */
    public final Object arg;
    public final Serializable payload;

    public BackgroundTask(Object owner, Object arg, Serializable payload, int caseId) {
        this.caseId = caseId;
        this.owner = owner;
        this.arg = arg;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (caseId) {
            case 0:
                {
                    CommunityActivity activity = (CommunityActivity) owner;
                    ArrayList questions = (ArrayList) arg;
                    ArrayList suggestions = (ArrayList) payload;
                    int state = CommunityActivity.DEFAULT_STATE;
                    if (!activity.isFinishing()) {
                        CommunityAdapter communityAdapter = activity.adapter;
                        // Other code that also synchronizes on this adapter cannot run between the
                        // clear and the refill while this lock is held.
                        synchronized (communityAdapter) {
                            // expanded is true only while the refill runs, and it is reset to
                            // false before the lock is released.
                            communityAdapter.expanded = true;
                            communityAdapter.questions.clear();
                            communityAdapter.suggestions.clear();
                            // The adapter is notified twice: once on the emptied lists, then again
                            // after the new items are added.
                            communityAdapter.notifyDataSetChanged();
                            communityAdapter.questions.addAll(questions);
                            communityAdapter.suggestions.addAll(suggestions);
                            communityAdapter.notifyDataSetChanged();
                            communityAdapter.expanded = false;
                        }
                    }
                    return;
                }
            case 1:
                {
                    int state = RecipesActivity.DEFAULT_STATE;
                    RecipesActivity activity = (RecipesActivity) owner;
                    if (!activity.isFinishing()) {
                        // arg and payload are passed to replaceData in that order, and no lock is
                        // taken here.
                        activity.database.replaceData((ArrayList) arg, (ArrayList) payload);
                    }
                    return;
                }
        }
    }
}
