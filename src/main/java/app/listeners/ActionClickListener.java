/*
 * Turns one click into one of several actions chosen by mode, with target and extra cast to
 * whatever that action needs. Mode 0 closes a sheet and then its detail screen. Mode 1 opens a
 * recipe attachment in an outside viewer. Mode 2 saves recipe data and closes its sheet, and mode
 * 3 passes a string array to an adapter's owner. Any other mode hands the click to MainActivity's
 * share-partner handler. If mode and the objects passed do not match, a ClassCastException is
 * thrown only when the click arrives, not at construction.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.ingredients.ExpandableItemAdapter;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the branch in onClick; every value above 3 reaches the default branch.
     */
    public final int mode;
    public final Object target;
    public final Object extra;

    public ActionClickListener(int mode, Object target, Object extra) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        Object target = this.target;
        Object extra = this.extra;
        switch (this.mode) {
            case 0:
                DetailActivity.DetailDialogListener detailDialogListener = (DetailActivity.DetailDialogListener) target;
                detailDialogListener.getClass();
                ((com.google.android.material.bottomsheet.BottomSheetDialog) extra).dismiss();
                // The sheet is dismissed before the activity finishes, so it is not left showing
                // over a closing window.
                detailDialogListener.outer.finish();
                return;
            case 1:
                String path = (String) extra;
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) target;
                recipeDetailActivity.getClass();
                try {
                    File file = new File(path);
                    // When the path does not exist on disk, the local copy recorded in
                    // downloadUrls under the same key is used; if neither exists the original path
                    // is kept and the provider or viewer may fail.
                    if (!file.exists() && recipeDetailActivity.downloadUrls.containsKey(path)) {
                        file = new File(recipeDetailActivity.downloadUrls.get(path));
                    }
                    if (path.endsWith(".pdf")) {
                        // From API 24 the file is shared as a content URI through the app's
                        // ".fileprovider" authority; older releases get a plain file URI.
                        recipeDetailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(recipeDetailActivity, recipeDetailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "application/pdf").addFlags(1));
                        return;
                    } else {
                        recipeDetailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(recipeDetailActivity, recipeDetailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "image/*").addFlags(1));
                        return;
                    }
                } catch (Exception unused) {
                    // Any failure, such as the provider rejecting the file or no app handling the
                    // type, ends in this toast instead of a crash.
                    Toast.makeText(recipeDetailActivity, "Unable to open this file", Toast.LENGTH_SHORT).show();
                    return;
                }
            case 2:
                ((RecipeDetailActivity.SaveDataListener) target).outer.saveData(null);
                RecipeDetailActivity ownerActivity = ((RecipeDetailActivity.SaveDataListener) target).outer;
                if (!ownerActivity.isFinishing()) {
                    com.google.android.material.bottomsheet.BottomSheetDialog sheet = (com.google.android.material.bottomsheet.BottomSheetDialog) extra;
                    if (sheet != null && sheet.isShowing()) {
                        ((com.google.android.material.bottomsheet.BottomSheetDialog) extra).dismiss();
                    }
                }
                return;
            case 3:
                ((ExpandableItemAdapter) target).owner.selectItem((String[]) extra);
                return;
            default:
                MainActivity.onSharePartnerClicked((MainActivity) target, (com.google.android.material.bottomsheet.BottomSheetDialog) extra, view);
                return;
        }
    }
}
