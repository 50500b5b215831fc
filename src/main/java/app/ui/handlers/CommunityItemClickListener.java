/*
 * Opens the community detail screen for the tapped list row, sending either the question or the
 * suggestion at that position as JSON. When the activity's ready flag or the adapter's expanded
 * flag is set, the open is handed to DelayedOpenDetailRunnable after 1100 ms instead of happening
 * now.
 */
package app.ui.handlers;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;

public final class CommunityItemClickListener implements View.OnClickListener {
    public final int position;
    public final com.pellato.weeklymealplanner.community.CommunityAdapter community;

    public CommunityItemClickListener(com.pellato.weeklymealplanner.community.CommunityAdapter community, int position) {
        this.community = community;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The Json instance is built per tap with encodeDefaults on through
        // JsonSettingsFunction(0), so default-valued fields are still written into the extra.
        Json json = JsonKt.Json(Json.Default, new JsonSettingsFunction(0));
        com.pellato.weeklymealplanner.community.CommunityAdapter adapter = this.community;
        CommunityActivity communityActivity = adapter.activity;
        if (communityActivity.ready || adapter.expanded) {
            // Retry once the list is no longer busy
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedOpenDetailRunnable(adapter, json, this.position), 1100L);
            return;
        }
        try {
            Intent intent = new Intent(communityActivity, CommunityDetailActivity.class);
            // activity.active decides both the isQuestion extra and which list, questions or
            // suggestions, is indexed by position.
            intent.putExtra("isQuestion", adapter.activity.active);
            intent.putExtra("language", adapter.activity.getLanguage());
            intent.putExtra("uid", adapter.activity.getUid());
            if (adapter.activity.active) {
                intent.putExtra("question", json.encodeToString(CommunityActivity.Question.Companion.serializer(), adapter.questions.get(this.position)));
            } else {
                intent.putExtra("suggestion", json.encodeToString(CommunityActivity.Suggestion.Companion.serializer(), adapter.suggestions.get(this.position)));
            }
            // The request code is 2. Any exception here, such as a position outside the list, is
            // swallowed and the tap does nothing.
            adapter.activity.startActivityForResult(intent, 2);
        } catch (Exception ignored) {
        }
    }
}
