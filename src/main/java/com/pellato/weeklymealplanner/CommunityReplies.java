/*
 * Watches the answers to the user's community threads and turns growth into a reply sheet. watch
 * attaches one ValueEventListener for each stored id and records each (reference, listener) pair
 * in activity.communityWatchers. stop removes exactly those pairs and sets the list to null. A
 * non-null list therefore means "already watching", so watch runs once between stops. showAlert
 * keeps at most one reply sheet open, and open starts CommunityActivity.
 */
package com.pellato.weeklymealplanner;

import android.content.Intent;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.pellato.weeklymealplanner.community.CommunityActivity;

import app.ingredients.DialogActionListener;
import app.ui.handlers.TabClickListener;
import compat.LocaleCompat;

import java.util.ArrayList;

/**
 * Community reply alerts: the planner watches the conversations of the user's own
 * questions and suggestions (preferences "questionIds" and "suggestionIds", "###"-joined, each id
 * with "#&lt;answers seen&gt;" once an alert was shown). QuestionTrimListener and
 * SuggestionTrimListener count the answers and call MainActivity.callNotifyEmail when they grew.
 */
public final class CommunityReplies {
    private CommunityReplies() {
    }

    public static void watch(MainActivity activity) {
        if (activity.communityWatchers != null) return;
        activity.communityWatchers = new ArrayList<>();
        // "en" is used if the locale cannot be read. The language chooses the subtree
        // community/<kind>/<language>, so threads stored under another language are not watched.
        String language = "en";
        try {
            language = LocaleCompat.firstLocale(activity.getResources().getConfiguration().getLocales()).getLanguage();
        } catch (Exception ignored) {
        }
        for (String kind : new String[]{"questions", "suggestions"}) {
            boolean question = kind.equals("questions");
            for (String entry : activity.sharedPreferences.getString(question ? "questionIds" : "suggestionIds", "").split("###")) {
                // Splitting an empty preference gives [""], and empty pieces between separators
                // are skipped as well.
                if (entry.isEmpty()) continue;
                int cut = entry.indexOf('#');
                String id = cut < 0 ? entry : entry.substring(0, cut);
                int seen = 0;
                try {
                    // For example, "abc#3" gives id "abc" with 3 answers seen, "abc" gives 0, and
                    // "abc#x" also gives 0 through the catch.
                    seen = cut < 0 ? 0 : Integer.parseInt(entry.substring(cut + 1));
                } catch (NumberFormatException ignored) {
                }
                DatabaseReference ref = FirebaseDatabase.getInstance().getReference().child("community").child(kind).child(language).child(id).child("conversation");
                ValueEventListener listener = question ? new QuestionTrimListener(seen, activity, id) : new SuggestionTrimListener(seen, activity, id);
                ref.addValueEventListener(listener);
                // The exact pair is kept so that stop can remove this listener from this
                // reference.
                activity.communityWatchers.add(new Object[]{ref, listener});
            }
        }
    }

    public static void stop(MainActivity activity) {
        if (activity.communityWatchers == null) return;
        for (Object[] watcher : activity.communityWatchers) ((DatabaseReference) watcher[0]).removeEventListener((ValueEventListener) watcher[1]);
        activity.communityWatchers = null;
    }

    /** MainActivity.callNotifyEmail: a watched thread has a new answer. */
    public static void showAlert(MainActivity activity, String questionId, String suggestionId) {
        // While a reply sheet is showing, a further new answer raises no second sheet.
        if (activity.isFinishing() || (activity.replySheet != null && activity.replySheet.isShowing())) return;
        BottomSheetDialog sheet = new BottomSheetDialog(activity);
        sheet.setContentView(R.layout.sheet_community_reply);
        sheet.findViewById(R.id.community_reply_open).setOnClickListener(new TabClickListener(activity, sheet, questionId, suggestionId, 3));
        sheet.findViewById(R.id.community_reply_close).setOnClickListener(new DialogActionListener(sheet, 1));
        // The sheet is remembered so that the next showAlert can check whether it is still
        // showing.
        activity.replySheet = sheet;
        sheet.show();
    }

    public static void open(MainActivity activity) {
        activity.startActivity(new Intent(activity, CommunityActivity.class));
    }
}
