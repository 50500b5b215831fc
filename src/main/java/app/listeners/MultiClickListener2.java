/*
 * Performs one of several click actions chosen by mode, reading its stored objects with casts that
 * depend on that mode. Mode 0 saves an edited source host to preferences and opens a browser. Mode
 * 1 opens a sheet to edit an ingredient's title and amount, and mode 2 removes a section row and
 * its name. Mode 3 confirms a barcode guess in Firebase and adds the item to the visible list, and
 * any other mode forwards to MainActivity.onMealCopyBoxClick. The ShoppingList constructor always
 * sets mode 3, while the general one takes the mode as an argument.
 */
package app.listeners;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.FirebaseDatabase;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;
import com.pellato.weeklymealplanner.views.MyEditText;

import app.ingredients.FilterDialogFragment;
import app.ingredients.MealPagerAdapter;
import app.ingredients.ShoppingFragment;
import app.ui.handlers.DismissClickListener;

import java.util.HashMap;
import java.util.Map;

/**
 * Multi-purpose click listener dispatched by mode.
 */
public final class MultiClickListener2 implements View.OnClickListener {
    public final int mode;
    public final KeyEvent.Callback view;
    public final Object target;
    public final Object value;
    public final Object data;

    /** General constructor; mode selects the action. */
    public MultiClickListener2(Object mainActivity, KeyEvent.Callback matchingTV, Object mealMap, Object extraCheckBox, int modeVal) {
        // The third argument is stored in data and the fourth in value, which is how the branches
        // read them; for mode 0, data is the EditText and value is the string passed to
        // openBrowser.
        this.mode = modeVal;
        this.target = mainActivity;
        this.view = matchingTV;
        this.data = mealMap;
        this.value = extraCheckBox;
    }

    /** Barcode confirmation in ShoppingList (mode=3). */
    public MultiClickListener2(ShoppingList shopping, BottomSheetDialog sheetConfirm, String s, DataSnapshot value_1) {
        this.mode = 3;
        this.target = shopping;
        this.view = sheetConfirm;
        this.value = s;
        this.data = value_1;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                String str = DetailActivity.EXTRA_MEAL;
                DetailActivity thiss = (DetailActivity) target;
                ((BottomSheetDialog) view).dismiss();
                // The preference key is the source_host string resource, and the value is the
                // trimmed field text. apply() writes in the background, so the browser opens
                // without waiting for the write.
                thiss.preferences.edit().putString(thiss.getString(R.string.source_host), ((EditText) data).getText().toString().trim()).apply();
                thiss.openBrowser((String) value);
                break;
            }
            case 1: {
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity thiss = (RecipeDetailActivity) target;
                BottomSheetDialog editAmountSheet = new BottomSheetDialog(thiss);
                editAmountSheet.setContentView(R.layout.edit_amount);
                String sText = ((TextView) view).getText().toString();
                String sTitle = sText;
                String sSub = null;
                // Only text that ends in ")" is split, at the last "(": "flour (200 g)" gives the
                // title "flour" and the amount "200 g", and "a (b) (c)" gives "a (b)" and "c".
                if (sTitle.contains("(") && sTitle.endsWith(")")) {
                    try {
                        String sAmount = sText.substring(sText.lastIndexOf("(") + 1, sText.length() - 1);
                        sSub = sAmount;
                        // A space directly before "(" is left out of the title. When "(" is the
                        // first character this throws, and the title falls back to the whole text
                        // while sSub keeps the amount.
                        int iOpen = sText.lastIndexOf("(");
                        String sTitle2 = sText.substring(0, sText.charAt(iOpen - 1) == ' ' ? iOpen - 1 : iOpen);
                        sTitle = sTitle2;
                    } catch (Exception e) {
                        sTitle = sText;
                    }
                }
                MyEditText etTitle = editAmountSheet.findViewById(R.id.title);
                MyEditText etSub = editAmountSheet.findViewById(R.id.subTitle);
                etTitle.setText(sTitle);
                // sSub is still null when the text had no trailing parenthesised amount.
                etSub.setText(sSub);
                editAmountSheet.findViewById(R.id.cancel).setOnClickListener(new DismissClickListener(editAmountSheet, 6));
                // The confirm listener gets the sheet, both fields, the map, the original full
                // text, the checkbox and the row TextView from this listener's fields, and uses
                // its own mode 2.
                editAmountSheet.findViewById(R.id.confirm).setOnClickListener(new IngredientSaveListener(editAmountSheet, etTitle, etSub, (HashMap) data, sText, (CheckBox) value, (TextView) view, 2));
                // The sheet is not shown while the activity is finishing, because its window may
                // already be gone.
                if (!thiss.isFinishing()) {
                    editAmountSheet.show();
                }
                break;
            }
            case 2: {
                ShoppingFragment frag = (ShoppingFragment) target;
                ((LinearLayout) view).removeView((View) data);
                frag.sectionList.remove((String) value);
                break;
            }
            case 3: {
                int defaultFlags = ShoppingList.defaultFlags;
                ShoppingList shopping = (ShoppingList) target;
                ((BottomSheetDialog) view).dismiss();
                // The barcode's entry under barcodeguess is deleted, and the snapshot's string is
                // written under the same barcode in barcodelookup. Neither Firebase write is
                // awaited before the list is updated below.
                FirebaseDatabase.getInstance().getReference().child("barcodeguess").child((String) value).removeValue();
                FirebaseDatabase.getInstance().getReference().child("barcodelookup").child((String) value).setValue(((DataSnapshot) data).getValue(String.class));
                androidx.fragment.app.Fragment temp = null;
                // Any exception while fetching the selected tab's fragment shows a toast, unless
                // the activity is finishing, and leaves temp null, so no item is added.
                try {
                    temp = ((MealPagerAdapter) shopping.viewPager.getAdapter()).getFragment(shopping.tabLayout.getSelectedTabPosition());
                } catch (Exception e) {
                    if (!shopping.isFinishing()) {
                        Toast.makeText(shopping, shopping.getString(R.string.failed_to_load_list_items), Toast.LENGTH_LONG).show();
                    }
                }
                if (temp != null) {
                    // isAssignableFrom on the runtime class is true only when that class is
                    // FilterDialogFragment or one of its supertypes; any other fragment is cast to
                    // ShoppingFragment.
                    if (temp.getClass().isAssignableFrom(FilterDialogFragment.class)) {
                        FilterDialogFragment frag = (FilterDialogFragment) temp;
                        String barcodeLookupItem = ((DataSnapshot) data).getValue(String.class);
                        // Each fragment type has its own add call, and both are skipped when the
                        // snapshot holds no string.
                        if (barcodeLookupItem != null) {
                            frag.addListItem(0, barcodeLookupItem, null, "", null);
                        }
                    } else {
                        ShoppingFragment frag2 = (ShoppingFragment) temp;
                        String barcodeLookupItem2 = ((DataSnapshot) data).getValue(String.class);
                        if (barcodeLookupItem2 != null) {
                            frag2.addItem(barcodeLookupItem2, "", "");
                        }
                    }
                }
                break;
            }
            default:
                // Any mode other than 0 to 3 lands here, with target, view, data and value cast to
                // the types MainActivity.onMealCopyBoxClick expects.
                MainActivity.onMealCopyBoxClick((MainActivity) target, (TextView) view, (Map) data, (CheckBox) value, v);
                break;
        }
    }
}
