/*
 * Handles the confirm action of two different dialogs, chosen by which constructor built the
 * listener. Mode 0 edits one ingredient line on the detail screen. Mode 1 hides a group of views
 * on the recipes screen and restarts recipe loading. Both constructors fill the same fields with
 * different roles, so every cast in onClick depends on the mode matching the host type.
 */
package app.listeners;

import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.util.List;

import app.compat2.ThemedActivity;
import app.dispatch.DispatchRunnable;

public final class DialogActionListener implements View.OnClickListener {

    public final int mode;
    public final TextView nameView;
    public final TextView amountView;
    public final TextView unitView;
    public final View editView;
    public final View inputView;
    public final ThemedActivity host;
    public final KeyEvent.Callback dialog;

    /**
     * Mode 0 constructor; onClick casts editView to TextView and inputView to EditText.
     */
    public DialogActionListener(DetailActivity host,
                                com.google.android.material.bottomsheet.BottomSheetDialog dialog,
                                TextView nameView,
                                TextView amountView,
                                TextView unitView,
                                TextView editView,
                                EditText inputView) {
        this.mode = 0;
        this.host = host;
        this.dialog = dialog;
        this.nameView = nameView;
        this.amountView = amountView;
        this.unitView = unitView;
        this.editView = editView;
        this.inputView = inputView;
    }



    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                DetailActivity activity = (DetailActivity) host;
                String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                activity.getClass();
                ((com.google.android.material.bottomsheet.BottomSheetDialog) dialog).dismiss();
                try {
                    // Entries are four fields joined by "#". The old entry is found by rebuilding
                    // it from the shown texts and is replaced with the same first three fields
                    // plus the input text, so "Flour#200#g#3" becomes "Flour#200#g#5".
                    List items = activity.ingredientEntries;
                    StringBuilder sb = new StringBuilder();
                    sb.append(nameView.getText());
                    sb.append("#");
                    sb.append(amountView.getText());
                    sb.append("#");
                    sb.append(unitView.getText());
                    sb.append("#");
                    sb.append(((TextView) editView).getText());
                    // If no entry matches, indexOf gives -1, set throws, and the catch skips the
                    // rest of the update, leaving the views and stored details unchanged.
                    int selectedIndex = items.indexOf(sb.toString());
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(nameView.getText());
                    sb2.append("#");
                    sb2.append(amountView.getText());
                    sb2.append("#");
                    sb2.append(unitView.getText());
                    sb2.append("#");
                    EditText editText = (EditText) inputView;
                    sb2.append(editText.getText().toString());
                    activity.ingredientEntries.set(selectedIndex, sb2.toString());
                    ((TextView) editView).setText(editText.getText().toString());
                    DetailActivity.applyScoreStyle(activity, (TextView) editView, editText.getText().toString());
                    activity.putIngredientDetails(nameView.getText().toString(), amountView.getText().toString(), unitView.getText().toString(), ((TextView) editView).getText().toString());
                } catch (Exception e) {

                }
                // Portions are refreshed whenever portionsSet is true, whether or not the edit
                // above went through.
                if (activity.portionsSet) {
                    activity.refreshPortions();
                }
                break;

            default:
                RecipesActivity recipesActivity = (RecipesActivity) host;
                // Mode 1 hides the dialog view and the two extra views and resets both text
                // colours. It then slides unitView, over 100 ms, to an x equal to amountView's
                // width.
                recipesActivity.loaded2 = true;
                ((View) dialog).setVisibility(View.GONE);
                editView.setVisibility(View.GONE);
                inputView.setVisibility(View.GONE);
                nameView.setTextColor(recipesActivity.colorStateList);
                Resources resources = recipesActivity.getResources();
                int textColorRes = 2131034269;
                int textColor = resources.getColor(textColorRes);
                amountView.setTextColor(textColor);
                int startX = amountView.getWidth();
                unitView.animate().x(startX).setDuration(100);
                // A running load task is cancelled; if there is none, a DispatchRunnable with mode
                // 2 is posted to the main thread instead. Either way a new RecipeLoadTask replaces
                // loadTask and is executed with no parameters.
                AsyncTask loadTask = recipesActivity.loadTask;
                if (loadTask != null) {
                    loadTask.cancel(true);
                } else {
                    Handler mainHandler = new Handler(Looper.getMainLooper());
                    DispatchRunnable mainThreadTask = new DispatchRunnable(recipesActivity, 2);
                    mainHandler.post(mainThreadTask);
                }
                recipesActivity.loadTask = new RecipesActivity.RecipeLoadTask(recipesActivity);
                AsyncTask recipeLoadTask = recipesActivity.loadTask;
                Void[] params = new Void[0];
                recipeLoadTask.execute(params);
                break;
        }
    }

    /**
     * Mode 1 constructor; dialog must be a View here because onClick calls setVisibility on it.
     */
    public DialogActionListener(RecipesActivity host,
                                View dialog,
                                View editView,
                                View inputView,
                                TextView nameView,
                                TextView amountView,
                                TextView unitView) {
        this.mode = 1;
        this.host = host;
        this.dialog = dialog;
        this.editView = editView;
        this.inputView = inputView;
        this.nameView = nameView;
        this.amountView = amountView;
        this.unitView = unitView;
    }
}
