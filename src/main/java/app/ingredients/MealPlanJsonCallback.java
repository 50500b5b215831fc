/*
 * Applies a generated weekly meal plan in JSON to the stored week keyed by the fragment's
 * dayOffset. The response maps each weekday name to breakfast, lunch and dinner indexes into
 * mealNames. The chosen names, and recipe entries built from them with planId, are written
 * straight into the application's mealsById and mealsByDay arrays for that week. It then hides the
 * progress dialog, refreshes state, starts Dataservice and hands the recipe array to
 * showIntroOrImport, while any failure ends in an error toast.
 */
package app.ingredients;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import app.gemini.ResponseCallback;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.util.ArrayList;

import org.json.JSONObject;

public final class MealPlanJsonCallback implements ResponseCallback {
    public final ShoppingFragment owner;
    public final int startDay;
    public final boolean skipBreakfast;
    public final ArrayList mealNames;
    public final int planId;
    public final boolean skipLunch;
    public final boolean skipDinner;
    public final ProgressDialog progressDialog;

    public MealPlanJsonCallback(ShoppingFragment owner,int startDay,boolean skipBreakfast,ArrayList mealNames,int planId,boolean skipLunch,boolean skipDinner,ProgressDialog progressDialog) {
        this.owner = owner;
        this.startDay = startDay;
        this.skipBreakfast = skipBreakfast;
        this.mealNames = mealNames;
        this.planId = planId;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onResponse(String json) {
        ShoppingFragment fragment=this.owner;
        int startDay=this.startDay;
        Dialog progressDialog=this.progressDialog;
        // A rejected response hides the progress dialog and shows the error toast.
        if (MealUtils.isValidValue(json)) {
            try {
                Long dayOffset;
                String[] mealArrayForDay;
                String[] recipeArrayForDay;
                ArrayList dayNames=new ArrayList();
                dayNames.add("Monday");
                dayNames.add("Tuesday");
                dayNames.add("Wednesday");
                dayNames.add("Thursday");
                dayNames.add("Friday");
                dayNames.add("Saturday");
                dayNames.add("Sunday");
                // Week rotated so that it begins on the chosen start day
                ArrayList weekDays=new ArrayList();
                // Entry k is dayNames[(7 + k - startDay) % 7], so startDay counts days back from
                // Monday: 0 starts on Monday, 1 on Sunday, 2 on Saturday. Indexes stay
                // non-negative only for startDay 0 to 7; a larger value makes get throw, and the
                // outer catch leads to the toast.
                weekDays.add(dayNames.get(((-startDay + 7) % 7)));
                weekDays.add(dayNames.get(((8 - startDay) % 7)));
                weekDays.add(dayNames.get(((9 - startDay) % 7)));
                weekDays.add(dayNames.get(((10 - startDay) % 7)));
                weekDays.add(dayNames.get(((11 - startDay) % 7)));
                weekDays.add(dayNames.get(((12 - startDay) % 7)));
                weekDays.add(dayNames.get(((13 - startDay) % 7)));

                JSONObject root = new JSONObject(json);
                // A missing weeklyMealPlan object throws JSONException, which takes the error path
                // before anything is written.
                JSONObject weeklyPlan = root.getJSONObject("weeklyMealPlan");


                dayOffset=fragment.dayOffset;
                // Both maps are keyed by the same Long week key and hold 21-slot arrays, three
                // meals for each of seven days; the writes below go into the arrays held by the
                // maps themselves.
                mealArrayForDay= ((MealPlannerApp)fragment.getActivity().getApplication()).mealsById.get(dayOffset);
                recipeArrayForDay= ((MealPlannerApp)fragment.getActivity().getApplication()).mealsByDay.get(dayOffset);

                if (mealArrayForDay==null) {
                    // An absent week gets a fresh array that is registered in the map before it is
                    // filled.
                    mealArrayForDay=new String[21];
                    ((MealPlannerApp)fragment.getActivity().getApplication()).mealsById.put(dayOffset,mealArrayForDay);
                }
                if (recipeArrayForDay==null) {
                    recipeArrayForDay=new String[21];
                    ((MealPlannerApp)fragment.getActivity().getApplication()).mealsByDay.put(dayOffset,recipeArrayForDay);
                }

                // Each day takes three slots: breakfast, lunch, dinner
                for (int i = 0; i < 7; i++) {

                    // A weekday missing from the response throws out of the loop; days already
                    // filled stay written in the shared arrays even though the error toast
                    // follows.
                    JSONObject dayPlan = weeklyPlan.getJSONObject((String) weekDays.get(i));
                    // A skipped meal leaves its slot untouched, so earlier content for that meal
                    // survives.
                    if (!skipBreakfast) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            // The JSON value is an index into mealNames; a missing key, an
                            // out-of-range index or a non-string leaves this slot as it was. The
                            // slot is day * 3 plus 0, 1 or 2 for breakfast, lunch or dinner, so
                            // lunch on the third day (i = 2) goes to slot 7.
                            String string=(String) arrayList.get(dayPlan.getInt("breakfast"));
                            mealArrayForDay[dayIndex * 3]=string;
                            recipeArrayForDay[dayIndex * 3]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                    if (!skipLunch) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            String string=(String) arrayList.get(dayPlan.getInt("lunch"));
                            mealArrayForDay[dayIndex * 3 + 1]=string;
                            recipeArrayForDay[dayIndex * 3 + 1]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                    if (!skipDinner) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            String string=(String) arrayList.get(dayPlan.getInt("dinner"));
                            mealArrayForDay[dayIndex * 3 + 2]=string;
                            recipeArrayForDay[dayIndex * 3 + 2]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                }


                // The dialog is hidden only while it is showing and the activity is alive and not
                // finishing; a failed hide is ignored.
                if (progressDialog.isShowing() && fragment.getActivity()!=null && !fragment.getActivity().isFinishing()) {
                    try {
                        progressDialog.hide();
                    } catch (Exception e) {

                    }
                }
                fragment.copyAppState();
                try {
                    // The intent carries only the weekPlan, weekPlanDetail and updateWidget flags;
                    // a failure to start the service is ignored and does not stop the steps after
                    // it.
                    Intent intent=new Intent(fragment.getActivity(), Dataservice.class);
                    intent.putExtra("weekPlan",true);
                    intent.putExtra("weekPlanDetail",true);
                    intent.putExtra("updateWidget",true);
                    
                    fragment.getActivity().startService(intent);
                } catch (Exception e) {

                }
                ((ShoppingList)fragment.getActivity()).isComingFromMealPlan=false;
                // Returning here keeps the success path from falling into the error handling
                // below.
                fragment.showIntroOrImport(recipeArrayForDay);
                return;

            } catch (Exception e) {

            }

            // Reached when anything in the try threw, including a step after the plan was already
            // written; unlike on the success path, the dialog is hidden without checking the
            // activity, while the toast still needs a live activity.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.hide();
                }
            } catch (Exception e) {

            }

            if (fragment.getActivity()!=null && !fragment.getActivity().isFinishing()) {
                Toast.makeText(fragment.getContext(), fragment.getString(2131824413), Toast.LENGTH_LONG).show();
            }

        } else if (fragment.getActivity()!=null && !fragment.getActivity().isFinishing()) {
            try {
                if (progressDialog.isShowing()) progressDialog.hide();
            } catch (Exception e) {
            }
            Toast.makeText(fragment.getContext(), fragment.getString(2131824413), Toast.LENGTH_LONG).show();
        }

    }

}
