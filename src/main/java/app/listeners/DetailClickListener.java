/*
 * Handles clicks on DetailActivity views. The constructor's kind picks the action: kind 0 logs a
 * Firebase Analytics event, kind 1 opens a popup menu, and any other kind either clears or loads
 * the attachment previews. The listener keeps no state of its own and reads and writes the
 * activity's fields directly. The loading it starts is finished by the callbacks it hands to
 * MealUtils.saveBitmapInBackground and DetailActivity.downloadAttachment.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

import app.popup.MealUtils;

import java.io.File;
import java.util.Map;
import java.util.Set;

public final class DetailClickListener
implements View.OnClickListener {
    public final int kind;
    public final DetailActivity activity;

    public DetailClickListener(DetailActivity detailActivity, int n) {
        this.kind = n;
        this.activity = detailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                // The button's label decides the mode. When it equals a string resource with its
                // <u> and </u> tags removed, the previews are cleared and the label is switched to
                // a second resource. With any other label the previews are loaded.
                if (this.activity.secondaryButton.getText().toString().equals(this.activity.getString(2131821878).replace("</u>", "").replace("<u>", ""))) {
                    // The keys of attachmentKeys are the card views themselves, and each card's
                    // thumbnail is emptied.
                    for (View card : (Set<View>) this.activity.attachmentKeys.keySet()) {
                        ((ShapeableImageView)card.findViewById(2131231627)).setImageBitmap(null);
                    }
                    this.activity.photoView.setImageBitmap(null);
                    this.activity.secondaryButton.setText(this.activity.getString(2131824346).replace("</u>", "").replace("<u>", ""));
                    this.activity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    this.activity.secondaryButton.setCompoundDrawablesWithIntrinsicBounds(2131165566, 0, 0, 0);
                    return;
                }
                String path = this.activity.currentAttachment;
                // A path that is missing on disk but has an entry in downloadedFiles is swapped
                // for that entry. A missing path with no entry is passed on unchanged.
                if (!new File(path).exists() && this.activity.downloadedFiles.containsKey(path)) {
                    path = this.activity.downloadedFiles.get(path);
                }
                // The suffix check ignores case, so "Menu.PDF" also goes through
                // saveBitmapInBackground. Every other path goes through downloadAttachment.
                if (path.toLowerCase().endsWith(".pdf")) {
                    MealUtils.saveBitmapInBackground(new File(path), new DetailLoadCallback(this.activity, 1));
                } else {
                    this.activity.downloadAttachment(path, new BitmapLoadCallback3(this.activity, 1));
                }
                // Each card is resolved and loaded the same way as the main photo, with its own
                // image view given its own callback.
                for (Map.Entry entry : (Set<Map.Entry>) this.activity.attachmentCards.entrySet()) {
                    String key = (String)entry.getKey();
                    ShapeableImageView shapeableImageView = (ShapeableImageView)((View)entry.getValue()).findViewById(2131231627);
                    if (!new File(key).exists() && this.activity.downloadedFiles.containsKey(key)) {
                        key = this.activity.downloadedFiles.get(key);
                    }
                    if (key.toLowerCase().endsWith(".pdf")) {
                        MealUtils.saveBitmapInBackground(new File(key), new MultiCallbackHandler(shapeableImageView, 0));
                        continue;
                    }
                    this.activity.downloadAttachment(key, new BitmapImageViewCallback(shapeableImageView));
                }
                return;
            }
            case 1: {
                PopupMenu popup = new PopupMenu(this.activity, view);
                MenuBuilder menu = (MenuBuilder) popup.getMenu();
                popup.getMenuInflater().inflate(2131558403, menu);
                menu.findItem(2131231538).setTitle(this.activity.getString(2131820587).replace("</u>", "").replace("<u>", ""));
                popup.setOnMenuItemClickListener(new DetailListener(this.activity, 5));
                // MenuPopupHelper shows the menu, anchored to the clicked view, so that
                // setForceShowIcon can display the item icons; popup.show() is never called.
                MenuPopupHelper helper = new MenuPopupHelper(this.activity, menu, view);
                helper.setForceShowIcon(true);
                helper.show();
                return;
            }
            case 0: {
                try {
                    // Any exception from the analytics call is swallowed, so a logging failure
                    // never breaks the click.
                    FirebaseAnalytics.getInstance(this.activity).logEvent("shopping_app_click_detail", new Bundle());
                } catch (Exception e) {}
                return;
            }
        }
    }
}
