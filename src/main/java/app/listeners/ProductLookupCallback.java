/*
 * Plays two roles, chosen by constructor. Built with a ShoppingList, a barcode and a fragment, it
 * handles a barcode lookup result. A usable product name is written to the Firebase Realtime
 * Database under barcodelookup/<barcode> and added to the fragment's list; anything else falls
 * back to the activity's lookupUpcItemDb. Built with a DetailActivity, an image view and a key, it
 * is a bitmap callback that sets the bitmap or, on null, calls loadImage. The fields are shared by
 * both roles, so each method casts them back to what its constructor stored.
 */
package app.listeners;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;
import app.barcode.BarcodeLookup;
import app.compat2.RestartingActivity;
import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.popup.BitmapCallback;
import app.popup.MealUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.Locale;

import org.json.JSONObject;

//**********************************************************************************************************************
public final class ProductLookupCallback implements MealUtils.BitmapCallback, BitmapCallback, BarcodeLookup.BarcodeLookupCallback
{
    public final RestartingActivity activity;
    /**
     * The lookup constructor stores the target Fragment here, and the image constructor stores a
     * ShapeableImageView.
     */
    public final Object imageView;
    /**
     * Holds the scanned barcode in the lookup role and the loadImage key in the image role.
     */
    public final String barcode;


    // BarcodeLookup handler
    //------------------------------------------------------------------------------------------------------------------
    public ProductLookupCallback(ShoppingList shoppingList, String barcode, Fragment fragment)
    {
        activity = shoppingList;
        this.barcode = barcode;
        imageView = fragment;
    }


    @Override
    public void onResult(JSONObject jsonResult)
    {
        Fragment fragment = (Fragment) imageView;

        int defaultFlags = ShoppingList.defaultFlags;

        ShoppingList shoppingList = (ShoppingList) activity;
        if (jsonResult != null)
        {
            try
            {
                JSONObject product = jsonResult.getJSONObject("product");
                // Expects {product:{attributes:{product:name}}}. A missing key throws
                // JSONException, and the outer catch turns that into the lookupUpcItemDb fallback.
                String upcDetail = product.getJSONObject("attributes").getString("product");

                // An empty name, or one equal to "unknown" after trimming and lowercasing, counts
                // as no result. For example, " Unknown " is rejected and falls back to
                // lookupUpcItemDb.
                if (upcDetail.length() > 0 && !upcDetail.trim().toLowerCase(Locale.ROOT).equals("unknown"))
                {
                    try
                    {
                        // Best-effort cache write: any failure is swallowed, so the product is
                        // still added locally.
                        FirebaseDatabase.getInstance().getReference().child("barcodelookup").child(barcode).setValue(upcDetail);
                    }
                    catch (Exception ex)
                    {
                        // pass
                    }

                    // Any fragment that fails this test is cast to ShoppingFragment. If it is
                    // neither type, the cast throws inside the try and the catch below runs the
                    // lookupUpcItemDb fallback instead.
                    if (fragment.getClass().isAssignableFrom(FilterDialogFragment.class))
                    {
                        FilterDialogFragment filterDialogFragment = (FilterDialogFragment) fragment;
                        filterDialogFragment.addProduct(0, upcDetail, null, "", null);
                    }
                    else
                    {
                        ShoppingFragment shoppingFragment = (ShoppingFragment) fragment;
                        shoppingFragment.addItem(upcDetail, "", "");
                    }
                }
                else
                {
                    // Each fallback checks isFinishing first, so no new lookup starts while the
                    // activity is closing.
                    if (!shoppingList.isFinishing())
                    {
                        shoppingList.lookupUpcItemDb(barcode);
                    }
                }
            }
            catch (Exception e)
            {
                if (!shoppingList.isFinishing())
                {
                    shoppingList.lookupUpcItemDb(barcode);
                }
            }
        }
        else
        {
            if (!shoppingList.isFinishing())
            {
                shoppingList.lookupUpcItemDb(barcode);
            }
        }
    }


    // Image load handler
    //------------------------------------------------------------------------------------------------------------------
    public ProductLookupCallback(DetailActivity detailActivity, ShapeableImageView shapeableImageView, String barcode)
    {
        activity = detailActivity;
        imageView = shapeableImageView;
        this.barcode = barcode;
    }

    @Override
    public final void onBitmap(Bitmap bitmap)
    {
        String extraMeal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = (DetailActivity) activity;
        ShapeableImageView shapeableImageView = (ShapeableImageView) imageView;

        if (bitmap != null)
        {
            shapeableImageView.setImageBitmap(bitmap);
        }
        else
        {
            detailActivity.loadImage(barcode, shapeableImageView);
        }
    }


    @Override
    public final void onBitmapReady(Bitmap bitmap)
    {
        String extraMeal = DetailActivity.EXTRA_MEAL;

        DetailActivity detailActivity = (DetailActivity) activity;
        ShapeableImageView shapeableImageView = (ShapeableImageView) imageView;
        if (bitmap != null)
        {
            shapeableImageView.setImageBitmap(bitmap);
        }
        else
        {
            detailActivity.loadImage(barcode, shapeableImageView);
        }
    }
}
