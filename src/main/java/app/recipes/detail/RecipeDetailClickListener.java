/*
 * Handles clicks on the recipe detail screen, with the action fixed at construction choosing the
 * behaviour. Action 0 drives the YouTube search button, 1 opens the attached PDF or image in
 * another app, 2 starts the camera after a permission check, and any other value plans the meal.
 * All state read or changed belongs to the RecipeDetailActivity; the listener keeps none of its
 * own.
 */
package app.recipes.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import app.listeners.DispatchClickListener;
import app.util.NetworkUtils;

import java.io.File;

public final class RecipeDetailClickListener implements View.OnClickListener {
    public final int action;
    public final RecipeDetailActivity activity;

    public RecipeDetailClickListener(RecipeDetailActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RecipeDetailActivity context = this.activity;
        switch (this.action) {
            case 0:
                // The label is compared with the search_youtube string stripped of its <u> and
                // </u> tags, so a stored "<u>Search</u>" matches a shown "Search". On a match the
                // button switches to the search layout and becomes a back button.
                if (context.youtubeSearchButton.getText().toString().equals(context.getString(R.string.search_youtube).replace("</u>", "").replace("<u>", ""))) {
                    context.isSearchingYoutube = true;
                    context.youtubeSearchButton.setText(R.string.back);
                    context.youtubeSearchButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    context.youtubeSearchButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_arrow_back, 0, 0, 0);
                    context.youtubeLayout.setVisibility(View.VISIBLE);
                    context.contentLayout.setVisibility(View.GONE);
                    context.connectionsButton.setVisibility(View.GONE);
                    context.bottomLayout.setVisibility(View.GONE);
                    // Clearing the selected video means no earlier choice carries into this
                    // search.
                    context.selectedVideo = null;
                } else if (!NetworkUtils.isOnline(context)) {
                    if (context.isFinishing()) return;
                    Toast.makeText(context, context.getString(R.string.check_internet), Toast.LENGTH_LONG).show();
                } else {
                    // Line breaks in the title become spaces and the ends are trimmed, so
                    // "Beef\nstew " searches as "Beef stew".
                    String replace = context.titleInput.getText().toString().replace(System.lineSeparator(), " ").trim();
                    // The tip dialog appears only while the string preference tips_youtube_watched
                    // is empty and the boolean tips_youtube_watched_old is false. The boolean is
                    // then set true, so later clicks go straight to openSearch.
                    if (context.preferences.getString(context.getString(R.string.tips_youtube_watched), "").equals("")
                            && !context.preferences.getBoolean(context.getString(R.string.tips_youtube_watched_old), false)
                            && !context.isFinishing()) {
                        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
                        bottomSheetDialog.setContentView(R.layout.dialog_spinner_search);
                        ((TextView) bottomSheetDialog.findViewById(R.id.design_bottom_sheet_textview)).setText(R.string.youtube_link_instruction);
                        ((TextView) bottomSheetDialog.findViewById(R.id.design_bottom_sheet_textview2)).setText(R.string.tip_spinner_search);
                        ((TextView) bottomSheetDialog.findViewById(R.id.search_yes)).setText(R.string.all_ok);
                        ((TextView) bottomSheetDialog.findViewById(R.id.search_youtube)).setText(R.string.try_again);
                        bottomSheetDialog.findViewById(R.id.search_yes).setOnClickListener(new MultiActionClickListener(context, bottomSheetDialog, replace, 0));
                        bottomSheetDialog.findViewById(R.id.search_youtube).setOnClickListener(new DispatchClickListener(context, bottomSheetDialog, replace, 4));
                        if (!context.isFinishing()) {
                            bottomSheetDialog.show();
                        }
                        // Written even if the second finishing check kept the dialog from showing.
                        context.preferences.edit().putBoolean(context.getString(R.string.tips_youtube_watched_old), true).apply();
                    } else {
                        context.openSearch(replace);
                    }
                }
                break;
            case 1:
                // Nothing opens when there is no photo path or when notes is non-null.
                if (context.photoPath == null || context.notes != null) {
                    return;
                }
                // Any error here, including when no app can open the file, shows a toast.
                try {
                    File file = new File(context.photoPath);
                    if (!file.exists() && context.downloadUrls.containsKey(context.photoPath)) {
                        file = new File(context.downloadUrls.get(context.photoPath));
                    }
                    if (context.photoPath.endsWith(".pdf")) {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        Uri f = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
                        intent.setDataAndType(f, "application/pdf").addFlags(1);
                        context.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        Uri f2 = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file) : Uri.fromFile(file);
                        intent2.setDataAndType(f2, "image/*").addFlags(1);
                        context.startActivity(intent2);
                    }
                } catch (Exception ignored) {
                    if (!context.isFinishing())
                        Toast.makeText(context, "Unable to open the attachment", Toast.LENGTH_LONG).show();
                }
                break;
            case 2:
                // A non-zero check result makes this click request the camera permission with code
                // 1000 and take no picture. Otherwise dispatchTakePictureIntent runs at once.
                if (context.checkSelfPermission("android.permission.CAMERA") != 0) {
                    if (context.isFinishing()) return;
                    context.requestPermissions(new String[]{"android.permission.CAMERA"}, 1000);
                } else {
                    context.dispatchTakePictureIntent();
                }
                break;
            default:
                // Every action value other than 0, 1 and 2 plans the meal with the clicked view.
                context.planMeal(view);
                break;
        }
    }
}
