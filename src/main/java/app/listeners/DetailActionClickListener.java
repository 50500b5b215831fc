/*
 * Handles four click actions on a DetailActivity, chosen by the mode passed at construction. Mode
 * 0 opens the current attachment in an external viewer. Mode 1 either removes the video link or
 * starts a search by dish name. Mode 2 launches CookingActivity with the instructions and
 * ingredient entries. Any other mode takes a photo once camera permission is granted. Each branch
 * reads and writes the activity's public fields directly, so those views, preferences and
 * collections must be set up before a click arrives.
 */
package app.listeners;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import app.util.NetworkUtils;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.CookingActivity;

import java.io.File;
import java.util.ArrayList;

public final class DetailActionClickListener implements View.OnClickListener {
    public final int mode;
    public final DetailActivity activity;

    public DetailActionClickListener(DetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        DetailActivity detailActivity = this.activity;

        switch (mode) {
            case 0:
                // Only a stored attachment path is opened, and only when no video id is set.
                if (detailActivity.currentAttachment != null && detailActivity.videoId == null) {
                    try {
                        File file = new File(detailActivity.currentAttachment);
                        // When the stored path is not on disk, downloadedFiles is looked up with
                        // that path to find a downloaded copy. If neither exists, the original
                        // File is still passed on and the failure surfaces below.
                        if (!file.exists() && detailActivity.downloadedFiles.containsKey(detailActivity.currentAttachment)) {
                            file = new File(detailActivity.downloadedFiles.get(detailActivity.currentAttachment));
                        }
                        // The stored path's extension decides between the PDF and image MIME
                        // types, not the resolved file's.
                        if (detailActivity.currentAttachment.endsWith(".pdf")) {
                            detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "application/pdf").addFlags(1));
                        } else {
                            detailActivity.startActivity(new Intent("android.intent.action.VIEW").setDataAndType(Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(detailActivity, detailActivity.getPackageName() + ".fileprovider", file) : Uri.fromFile(file), "image/*").addFlags(1));
                        }
                    } catch (Exception e) {
                        // Failures such as having no app for the MIME type, or a file outside the
                        // provider's roots, end here; the toast is skipped while the activity is
                        // finishing.
                        if (!detailActivity.isFinishing())
                            Toast.makeText(detailActivity, "Unable to open the attachment", Toast.LENGTH_LONG).show();
                    }
                }
                break;

            case 1:
                // The action button doubles as a toggle, and its current label picks the branch.
                // The label is compared against the delete string with its <u> tags removed.
                if (detailActivity.actionButton.getText().toString()
                        .equals(detailActivity.getString(R.string.deleteTxt).replace("</u>", "").replace("<u>", ""))) {
                    // Removing the video marks the screen dirty, turns the button back into an
                    // attach button, shows the scroll view instead of the video area and clears
                    // videoUrl.
                    detailActivity.dirty = true;
                    detailActivity.actionButton.setText(R.string.attachWA);
                    detailActivity.actionButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    detailActivity.actionButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dialog_attach, 0, 0, 0);

                    detailActivity.scrollView.setVisibility(View.VISIBLE);
                    detailActivity.videoContainer.setVisibility(View.GONE);
                    detailActivity.emptyStateImage.setVisibility(View.GONE);
                    detailActivity.openVideoButton.setVisibility(View.GONE);
                    detailActivity.videoUrl = null;
                } else {
                    if (NetworkUtils.isOnline(detailActivity)) {
                        // Line breaks in the dish name become spaces, so the search gets a
                        // single-line query.
                        String dishName = detailActivity.dishNameInput.getText().toString()
                                .replace(System.lineSeparator(), " ").trim();
                        // The warning sheet is shown only when no value is stored under the
                        // youtubeKeyWA preference, the first-run flag is unset and the activity is
                        // alive; otherwise the browser opens directly.
                        if (detailActivity.preferences.getString(detailActivity.getString(R.string.youtubeKeyWA), "").equals("") &&
                                !detailActivity.preferences.getBoolean(detailActivity.getString(R.string.firstRunYoutube), false) &&
                                !detailActivity.isFinishing()) {
                            final BottomSheetDialog dialog2 = new BottomSheetDialog(detailActivity);
                            dialog2.setContentView(R.layout.browser_alert);
                            ((TextView) dialog2.findViewById(R.id.header)).setText(R.string.allowWebbrowser);

                            ((TextView) dialog2.findViewById(R.id.description)).setText(R.string.youTubeContentWarning);
                            ((TextView) dialog2.findViewById(R.id.okText)).setText(R.string.ok);
                            ((TextView) dialog2.findViewById(R.id.noText))
                                    .setText(R.string.dontShowAgain);
                            // The OK and don't-show-again buttons each receive the dialog and the
                            // dish name, through listeners in mode 2 and mode 1.
                            dialog2.findViewById(R.id.okText)
                                    .setOnClickListener(new DetailClickListener2(detailActivity, dialog2, dishName, 2));
                            dialog2.findViewById(R.id.noText)
                                    .setOnClickListener(new RemovePhotoListener(detailActivity, dialog2, dishName, 1));
                            if (!detailActivity.isFinishing())
                                dialog2.show();

                            // The first-run flag is saved as soon as the sheet is built, whichever
                            // button is later pressed, so the sheet never appears a second time.
                            detailActivity.preferences.edit().putBoolean(detailActivity.getString(R.string.firstRunYoutube), true).apply();
                        } else {
                            detailActivity.openBrowser(dishName);
                        }
                    } else if (!detailActivity.isFinishing())
                        Toast.makeText(detailActivity, detailActivity.getString(R.string.noNetworkFound), Toast.LENGTH_LONG).show();
                }
                break;

            case 2:
                final String instructions = detailActivity.nutritionText.getText().toString();
                // An empty instructions text makes the click do nothing.
                if (!instructions.isEmpty()) {
                    Intent intent = new Intent(detailActivity, CookingActivity.class);
                    // Copies are also left on the application object; any failure here, such as
                    // the application not being a MealPlannerApp, is swallowed so the launch still
                    // happens.
                    try {
                        ((MealPlannerApp) detailActivity.getApplication()).recentIds = new ArrayList<>(detailActivity.ingredientEntries);
                        ((MealPlannerApp) detailActivity.getApplication()).lastScreen = instructions;
                    } catch (Exception ignored) {
                    }
                    intent.putExtra("instructions", instructions);
                    // The entries are copied into a new ArrayList, a list type putExtra accepts,
                    // separate from the activity's own collection.
                    intent.putExtra("ingredients", new ArrayList(detailActivity.ingredientEntries));
                    detailActivity.startActivity(intent);
                }
                break;

            default:
                final String EXTRA_MEAL = DetailActivity.EXTRA_MEAL;
                // Without camera permission, a request is sent with code 1000 and no photo is
                // taken on this click; with permission, dispatchTakePicture runs at once.
                int permissionCheck = detailActivity.checkSelfPermission(android.Manifest.permission.CAMERA);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    if (!detailActivity.isFinishing())
                        detailActivity.requestPermissions(new String[]{android.Manifest.permission.CAMERA}, 1000);
                } else {
                    detailActivity.dispatchTakePicture();
                }
                break;

        }
    }
}
