/*
 * Dispatches clicks by action: removing or adding ingredient input rows in DetailActivity, closing
 * a sheet to open a link in the browser, and forwarding two kinds of clicks to static handlers on
 * MainActivity. A row added by action 1 gets its own remove button, wired to a new action-0
 * instance that holds that row and its input. Adding and removing therefore work on the same
 * ingredientInputs list. The fields are untyped and cast per action, so callers must pass the
 * objects each action expects.
 */
package app.listeners;

import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.detailactivity.CategoryPickerAdapterD;
import com.pellato.weeklymealplanner.detailactivity.ItemPickerAdapterD;

import app.compat2.RestartingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DetailClickListener2 implements View.OnClickListener {
    public final int action;
    public final Object holder;
    public final Object view;
    public final Object extra;

    public DetailClickListener2(RestartingActivity screenshotActivity, Object obj, Object obj2, int action) {
        this.action = action;
        this.holder = screenshotActivity;
        this.view = obj;
        this.extra = obj2;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            // The row is only hidden and stays in bottomBar; its input is taken out of
            // ingredientInputs.
            case 0: {
                DetailActivity activity = (DetailActivity) holder;
                String tag = DetailActivity.TAG;
                activity.getClass();
                ((View) view).setVisibility(View.GONE);
                activity.ingredientInputs.remove((AutoCompleteTextView) extra);
                return;
            }
            case 1: {
                DetailActivity activity = (DetailActivity) holder;
                String tag = DetailActivity.TAG;
                activity.getClass();
                View inflate = LayoutInflater.from(activity).inflate(R.layout.ingredient_row_detail, (ViewGroup) null, false);
                AutoCompleteTextView autoCompleteTextView = inflate.findViewById(R.id.ingredient_input);
                int sdk = Build.VERSION.SDK_INT;
                // Long-click is turned off on the input for one manufacturer's devices on API 24
                // to 27, matched by name ignoring case.
                if (sdk >= 24 && sdk < 28 && Build.MANUFACTURER.equalsIgnoreCase("samsung")) {
                    autoCompleteTextView.setLongClickable(false);
                }
                // A non-empty categoriesMapping selects the category-aware adapter, which then
                // also receives the mapping; a null or empty mapping falls back to
                // ItemPickerAdapterD. Both adapters get the list in view twice and the ArrayList
                // in extra.
                ArrayAdapter adapter = (activity.categoriesMapping == null || activity.categoriesMapping.size() <= 0) ? new ItemPickerAdapterD(activity, activity, (List) view, (List) view, autoCompleteTextView, (ArrayList) extra) : new CategoryPickerAdapterD(activity, activity, (List) view, (List) view, autoCompleteTextView, (ArrayList) extra);
                if (activity.categoriesMapping != null && activity.categoriesMapping.size() > 0) {
                    ((CategoryPickerAdapterD) adapter).setCategoriesMapping(activity.categoriesMapping);
                }
                autoCompleteTextView.setAdapter(adapter);
                autoCompleteTextView.addTextChangedListener(new SearchTextWatcher(activity));
                activity.ingredientInputs.add(autoCompleteTextView);
                ImageView imageView = inflate.findViewById(R.id.btn_remove_ingredient);
                imageView.setOnClickListener(new DetailClickListener2(activity, inflate, autoCompleteTextView, 0));
                activity.bottomBar.addView(inflate);
                return;
            }
            case 2: {
                DetailActivity activity = (DetailActivity) holder;
                String tag = DetailActivity.TAG;
                activity.getClass();
                ((BottomSheetDialog) view).dismiss();
                activity.openBrowser((String) extra);
                return;
            }
            case 3: {
                // Here extra is the dialog, holder the MainActivity and view a HashMap; the
                // clicked view is passed first.
                MainActivity.onShoppingDetailOpen(v, (androidx.appcompat.app.AlertDialog) extra, (MainActivity) holder, (HashMap) view);
                return;
            }
            default: {
                MainActivity.onCreate6Click((View) view, (ArrayList) holder, (View) extra, v);
                return;
            }
        }
    }

    /**
     * Fixes action 4, which onClick sends to the default branch.
     */
    public DetailClickListener2(View view, ArrayList holder, View extra) {
        this.action = 4;
        this.view = view;
        this.holder = holder;
        this.extra = extra;
    }
}
