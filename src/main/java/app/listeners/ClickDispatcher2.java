/*
 * Handles clicks that edit, add or remove list entries; kind chooses the branch and decides how
 * each of the four untyped extras is cast. Kinds 0 to 2 open the same edit sheet from a
 * DetailActivity, a PlannerLoadTask's activity, or a ShoppingFragment. They prefill it by
 * splitting the clicked label into a name and a bracketed part, then hand the map, the original
 * label, the checkbox and the label to a confirm listener. Kinds 3 and 4 add a filter row to, or
 * remove one from, a FilterDialogFragment's layout and its items. Any other kind defers to a
 * static MainActivity handler.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import app.ingredients.FilterDialogFragment;
import app.ingredients.ShoppingFragment;
import app.recipes.detail.RecipeEditClickListener;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;
import com.pellato.weeklymealplanner.views.MyEditText;

import java.util.ArrayList;
import java.util.HashMap;

public final class ClickDispatcher2 implements View.OnClickListener {
    /**
     * Extras by kind: 0 to 2 take the owner, the label TextView, the map and the CheckBox. Kind 3
     * takes the fragment, the EditText, a LayoutInflater and the row container. Kind 4 takes the
     * fragment, the container, the row View and the item String. The default takes MainActivity,
     * an ArrayList, a View and a LinearLayoutCompat.
     */
    public final Object extra;
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final int kind;

    public ClickDispatcher2(Object obj, Object obj2, Object obj3, Object obj4, int kind) {
        this.kind = kind;
        this.extra = obj;
        this.extra1 = obj2;
        this.extra2 = obj3;
        this.extra3 = obj4;
    }

    @Override
    public final void onClick(View v) {
        // obj receives the bracketed part. It stays null when the label has no trailing bracket,
        // so the second field then shows empty text.
        Object obj = null;
        Object obj2 = this.extra3;
        Object obj3 = this.extra2;
        Object obj4 = this.extra;
        Object obj5 = this.extra1;
        switch (this.kind) {

            case 0:
                String str = DetailActivity.EXTRA_MEAL;
                DetailActivity activity = (DetailActivity) obj4;
                activity.getClass();
                BottomSheetDialog dialog = new BottomSheetDialog(activity);
                dialog.setContentView(2131427632);
                TextView textView = (TextView) obj5;
                String textViewText = textView.getText().toString();
                // Splits "Milk (2 l)" into the name "Milk" and "2 l", dropping a space just
                // before the last "(". If "(" is the first character, the name substring throws
                // after the bracketed part is already taken. The full text then stays as the name.
                if (textViewText.contains("(") && textViewText.endsWith(")")) {
                    try {
                        int pos = textViewText.lastIndexOf("(");
                        obj = textViewText.substring(pos + 1, textViewText.length() - 1);
                        String str2 = textViewText.substring(0, textViewText.charAt(pos - 1) == ' ' ? pos - 1 : pos);
                        textViewText = str2;
                    } catch (Exception e) {
                        // keep the whole text as the name
                    }
                }
                MyEditText editText1 = dialog.findViewById(2131231541);
                MyEditText editText2 = dialog.findViewById(2131231542);
                editText1.setText(textViewText);
                editText2.setText((String) obj);
                dialog.findViewById(2131230937).setOnClickListener(new DialogDismissListener(dialog, 0));
                dialog.findViewById(2131230945).setOnClickListener(new com.pellato.weeklymealplanner.DialogActionListener(dialog, editText1, editText2, (HashMap) obj3, textView.getText().toString(), (CheckBox) obj2, textView, 2));
                // The sheet is shown only while the activity is not finishing. Otherwise it is
                // built and dropped.
                if (!activity.isFinishing()) {
                    dialog.show();
                }
                return;
            case 1:
                RecipeDetailActivity.PlannerLoadTask task = (RecipeDetailActivity.PlannerLoadTask) obj4;
                task.getClass();
                // The referenced activity must still exist when the click arrives, since both the
                // sheet context and the finishing check read it.
                BottomSheetDialog dialog2 = new BottomSheetDialog((Context) task.activityRef.get());
                dialog2.setContentView(2131427632);
                TextView editText3 = (TextView) obj5;
                String obj6 = editText3.getText().toString();
                String obj8 = obj6;
                // Same split as kind 0: "Eggs(6)" gives pos 4 and bracket part "6", and since
                // charAt(3) is 's' the name is "Eggs".
                if (obj6.contains("(") && obj6.endsWith(")")) {
                    try {
                        int pos = obj6.lastIndexOf("(");
                        obj = obj6.substring(pos + 1, obj6.length() - 1);
                        String str2 = obj6.substring(0, obj6.charAt(pos - 1) == ' ' ? pos - 1 : pos);
                        obj8 = str2;
                    } catch (Exception e) {
                        // keep the whole text as the name
                    }
                }
                MyEditText editText4 = dialog2.findViewById(2131231541);
                MyEditText editText5 = dialog2.findViewById(2131231542);
                editText4.setText(obj8);
                editText5.setText((String) obj);
                dialog2.findViewById(2131230937).setOnClickListener(new DismissDialogListener(dialog2, 2));
                // RenameConfirmListener kind 2 later removes the full original label obj6 from the
                // map and stores the rebuilt name with the checkbox state.
                dialog2.findViewById(2131230945).setOnClickListener(new RenameConfirmListener(dialog2, editText4, editText5, (HashMap) obj3, obj6, (CheckBox) obj2, editText3, 2));
                if (!((RecipeDetailActivity) task.activityRef.get()).isFinishing()) {
                    dialog2.show();
                    return;
                }
                return;
            case 2:
                ShoppingFragment fragment = (ShoppingFragment) obj4;
                fragment.getClass();
                // The fragment must be attached, because both getContext and getActivity are read
                // from it.
                BottomSheetDialog dialog3 = new BottomSheetDialog(fragment.getContext());
                dialog3.setContentView(2131427632);
                TextView editText6 = (TextView) obj5;
                String obj10 = editText6.getText().toString();
                String obj12 = obj10;
                if (obj10.contains("(") && obj10.endsWith(")")) {
                    try {
                        int pos = obj10.lastIndexOf("(");
                        obj = obj10.substring(pos + 1, obj10.length() - 1);
                        String str2 = obj10.substring(0, obj10.charAt(pos - 1) == ' ' ? pos - 1 : pos);
                        obj12 = str2;
                    } catch (Exception e3) {
                        // keep the whole text as the name
                    }
                }
                MyEditText editText7 = dialog3.findViewById(2131231541);
                MyEditText editText8 = dialog3.findViewById(2131231542);
                editText7.setText(obj12);
                editText8.setText((String) obj);
                dialog3.findViewById(2131230937).setOnClickListener(new app.ingredients.DialogActionListener(dialog3, 0));
                dialog3.findViewById(2131230945).setOnClickListener(new com.pellato.weeklymealplanner.EditItemDialogListener(dialog3, editText7, editText8, (HashMap) obj3, obj10, (CheckBox) obj2, editText6, 2));
                if (!fragment.getActivity().isFinishing()) {
                    dialog3.show();
                    return;
                }
                return;
            case 3:
                FilterDialogFragment dialogFragment = (FilterDialogFragment) obj4;
                dialogFragment.getClass();
                EditText editText9 = (EditText) obj5;
                String trim = editText9.getText().toString().trim();
                // Text is trimmed first, so input of only spaces adds nothing. The field is
                // cleared only when a row is actually added.
                if (trim.length() != 0) {
                    editText9.setText(null);
                    // The new row is inflated without a parent, then appended at the end of the
                    // container with two of its child views hidden.
                    View itemView = ((LayoutInflater) obj3).inflate(2131427508, null);
                    LinearLayout linearLayout2 = (LinearLayout) obj2;
                    linearLayout2.addView(itemView);
                    itemView.findViewById(2131231632).setVisibility(View.GONE);
                    itemView.findViewById(2131231838).setVisibility(View.GONE);
                    ((TextView) itemView.findViewById(2131231357)).setText(trim);
                    ((ImageView) itemView.findViewById(2131232043)).setOnClickListener(new RecipeEditClickListener(4, itemView, dialogFragment, linearLayout2, trim));
                    // The row view and the items entry are added together. Kind 4 of this class
                    // removes both as a pair.
                    dialogFragment.items.add(trim);
                    return;
                }
                return;
            case 4:
                FilterDialogFragment dialogFragment2 = (FilterDialogFragment) obj4;
                dialogFragment2.getClass();
                ((LinearLayout) obj5).removeView((View) obj3);
                // The row view is removed first, then the item text from items. The caller must
                // pass the matching row and text.
                String obj14 = (String) obj2;
                dialogFragment2.items.remove(obj14);
                return;
            default:
                ArrayList arrayList = (ArrayList) obj5;
                // The clicked view v is passed through as the last argument.
                MainActivity.onCreate8Click((MainActivity) obj4, arrayList, (View) obj3, (LinearLayoutCompat) obj2, v);
                return;
        }
    }
}
