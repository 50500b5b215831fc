/*
 * Handles clicks, with caseId picking one of three actions. Case 0 turns a community sheet's text
 * into a new Firebase Realtime Database entry and records the new key in local preferences. The
 * entry goes under questions when the activity's active flag is set and under suggestions
 * otherwise. Case 1 asks a DetailActivity to remove an ingredient row, and any other id forwards
 * to MainActivity.invokeWeekShoppingAction.
 */
package app.ui.handlers;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.MealUtils;

import java.util.HashMap;

public final class SubmitClickListener implements View.OnClickListener {
    public final int caseId;
    public final Object first;
    public final Object second;
    /**
     * The three fields are cast differently per case. Case 0 expects a dialog, a CommunityActivity
     * and an EditText. Case 1 expects a DetailActivity, a String array and a View. Otherwise they
     * must be a MainActivity, an AlertDialog and a HashMap.
     */
    public final Object third;

    public SubmitClickListener(Object first, Object second, Object third, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.caseId) {
            case 0:
                {
                    // The sheet is dismissed before the text is checked, so an empty entry closes
                    // it without writing anything.
                    int state = CommunityActivity.DEFAULT_STATE;
                    ((BottomSheetDialog) first).dismiss();
                    String sharedPrefFile = MainActivity.sharedPrefFile;
                    CommunityActivity activity = (CommunityActivity) second;
                    // Mode 0 is Context.MODE_PRIVATE, and the file name comes from MainActivity,
                    // so the keys written here share that preferences file.
                    SharedPreferences sharedPreferences = activity.getSharedPreferences(sharedPrefFile, 0);
                    EditText editText = (EditText) third;
                    CharSequence editable = editText.getText();
                    if (editable.length() > 0) {
                        String text = editText.getText().toString();
                        // active picks the branch. Question entries carry no likes or dislikes
                        // fields, while suggestions start with both as empty strings.
                        if (activity.active) {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("user", activity.getUid());
                            hashMap.put("question", text);
                            hashMap.put("status", "open");
                            hashMap.put("platform", "Android");
                            hashMap.put("timestamp", MealUtils.currentTimeSeconds());
                            String str = activity.email;
                            // The email is attached only when the activity holds a non-empty one,
                            // as stored by MultiActionClickListener case 0.
                            if (str != null && str.length() > 0) {
                                String str2 = activity.email;
                                hashMap.put("email", str2);
                            }
                            // push creates a new child key under community/questions/<language> on
                            // the client, so the key is known before setValue sends the data.
                            DatabaseReference databaseReference = FirebaseDatabase.getInstance().getReference()
                                    .child("community").child("questions").child(activity.getLanguage()).push();
                            String string = sharedPreferences.getString("questionIds", "");
                            // Keys are appended to one "###"-separated string. With "k1" stored
                            // and new key "k2" the result is "k1###k2", and an empty store gives
                            // just "k2".
                            String ids = string.length() == 0 ? databaseReference.getKey()
                                    : string + "###" + databaseReference.getKey();
                            // The id list is updated before setValue starts the write and does not
                            // wait for the write's outcome.
                            sharedPreferences.edit().putString("questionIds", ids).apply();
                            databaseReference.setValue(hashMap);
                        } else {
                            HashMap<String, Object> hashMap = new HashMap<>();
                            hashMap.put("user", activity.getUid());
                            hashMap.put("suggestion", text);
                            hashMap.put("status", "open");
                            hashMap.put("likes", "");
                            hashMap.put("dislikes", "");
                            hashMap.put("platform", "Android");
                            hashMap.put("timestamp", MealUtils.currentTimeSeconds());
                            String str3 = activity.email;
                            if (str3 != null && str3.length() > 0) {
                                String str4 = activity.email;
                                hashMap.put("email", str4);
                            }
                            DatabaseReference databaseReference2 = FirebaseDatabase.getInstance().getReference()
                                    .child("community").child("suggestions").child(activity.getLanguage()).push();
                            // Uses the same key bookkeeping as questions, kept in its own
                            // suggestionIds entry.
                            String string2 = sharedPreferences.getString("suggestionIds", "");
                            String ids2 = string2.length() == 0 ? databaseReference2.getKey()
                                    : string2 + "###" + databaseReference2.getKey();
                            sharedPreferences.edit().putString("suggestionIds", ids2).apply();
                            databaseReference2.setValue(hashMap);
                        }
                    }
                    return;
                }
            case 1:
                {
                    String str5 = DetailActivity.EXTRA_MEAL;
                    ((DetailActivity) first).removeIngredientRow((String[]) second, (View) third);
                    return;
                }
            default:
                {
                    // Every caseId other than 0 and 1 ends here.
                    androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) second;
                    HashMap meal = (HashMap) third;
                    MainActivity.invokeWeekShoppingAction(view, dialog, (MainActivity) first, meal);
                    return;
                }
        }
    }
}
