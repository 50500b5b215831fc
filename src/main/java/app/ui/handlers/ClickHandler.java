/*
 * Turns one click into one of eight actions, picked by the type code given with the target object;
 * each case casts target to the activity, fragment or task class that case expects and acts on its
 * public fields. Case 0 toggles the current user's dislike of a community suggestion and writes
 * both vote lists to Firebase. Cases 1 and 4 clear an attachment or photo and move to the next
 * one. Case 2 packs a meal rule into a result Intent, case 3 steps through cooking pages, case 5
 * opens the recipe editor or an upgrade dialog, case 6 logs an analytics event, and case 7
 * delegates to MainActivity.
 */
package app.ui.handlers;

import app.recipes.detail.DialogDismissListener;
import app.ingredients.FilterDialogFragment;
import app.popup.MealUtils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.community.CommunityActivity;
import com.pellato.weeklymealplanner.community.CommunityDetailActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.ruledetail.RuleDetailActivity;
import com.pellato.weeklymealplanner.recipes.CookingActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.stream.Collectors;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; a value outside 0 to 7 makes a click do nothing.
     */
    public final int type;
    /**
     * Cast inside the chosen branch to the class that branch needs, so a target that does not
     * match its type throws ClassCastException on the first click.
     */
    public final Object target;

    public ClickHandler(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                CommunityDetailActivity detailActivity = (CommunityDetailActivity) target;
                // Voting works as a toggle: a second dislike by the same uid removes it, and a new
                // dislike also removes any like by that uid, so one uid ends up in at most one of
                // the two lists.
                if (user_dislikes(detailActivity).contains(detailActivity.uid)) {
                    user_dislikes(detailActivity).remove(detailActivity.uid);
                } else {
                    user_dislikes(detailActivity).add(detailActivity.uid);
                    if(user_likes(detailActivity).contains(detailActivity.uid)) user_likes(detailActivity).remove(detailActivity.uid);
                }
                // Both lists are written under community/suggestions/<language>/<suggestion id>,
                // each as a single string rather than as a child list.
                DatabaseReference suggestionsRef = FirebaseDatabase.getInstance().getReference().child("community").child("suggestions");
                String language = detailActivity.language;
                suggestionsRef = suggestionsRef.child(language);
                suggestionsRef = suggestionsRef.child(user_suggestion(detailActivity).getId());
                DatabaseReference likesRef = suggestionsRef.child("likes");
                // Joins the likes with ", " and no trailing separator, so ["a","b"] becomes "a, b"
                // and an empty list writes "".
                StringBuilder users = new StringBuilder();
                Iterator<String> likesIterator = user_likes(detailActivity).iterator();
                while (likesIterator.hasNext()) {
                    users.append(likesIterator.next());
                    if (likesIterator.hasNext()) users.append(", ");
                }
                // Both setValue calls run on every click, including the untoggled list, so the
                // stored likes are rewritten even when only the dislikes changed.
                likesRef.setValue(users.toString());
                DatabaseReference dislikesRef = suggestionsRef.child("dislikes");
                StringBuilder users1 = new StringBuilder();
                Iterator<String> dislikesIterator = user_dislikes(detailActivity).iterator();
                while (dislikesIterator.hasNext()) {
                    users1.append(dislikesIterator.next());
                    if (dislikesIterator.hasNext()) users1.append(", ");
                }
                dislikesRef.setValue(users1.toString());
                // Runs after the in-memory lists have changed, so the icons show the new vote
                // state without waiting for the database write.
                detailActivity.updateVoteIcons();
                break;
            case 1:
                DetailActivity quizActivity = (DetailActivity) target;
                // Hides the attachment controls and shows only the divider before the stored
                // attachment is cleared.
                quizActivity.changePhotoButton.setVisibility(View.GONE);
                quizActivity.secondaryButton.setVisibility(View.GONE);
                quizActivity.footerImage.setVisibility(View.GONE);
                quizActivity.attachmentContainer.setVisibility(View.GONE);
                quizActivity.divider.setVisibility(View.VISIBLE);
                quizActivity.containerLayout.setVisibility(View.GONE);
                // videoId and currentAttachment are set to null before showPreviousAttachment
                // runs, so that call sees no current attachment.
                quizActivity.videoId = null;
                quizActivity.currentAttachment = null;
                quizActivity.showPreviousAttachment();
                break;
            case 2:
                RuleDetailActivity ruleActivity = (RuleDetailActivity) target;
                String mealTarget = ruleActivity.mealInput.getText().toString().trim();
                // Input that is empty after trimming is rejected, and the toast depends on the
                // target spinner: item id 0 gets the page message, any other id gets the menu
                // message.
                if (mealTarget.length() == 0) {
                    if(ruleActivity.targetSpinner.getSelectedItemId() == 0) Toast.makeText(ruleActivity, ruleActivity.getString(R.string.supply_more_page), Toast.LENGTH_LONG).show();
                    else Toast.makeText(ruleActivity, ruleActivity.getString(R.string.supply_more_menu), Toast.LENGTH_LONG).show();
                } else {
                    Intent resultIntent = new Intent();
                    ArrayList<String> resultList = new ArrayList<>();
                    // The result list has eight entries in a fixed order: rule type, condition,
                    // target, day, meal time, number text, meal target and result text. Whoever
                    // reads the RULE extra relies on these positions.
                    resultList.add(String.valueOf(ruleActivity.ruleTypeSpinner.getSelectedItemId()));
                    resultList.add(String.valueOf(ruleActivity.conditionSpinner.getSelectedItemId()));
                    resultList.add(String.valueOf(ruleActivity.targetSpinner.getSelectedItemId()));
                    // With no course chosen (position 0 or below) only the day id is stored;
                    // otherwise the two ids are joined with "#", so day id 2 and course id 3 give
                    // "2#3".
                    if (ruleActivity.courseSpinner.getSelectedItemPosition() <= 0) resultList.add(String.valueOf(ruleActivity.daySpinner.getSelectedItemId()));
                    else resultList.add(ruleActivity.daySpinner.getSelectedItemId() + "#" + ruleActivity.courseSpinner.getSelectedItemId());
                    resultList.add(String.valueOf(ruleActivity.mealTimeSpinner.getSelectedItemId()));
                    resultList.add(ruleActivity.numberInput.getText().toString());
                    // Line separators in a multi-line meal entry become spaces, so the entry is
                    // stored as one line.
                    mealTarget = mealTarget.replace(System.lineSeparator(), " ").trim();
                    resultList.add(mealTarget);
                    resultList.add(ruleActivity.resultText.getText().toString());
                    resultIntent.putExtra("RULE", resultList);
                    // Echoes the INDEX extra this activity was started with, or -1 when there was
                    // none, so the caller can tell which rule slot to update.
                    resultIntent.putExtra("INDEX", ruleActivity.getIntent().getIntExtra("INDEX", -1));
                    ruleActivity.setResult(Activity.RESULT_OK, resultIntent);
                    ruleActivity.finish();
                }
                break;
            case 3:
                CookingActivity cookingActivity = (CookingActivity) target;
                // With 4 bullets, a click on page 3 finishes the activity; on pages 0 to 2 it
                // moves to the next page and redraws.
                if(cookingActivity.currentPage == cookingActivity.bullets.size() - 1) cookingActivity.finish();
                else {
                    ++cookingActivity.currentPage;
                    cookingActivity.showCurrentPage();
                }
                break;
            case 4:
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                // Clears the thumbnail and photoPath and shows the empty view before
                // advanceMediaQueue loads whatever comes next.
                recipeDetailActivity.thumbnailView.setImageBitmap(null);
                recipeDetailActivity.photoPath = null;
                recipeDetailActivity.fridgeButton.setVisibility(View.GONE);
                recipeDetailActivity.addButton.setVisibility(View.GONE);
                recipeDetailActivity.imageView.setVisibility(View.GONE);
                recipeDetailActivity.mediaContainer.setVisibility(View.GONE);
                recipeDetailActivity.emptyView.setVisibility(View.VISIBLE);
                recipeDetailActivity.advanceMediaQueue();
                break;
            case 5:
                RecipesActivity recipesActivity = (RecipesActivity) target;
                // Counts distinct recipe keys across both maps: 3 keys in ingredientsByRecipe and
                // 4 in recipeNames2 with 2 shared give 5 recipes.
                Set<String> keys = recipesActivity.ingredientsByRecipe.keySet().stream().collect(Collectors.toSet());
                keys.addAll(recipesActivity.recipeNames2.keySet());
                int recipesCount = keys.size();
                // The recipe limit comes from the max_recipes preference and defaults to 5 when it
                // is unset.
                int recipesMax = recipesActivity.prefs.getInt("max_recipes", 5);
                // The editor opens when any one condition holds: isRussianLocale is true, the
                // count is below the limit, hideAds is set, the release preference is at most 367,
                // or lock_features is false. lock_features defaults to the opposite of
                // isRussianLocale. With the default limit of 5 and exactly 5 recipes, only the
                // other conditions can open the editor.
                if(MealUtils.isRussianLocale(recipesActivity) || recipesCount < recipesMax || recipesActivity.prefs.getBoolean("hideAds", false) || recipesActivity.prefs.getInt("release", 0) <= 367 || !recipesActivity.prefs.getBoolean("lock_features", !MealUtils.isRussianLocale(recipesActivity))) {
                    // Recipe maps travel through the application object (the same five that
                    // RecipesActivity publishes before Dataservice runs), and only UID and the
                    // connection list go as extras. The result comes back under request code 1.
                    Intent newRecipe = new Intent(recipesActivity, RecipeDetailActivity.class);
                    ((MealPlannerApp)recipesActivity.getApplication()).ingredientNames = recipesActivity.mealNames;
                    ((MealPlannerApp)recipesActivity.getApplication()).categoryItems = recipesActivity.ingredientsByRecipe;
                    ((MealPlannerApp)recipesActivity.getApplication()).settings = recipesActivity.recipeNames2;
                    ((MealPlannerApp)recipesActivity.getApplication()).historyKeys = recipesActivity.categories;
                    newRecipe.putExtra("UID", recipesActivity.uid);
                    newRecipe.putExtra("CONNECTIONLIST", (Serializable)recipesActivity.connectionList);
                    ((MealPlannerApp)recipesActivity.getApplication()).labels = recipesActivity.categoryByMeal;
                    recipesActivity.startActivityForResult(newRecipe, 1);
                } else {
                    // Otherwise an upgrade dialog is built from the upgrade_dialog layout and
                    // shown before its text views are filled in.
                    View view_inflated = recipesActivity.getLayoutInflater().inflate(R.layout.upgrade_dialog, null);
                    AlertDialog.Builder builder = new AlertDialog.Builder(recipesActivity);
                    builder.setView(view_inflated);
                    AlertDialog dialog = builder.show();
                    TextView titleView = view_inflated.findViewById(R.id.messageTitle);
                    String title = recipesActivity.getString(R.string.upgrade_message_title);
                    title = title.replace("\u2714", "").trim();
                    titleView.setText(title);
                    TextView messageView = view_inflated.findViewById(R.id.messageText);
                    String message = recipesActivity.getString(R.string.upgrade_message_full);
                    // Every "5" in the message text becomes the current limit, so a limit of 8
                    // turns each 5 into 8.
                    message = message.replace("5", String.valueOf(recipesMax));
                    messageView.setText(message);
                    View offersScroller = view_inflated.findViewById(R.id.offersScroller);
                    // The offers list in the layout is hidden here, so only the title, message and
                    // OK button are visible.
                    offersScroller.setVisibility(View.GONE);
                    View okButton = view_inflated.findViewById(R.id.okButton);
                    // OK is given a DialogDismissListener of type 0 bound to the shown dialog.
                    okButton.setOnClickListener(new DialogDismissListener(dialog, 0));
                }
                break;
            case 6:
                FilterDialogFragment.LoadItemsTask tracker = (FilterDialogFragment.LoadItemsTask) target;
                // Logs shopping_app_click with an empty bundle, using the activity of the fragment
                // that fragmentRef points to.
                try {
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(tracker.fragmentRef.get().getActivity());
                    Bundle bundle = new Bundle();
                    mFirebaseAnalytics.logEvent("shopping_app_click", bundle);
                } catch (Exception ignored) { }
                break;
            case 7:
                // Passes the clicked view along so MainActivity can tell which inflated view was
                // pressed.
                MainActivity.onInflateViewClick((MainActivity) this.target, view);
                return;
        }
    }

    /**
     * Reads the list off the activity's current suggestion on every call, so add and remove change
     * that suggestion's own list in place.
     */
    private ArrayList<String> user_dislikes(CommunityDetailActivity activity) {
        return user_suggestion(activity).getDislikes();
    }

    private ArrayList<String> user_likes(CommunityDetailActivity activity) {
        return user_suggestion(activity).getLikes();
    }

    private CommunityActivity.Suggestion user_suggestion(CommunityDetailActivity activity) {
        return activity.suggestion;
    }
}
