/*
 * Handles clicks for several screens, picking the action by mode and casting target and extra to
 * what that action needs. Depending on mode it adds an editable side row to a detail screen, opens
 * a detail attachment in an outside viewer, or resets a rules-screen preference after closing a
 * sheet. Other modes ask for delete confirmation on a recipe list item, record the planner count
 * and open the save dialog on a recipe screen, or hand the click to MainActivity. Some branches
 * build further listeners and wire them to new views, so one click can set up the next.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.FileProvider;

import app.recipes.detail.RecipeListAdapter;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class MultiActionClickListener2 implements View.OnClickListener {

    /**
     * Chooses the branch: 0 to 5 are handled separately, and anything else falls to the meal-copy
     * handler.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public MultiActionClickListener2(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.mode) {
            case 0: {
                String mealKey = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) target;
                detailActivity.getClass();
                // Inflated without a parent and attached only at the end, after its input is
                // registered and its delete button is wired.
                View itemView = LayoutInflater.from(detailActivity).inflate(R.layout.detail_item_muted, null, false);
                EditText editText = (EditText) itemView.findViewById(R.id.detail_item_input);
                // Tracked in sideInputs so the activity holds every added input; each click adds
                // one more.
                detailActivity.sideInputs.add(editText);
                ((ImageView) itemView.findViewById(R.id.detail_item_delete)).setOnClickListener(new MultiActionClickListener3(itemView, 0));
                ((LinearLayoutCompat) extra).addView(itemView);
                return;
            }
            case 1: {
                String path = (String) extra;
                String mealKey = DetailActivity.EXTRA_MEAL;
                DetailActivity detailActivity = (DetailActivity) target;
                detailActivity.getClass();
                try {
                    File file = new File(path);
                    // If the path is missing on disk, the copy recorded in downloadedFiles under
                    // the same key is used instead.
                    if (!file.exists() && detailActivity.downloadedFiles.containsKey(path)) {
                        file = new File(detailActivity.downloadedFiles.get(path));
                    }
                    // Only a lowercase ".pdf" suffix opens as a PDF; anything else is offered to
                    // image viewers.
                    if (path.endsWith(".pdf")) {
                        // API 24 and above gets a content URI from the app's ".fileprovider"
                        // authority; earlier releases get a file URI.
                        detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "application/pdf").addFlags(1));
                        return;
                    } else {
                        detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "image/*").addFlags(1));
                        return;
                    }
                } catch (Exception unused) {
                    // Any error from the provider or from starting the viewer ends here as a short
                    // toast.
                    Toast.makeText(detailActivity, "Unable to open file", Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            case 2: {
                int requestCode = RulesActivity.NEW_RULE_REQUEST_CODE;
                RulesActivity rulesActivity = (RulesActivity) target;
                rulesActivity.getClass();
                ((com.google.android.material.bottomsheet.BottomSheetDialog) extra).dismiss();
                // The sheet closes first, and then the flag under the import-widget key is set to
                // false.
                rulesActivity.prefs.edit().putBoolean(rulesActivity.getString(R.string.import_widget_bottom_sheet_already_seen), false).apply();
                return;
            }
            case 3: {
                RecipeListAdapter recipeListAdapter = (RecipeListAdapter) target;
                // A fresh confirmation sheet is built on each click, bound to the adapter's
                // activity.
                com.google.android.material.bottomsheet.BottomSheetDialog dialog = new com.google.android.material.bottomsheet.BottomSheetDialog(recipeListAdapter.activity);
                dialog.setContentView(R.layout.delete_confirmation_bottom_sheet);
                View saveButton = dialog.findViewById(R.id.action_save);
                // checkNotNull throws if the layout lacks the button, so a mismatched layout fails
                // at once instead of leaving the button unwired.
                Intrinsics.checkNotNull(saveButton);
                // Confirming passes the adapter, the row's holder (extra) and this sheet to
                // DispatchClickListener in mode 3.
                saveButton.setOnClickListener(new DispatchClickListener(recipeListAdapter, (RecipeListAdapter.RecipeViewHolder) extra, dialog, 3));
                View cancelButton = dialog.findViewById(R.id.action_cancel);
                Intrinsics.checkNotNull(cancelButton);
                // Cancel uses the DismissClickListener from app.ui.handlers, not the one in this
                // package.
                cancelButton.setOnClickListener(new app.ui.handlers.DismissClickListener(dialog, 2));
                // The sheet is shown only while the activity is alive; otherwise it is built and
                // dropped.
                if (!recipeListAdapter.activity.isFinishing()) {
                    dialog.show();
                    return;
                }
                return;
            }
            case 4: {
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                // The dialog is dismissed only when the activity is not finishing and the dialog
                // is on screen; the steps below run either way.
                if (!recipeDetailActivity.isFinishing() && ((androidx.appcompat.app.AlertDialog) extra).isShowing()) {
                    ((androidx.appcompat.app.AlertDialog) extra).dismiss();
                }
                // The planner count is set to 1, overwriting any earlier value, before the save
                // dialog opens.
                recipeDetailActivity.prefs.edit().putInt(recipeDetailActivity.getString(R.string.preferences_planner_count), 1).apply();
                recipeDetailActivity.showSaveDialog();
                return;
            }
            case 5:
                MainActivity.callOpenMealRules((MainActivity) target, (androidx.appcompat.app.AlertDialog) extra, view);
                return;
            default:
                // extra must be a TextView here.
                MainActivity.onMealCopyClicked((MainActivity) target, (TextView) extra, view);
                return;
        }
    }

    /**
     * Builds a mode 4 listener; the view argument is not stored.
     */
    public MultiActionClickListener2(RecipeDetailActivity recipeDetailActivity, androidx.appcompat.app.AlertDialog dialog, View view) {
        this.mode = 4;
        this.target = recipeDetailActivity;
        this.extra = dialog;
    }
}
