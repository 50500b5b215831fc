/*
 * Sends a barcode lookup reply or a decoded bitmap back to the screen that asked for it, casting
 * the three Object fields to the types each callback needs. onResult reads the first entry of the
 * reply's "items" array. A usable title is cached in Firebase under barcodelookup/<barcode> and
 * added to the fragment's list. A null reply, an empty or "unknown" title, or any exception
 * instead calls the ShoppingList's lookupBarcodeGuess, unless that activity is finishing. onBitmap
 * shows a non-null bitmap in the image view, and otherwise asks the activity to load the stored
 * path again.
 */
package app.recipes.detail;

import app.barcode.BarcodeLookup;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;


import java.util.Locale;

import org.json.JSONObject;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.popup.BitmapCallback;

/**
 * One class serves two callback roles, and what the fields hold depends on the role. In onResult
 * they are a ShoppingList, a barcode and a fragment. In onBitmap they are an activity, an image
 * view and a path.
 */
public final class CompositeCallback implements BitmapCallback, BarcodeLookup.BarcodeLookupCallback {
    public final Object context;
    public final Object key;
    public final Object target;

    /**
     * Builds an instance for onResult only. onBitmap on such an instance would cast the
     * ShoppingList to RecipeDetailActivity.
     */
    public CompositeCallback(ShoppingList shoppingList, String barcode, Fragment fragment) {
        this.context = shoppingList;
        this.key = barcode;
        this.target = fragment;
    }

    /**
     * The parameter order is context, target, key, which differs from the field order. For
     * onBitmap, pass the RecipeDetailActivity, the ShapeableImageView and the image path.
     */
    public CompositeCallback(Object context, Object target, Object key) {
        this.context = context;
        this.target = target;
        this.key = key;
    }

    @Override
    public void onResult(JSONObject jSONObject) {
        Fragment fragment = (Fragment) this.target;
        int i = ShoppingList.defaultFlags;
        ShoppingList shoppingList = (ShoppingList) this.context;
        shoppingList.getClass();
        String barcode = (String) this.key;
        // A null reply means no data came back, so the guess lookup runs instead. It is skipped
        // once the activity is finishing.
        if (jSONObject == null) {
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
            return;
        }
        try {
            // Throws a JSONException if "items" is missing or empty, or if its first entry has no
            // "title"; the outer catch then falls back to the guess lookup. Example:
            // {"items":[{"title":"Oat milk"}]} yields "Oat milk".
            String string = jSONObject.getJSONArray("items").getJSONObject(0).getString("title");
            // Rejects an empty title, and "unknown" in any letter case or with spaces around it,
            // such as " Unknown ".
            if (string.length() > 0 && !string.trim().toLowerCase(Locale.ROOT).equals("unknown")) {
                try {
                    // A failure to cache is swallowed, so the scanned item is still added below.
                    FirebaseDatabase.getInstance().getReference().child("barcodelookup").child(barcode).setValue(string);
                } catch (Exception e) {
                }
                // Only a FilterDialogFragment, or an instance of a supertype of it, takes the
                // first branch. Every other fragment is cast to ShoppingFragment.
                if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                    ((FilterDialogFragment) fragment).addScannedItem(0, string, null, "", null);
                    return;
                } else {
                    ((ShoppingFragment) fragment).addItem(string, "", "");
                    return;
                }
            }
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
        } catch (Exception e) {
            if (shoppingList.isFinishing()) {
                return;
            }
            shoppingList.lookupBarcodeGuess(barcode);
        }
    }

    @Override // app.popup.BitmapCallback
    public void onBitmap(Bitmap bitmap) {
        int i = RecipeDetailActivity.DEFAULT_STATE;
        RecipeDetailActivity recipeDetailActivity = (RecipeDetailActivity) this.context;
        ShapeableImageView shapeableImageView = (ShapeableImageView) this.target;
        if (bitmap != null) {
            recipeDetailActivity.getClass();
            shapeableImageView.setImageBitmap(bitmap);
        } else {
            // A null bitmap makes the activity load the same path into the same view again.
            recipeDetailActivity.loadImage((String) this.key, shapeableImageView);
        }
    }
}
