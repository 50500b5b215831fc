/*
 * Fills a dialog's response table with one row per string from a callback list, then shows the
 * result dialog. Each row has the string, a check box and a remove control. Both branches dismiss
 * the progress dialog, clear checkStates and the table, build the rows, and show the dialog only
 * if the activity is still alive. A row's box is unchecked when the string, minus a trailing
 * "(...)" part, matches element 0 of an entry in the activity's selectedItems or fridgeItems,
 * ignoring case and outer spaces. checkStates maps each row string to its box state, and every
 * row's listeners get the same map.
 */
package app.recipes.detail;

import androidx.appcompat.app.AlertDialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TableLayout;
import android.widget.TextView;

import app.gemini.StringListCallback;
import app.listeners.ActionClickListener2;
import app.ui.handlers.MultiActionClickListener;

import com.pellato.weeklymealplanner.R;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class IngredientListPopulator implements StringListCallback
{
    /**
     * Mode 0 expects owner to be a RecipeDetailActivity. Any other mode expects a
     * RecipeDetailActivity.PlannerLoadTask and reaches the activity through its activityRef. A
     * wrong owner type fails the cast at the top of the branch, before the progress dialog is
     * dismissed.
     */
    public final int mode;
    public final Object owner;
    public final ProgressDialog progressDialog;
    /**
     * Keyed by the full row string, including any "(...)" part. Two equal strings in the list
     * share one entry, and the later row's state wins.
     */
    public final HashMap checkStates;
    public final View rootView;
    public final AlertDialog resultDialog;

    public IngredientListPopulator(Object owner, ProgressDialog progressDialog, HashMap checkStates, View rootView, AlertDialog resultDialog, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.progressDialog = progressDialog;
        this.checkStates = checkStates;
        this.rootView = rootView;
        this.resultDialog = resultDialog;
    }

    @Override
    public final void onStringsReady(List list)
    {
        Dialog resultDialog = this.resultDialog;
        View rootView = this.rootView;
        Dialog progress = progressDialog;
        Object owner = this.owner;
        switch(this.mode)
        {
            case 0:
                int defaultState = RecipeDetailActivity.DEFAULT_STATE;
                RecipeDetailActivity activity = (RecipeDetailActivity)owner;
                // The progress dialog is dismissed before the rows are built, so it disappears even
                // if every row fails.
                progress.dismiss();

                HashMap checks = this.checkStates;
                // Clearing the map and the table first means a repeated callback rebuilds the list
                // instead of adding to the previous one.
                checks.clear();

                ((TableLayout)rootView.findViewById(R.id.response_container)).removeAllViews();
                Iterator iterator = list.iterator();

                while(iterator.hasNext())
                {
                    String quantity = (String)iterator.next();

                    // An exception while building a row stops the rest of that row's setup, and
                    // the loop moves on to the next string.
                    try
                    {
                        View view = LayoutInflater.from(activity).inflate(R.layout.weight_pop_item, null, false);
                        TextView label = view.findViewById(R.id.tvLabel);
                        label.setText(quantity);
                        String trimmed = quantity;
                        // Strip a trailing "(...)" part before comparing with the stored items
                        if(quantity.contains("(") && quantity.endsWith(")"))
                        {
                            try
                            {
                                String w = "";
                                // Example: for "Flour (200 g)" the last "(" is at index 6, so
                                // trimmed becomes the first 5 characters, "Flour"; the character
                                // before "(" is dropped too. If "(" is the first character,
                                // substring(0, -1) throws and the empty catch keeps the whole
                                // string.
                                int quantIndex = quantity.lastIndexOf("(");
                                w = quantity.substring(quantIndex+1, quantity.length()-1);
                                trimmed = quantity.substring(0, quantIndex-1);
                            }
                            catch (Exception e)
                            {
                            }
                        }

                        CheckBox cb = view.findViewById(R.id.mCheck);
                        // The pantry lists are compared by element 0 of each String[] entry, and
                        // the first match ends the search.
                        Iterator selectedIterator = activity.selectedItems.iterator();

                        while (selectedIterator.hasNext())
                        {
                            String[] item = (String[]) selectedIterator.next();
                            if (trimmed.trim().equalsIgnoreCase(item[0].trim()))
                            {
                                cb.setChecked(false);
                                break;
                            }
                        }

                        // fridgeItems is only searched when selectedItems did not already clear
                        // the box.
                        if (cb.isChecked())
                        {
                            Iterator fridgeIterator = activity.fridgeItems.iterator();

                            while (fridgeIterator.hasNext())
                            {
                                String[] fi = (String[]) fridgeIterator.next();
                                if (trimmed.trim().equalsIgnoreCase(fi[0].trim()))
                                {
                                    cb.setChecked(false);
                                    break;
                                }
                            }
                        }

                        // The state is stored before the listener is attached, so the map starts
                        // out matching what the box shows.
                        checks.put(quantity, cb.isChecked());
                        cb.setOnCheckedChangeListener(
                                new CheckStateListener(checks, quantity, 0));
                        TableLayout rc = rootView.findViewById(R.id.response_container);
                        rc.addView(view);
                        // Mode 2 of ActionClickListener2 gets this row's label, box and the shared
                        // map.
                        view.findViewById(R.id.cross_container).setOnClickListener(
                                new ActionClickListener2(activity, label, checks, cb, 2));
                    }
                    catch (Exception e)
                    {
                    }
                }

                // No dialog is shown on a finishing activity, but the rows stay built in rootView.
                if(!activity.isFinishing())
                {

                    resultDialog.show();
                }

                return;
            default:
                RecipeDetailActivity.PlannerLoadTask plannerTask = (RecipeDetailActivity.PlannerLoadTask)owner;
                progress.dismiss();

               checks = this.checkStates;
                checks.clear();

                ((TableLayout)rootView.findViewById(R.id.response_container)).removeAllViews();
                iterator = list.iterator();

               while(iterator.hasNext()) {
                   String quantity = (String)iterator.next();

                   try
                   {
                       // activityRef is read through get() here and again below. If it has become
                       // null, inflating throws inside the try, so every row is skipped, and the
                       // null check at the end keeps the dialog hidden.
                       View view = LayoutInflater.from((Context)plannerTask.activityRef.get()).inflate(R.layout.weight_pop_item, null, false);
                       TextView label = view.findViewById(R.id.tvLabel);
                       label.setText(quantity);
                       String trimmed = quantity;
                       if(quantity.contains("(") && quantity.endsWith(")"))
                       {
                       try
                       {
                       String w = "";
                       int quantIndex = quantity.lastIndexOf("(");
                       w = quantity.substring(quantIndex+1, quantity.length()-1);
                       trimmed = quantity.substring(0, quantIndex-1);
                       }
                       catch (Exception e)
                       {
                       }
                       }

                       CheckBox cb = view.findViewById(R.id.mCheck);
                       Iterator selectedIterator = ((RecipeDetailActivity)plannerTask.activityRef.get()).selectedItems.iterator();

                       while (selectedIterator.hasNext())
                       {
                           String[] item = (String[]) selectedIterator.next();
                           if (trimmed.trim().equalsIgnoreCase(item[0].trim()))
                           {
                               cb.setChecked(false);
                               break;
                           }
                       }

                       if (cb.isChecked())
                       {
                           Iterator fridgeIterator = ((RecipeDetailActivity)plannerTask.activityRef.get()).fridgeItems.iterator();

                           while (fridgeIterator.hasNext())
                           {
                               String[] fi = (String[]) fridgeIterator.next();
                               if (trimmed.trim().equalsIgnoreCase(fi[0].trim()))
                               {
                                   cb.setChecked(false);
                                   break;
                               }
                           }
                       }

                       checks.put(quantity, cb.isChecked());
                       // This branch registers CheckedStateListener with mode 3 and uses
                       // MultiActionClickListener for the remove control. The matching logic is
                       // the same as in the mode 0 branch.
                       cb.setOnCheckedChangeListener(
                               new CheckedStateListener(checks, quantity, 3));
                       TableLayout rc = rootView.findViewById(R.id.response_container);
                       rc.addView(view);
                       view.findViewById(R.id.cross_container).setOnClickListener(
                               new MultiActionClickListener(2, label, plannerTask, checks, cb));
                   }
                   catch (Exception e)
                   {

                   }
               }

                // The activity is read once more after the loop, so a reference cleared during row
                // building still stops the dialog from showing.
                RecipeDetailActivity detailActivity = (RecipeDetailActivity)plannerTask.activityRef.get();
                if(detailActivity != null && !detailActivity.isFinishing()) {
                    resultDialog.show();
                }
            }
    }
}
