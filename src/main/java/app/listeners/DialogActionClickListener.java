/*
 * Routes a click to one of nine behaviours chosen by the action code given at construction. target
 * is the screen the work runs on, and extra is its companion object, usually the dialog to
 * dismiss. Two branches close a dialog and store -1 under the pro_prompt_shown preference, and one
 * opens a photo in an external viewer. The rest delegate to RulesActivity or to static
 * MainActivity methods.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.mealrules.RulesActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;
import java.util.ArrayList;

// Click listener that runs one of several dialog-related handlers, chosen by action.
public final class DialogActionClickListener implements View.OnClickListener {

    static final int DIALOG_OPT_RECIPE    = 0;
    static final int RULES_ADD            = 1;
    static final int RECIPE_PREVIEW_CANCEL = 2;
    static final int RECIPE_PREVIEW_SAVE  = 3;
    static final int SHOPPING_CLEAR       = 4;
    static final int PHOTO_OPEN           = 5;
    static final int ACCOUNT_CLOSE        = 6;
    static final int INFLATE_CANCEL       = 7;

    public final int action;
    /**
     * Each branch casts target and extra to the types it needs, so a mismatched pair only fails,
     * with ClassCastException, when the button is clicked.
     */
    public final Object target;
    public final Object extra;

    public DialogActionClickListener(int action, Object target, Object extra) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
        case DIALOG_OPT_RECIPE:
            // Close the dialog and store 1 as the chosen option
            ((androidx.appcompat.app.AlertDialog) extra).dismiss();
            ((DetailActivity) target).preferences.edit().putInt(((DetailActivity) target).getString(R.string.pro_prompt_shown), 1).apply();
            ((DetailActivity) target).mealTypeIndex = 1;
            break;

        case RULES_ADD:
            ((RulesActivity) target).editRule((ArrayList) extra);
            break;

        case RECIPE_PREVIEW_CANCEL:
            // Dismisses only while the activity is not finishing and the sheet is still showing,
            // so a late click does not dismiss a dialog whose window is going away.
            if(!((RecipeDetailActivity) target).isFinishing()) {if(((BottomSheetDialog) extra).isShowing()) {((BottomSheetDialog) extra).dismiss();}}
            break;

        case RECIPE_PREVIEW_SAVE:
            // Uses the same guard as the cancel case. The -1 is then written asynchronously
            // through apply() before the save dialog opens.
            if(!((RecipeDetailActivity) target).isFinishing()) {if(((androidx.appcompat.app.AlertDialog) extra).isShowing()) {((androidx.appcompat.app.AlertDialog) extra).dismiss();}}
            ((RecipeDetailActivity) target).prefs.edit().putInt(((RecipeDetailActivity) target).getString(R.string.pro_prompt_shown), -1).apply();
            ((RecipeDetailActivity) target).showSaveDialog();
            break;

        case SHOPPING_CLEAR:
            ((androidx.appcompat.app.AlertDialog) extra).dismiss();
            ((ShoppingFragment) target).prefs.edit().putInt(((ShoppingFragment) target).getString(R.string.pro_prompt_shown), -1).apply();
            break;

        case PHOTO_OPEN:
            // Open the image file in an external viewer
            final String path = (String) extra;
            if(path != null)
            {
                try
                {
                    final File file = (new File(path));
                    String type = "image/*";
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    Uri uri;
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) uri = FileProvider.getUriForFile(((FilterDialogFragment) target).getContext(), ((FilterDialogFragment) target).getContext().getPackageName() + ".fileprovider", file);
                    else uri = Uri.fromFile(file);
                    intent.setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    ((FilterDialogFragment) target).startActivity(intent);
                }
                catch(Exception e)
                {
                }
            }
            break;

        case ACCOUNT_CLOSE:
            MainActivity.onAccountDeleteClick((MainActivity) target, ((BottomSheetDialog) extra), view);
            break;

        case INFLATE_CANCEL:
            MainActivity.onAfterInflate41Click((MainActivity) target, ((TextView) extra), view);
            break;

        // Codes outside 0 to 7 land here.
        default:
            MainActivity.onFeaturesPromptClick((MainActivity) target, ((androidx.appcompat.app.AlertDialog) extra), view);
            break;

        }
    }

    /**
     * Fixes the action to RECIPE_PREVIEW_SAVE; target and extra already have the types that case
     * casts them to.
     */
    public DialogActionClickListener(RecipeDetailActivity target, androidx.appcompat.app.AlertDialog extra, View view) {
        this.action = RECIPE_PREVIEW_SAVE;
        this.target = target;
        this.extra = extra;
    }
}
