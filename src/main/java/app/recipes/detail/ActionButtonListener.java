/*
 * Click handler for the recipe detail screen; the mode passed at construction decides what a click
 * does. In mode 0 it toggles the picture button. If the label reads the load-picture text, it
 * clears the thumbnail and every photo view and switches the label to the add-picture text.
 * Otherwise it loads the main photo and each photoViews entry asynchronously: PDFs are rendered to
 * bitmaps through MealUtils and other files go through the activity's image loader. Any other mode
 * opens the recipe detail popup menu, anchored to the clicked view, with icons forced visible.
 */
package app.recipes.detail;

import app.listeners.ImageLoadCallback3;
import app.listeners.ImageLoadCallback6;
import app.popup.MealUtils;

import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;

import com.google.android.material.imageview.ShapeableImageView;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.io.File;
import java.util.Map;


@SuppressWarnings("all")
public final class ActionButtonListener implements View.OnClickListener {
    /**
     * 0 selects the picture toggle; every other value shows the popup menu.
     */
    public final int mode;
    public final RecipeDetailActivity activity;

    public ActionButtonListener(RecipeDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        RecipeDetailActivity act = activity;
        switch (mode) {
            case 0:

                // The label is compared with the resource string after its <u> tags are stripped,
                // because setText below stores it that way. A label that still held the tags would
                // not match and would take the load branch.
                if (act.addButton.getText().toString().equals(act.getString(R.string.loadPicture).replace("</u>", "").replace("<u>", ""))) {
                    for (View p : act.photoUrlsByView.keySet()) {
                        ShapeableImageView i = p.findViewById(R.id.photo);
                        i.setImageBitmap(null);
                    }

                    act.thumbnailView.setImageBitmap(null);
                    act.addButton.setText(act.getString(R.string.addPicture).replace("</u>", "").replace("<u>", ""));
                    act.addButton.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    act.addButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_baseline_add_a_photo_24, 0, 0, 0);
                } else {
                    String path = act.photoPath;
                    // A path that does not exist on disk is swapped for its entry in downloadUrls.
                    // If there is no entry, the original path is used as is.
                    if(!new File(path).exists() && act.downloadUrls.containsKey(path)){
                        path = act.downloadUrls.get(path);
                    }

                    // The extension test ignores case, so photo.PDF also goes through the PDF
                    // renderer.
                    if (path.toLowerCase().endsWith(".pdf")) {
                        MealUtils.saveBitmapInBackground(new File(path), new BitmapCallback(act));
                    } else {
                        act.loadImageAsync(path, new RecipeDetailCallback2(act));
                    }
                    
                    // Each attached photo view is reloaded the same way, with its map key as the
                    // path and 2 passed to ImageLoadCallback6 for non-PDF files.
                    for (Map.Entry<String, View> p : act.photoViews.entrySet()) {
                        String key = p.getKey();
                        ShapeableImageView view = p.getValue().findViewById(R.id.photo);
                        
                        String path1 = key;
                        if(!new File(path1).exists() && act.downloadUrls.containsKey(path1)){
                            path1 = act.downloadUrls.get(path1);
                        }
                        
                        if (path1.toLowerCase().endsWith(".pdf")) {
                            MealUtils.saveBitmapInBackground(new File(path1), new ImageLoadCallback3(view));
                        } else {
                            act.loadImageAsync(path1, new ImageLoadCallback6(view, 2));
                        }
                    }
                }

                break;
            default:
                PopupMenu popupMenu = new PopupMenu(act, v);
                MenuInflater inflater = popupMenu.getMenuInflater();
                // The menu is cast to MenuBuilder because MenuPopupHelper needs that type to show
                // this same inflated menu with icons.
                MenuBuilder menu = (MenuBuilder) popupMenu.getMenu();
                inflater.inflate(R.menu.recipe_detail_menu, menu);

                MenuItem selectItem = menu.findItem(R.id.select_copy_item);
                // The title gets the underline-stripped resource string, as the button label does.
                selectItem.setTitle(act.getString(R.string.selectIngredients).replace("</u>", "").replace("<u>", ""));
                popupMenu.setOnMenuItemClickListener(new RecipeDetailHandler(act));

                // The helper displays the menu instead of popupMenu.show(). Item clicks still
                // reach the listener set on popupMenu, because the helper shows that popup's own
                // menu.
                MenuPopupHelper helper = new MenuPopupHelper(act, menu, v);
                helper.setForceShowIcon(true);
                helper.show();
                break;
        }
    }
}
