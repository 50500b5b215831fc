package app.ui.handlers;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import app.ingredients.ShoppingFragment;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.settings.SettingsActivity;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click listener whose job is chosen by mode; target is cast per mode.
 * Mode 0 toggles the user's like of a community suggestion, the counterpart of the dislike in
 * ClickHandler mode 0. Mode 1 removes a side-dish row (target) from its parent. Mode 2 adds one
 * portion in DetailActivity, the counterpart of ClickDispatcher mode 1. Other modes open the
 * settings from the shopping list fragment.
 */
public final class OpenSettingsListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public OpenSettingsListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                CommunityDetailActivity activity = (CommunityDetailActivity) this.target;
                CommunityActivity.Suggestion suggestion = activity.suggestion;
                ArrayList<String> likes = suggestion.getLikes();
                ArrayList<String> dislikes = suggestion.getDislikes();
                // Adding a like also drops an existing dislike; removing one leaves dislikes
                // alone. Both lists are then written back in full, joined by ", ".
                if (likes.contains(activity.uid)) {
                    likes.remove(activity.uid);
                } else {
                    likes.add(activity.uid);
                    dislikes.remove(activity.uid);
                }
                DatabaseReference suggestionRef = FirebaseDatabase.getInstance().getReference().child("community")
                        .child("suggestions").child(activity.language).child(suggestion.getId());
                suggestionRef.child("likes").setValue(joinUsers(likes));
                suggestionRef.child("dislikes").setValue(joinUsers(dislikes));
                activity.updateVoteIcons();
                return;
            }
            case 1: {
                View row = (View) this.target;
                ViewGroup parent = (ViewGroup) row.getParent();
                if (parent != null) {
                    parent.removeView(row);
                }
                return;
            }
            case 2: {
                DetailActivity activity = (DetailActivity) this.target;
                String trim = activity.portionsText.getText().toString().trim();
                // Empty text counts as 0; text that is not an integer throws
                // NumberFormatException.
                int portions = trim.isEmpty() ? 0 : Integer.parseInt(trim);
                activity.portionsText.setText(String.valueOf(portions + 1));
                activity.onPortionsChanged();
                return;
            }
            default: {
                ShoppingFragment fragment = (ShoppingFragment) this.target;
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                fragment.startActivity(new Intent(fragment.getActivity(), SettingsActivity.class));
                return;
            }
        }
    }

    private static String joinUsers(ArrayList<String> users) {
        StringBuilder joined = new StringBuilder();
        Iterator<String> iterator = users.iterator();
        while (iterator.hasNext()) {
            joined.append(iterator.next());
            if (iterator.hasNext()) {
                joined.append(", ");
            }
        }
        return joined.toString();
    }
}
