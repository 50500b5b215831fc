/*
 * Performs the delayed open of a community detail screen that CommunityItemClickListener schedules
 * when the list is busy. It repeats the listener's intent building with the same Json instance and
 * position, but checks the busy flags only once more and never reschedules.
 */
package app.ui.handlers;

import android.content.Intent;

import kotlinx.serialization.json.Json;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

public final class DelayedOpenDetailRunnable implements Runnable {
    public final int position;
    public final Json json;
    public final com.pellato.weeklymealplanner.community.CommunityAdapter community;

    public DelayedOpenDetailRunnable(com.pellato.weeklymealplanner.community.CommunityAdapter community, Json json, int position) {
        this.community = community;
        this.json = json;
        this.position = position;
    }

    @Override
    public final void run() {
        final com.pellato.weeklymealplanner.community.CommunityAdapter adapter = this.community;
        Json json = this.json;
        CommunityActivity communityActivity = adapter.activity;
        // If the list is still busy after the delay, the tap is dropped for good rather than
        // retried.
        if (communityActivity.ready || adapter.expanded) {
            return;
        }
        try {
            // position was captured at tap time, so if the list changed meanwhile it may pick a
            // different item or throw, which the catch swallows.
            Intent intent = new Intent(communityActivity, CommunityDetailActivity.class);
            intent.putExtra("isQuestion", adapter.activity.active);
            intent.putExtra("language", adapter.activity.getLanguage());
            intent.putExtra("uid", adapter.activity.getUid());
            if (adapter.activity.active) {
                intent.putExtra("question", json.encodeToString(CommunityActivity.Question.Companion.serializer(), adapter.questions.get(this.position)));
            } else {
                intent.putExtra("suggestion", json.encodeToString(CommunityActivity.Suggestion.Companion.serializer(), adapter.suggestions.get(this.position)));
            }
            adapter.activity.startActivityForResult(intent, 2);
        } catch (Exception ignored) {
        }
    }
}
