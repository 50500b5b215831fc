/*
 * Turns a plan response into a pair of 21-slot scratch arrays in generation order, then
 * distributes each date's three slots into the application's mealsById and mealsByDay arrays for
 * whichever week computeWeekStart assigns that date to, so the dates may span two stored weeks.
 * With at most seven dates it hides the dialog, refreshes state and starts Dataservice. Otherwise
 * the dialog stays up while the next plan is requested, and failures end in an error toast.
 */
package app.ingredients;

import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.gemini.GeminiKt;
import app.gemini.ResponseCallback;
import app.popup.MealUtils;
import com.pellato.weeklymealplanner.Dataservice;
import com.pellato.weeklymealplanner.MealPlannerApp;
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Applies a generated plan to a list of dates in sections, which are LocalDate values. Up to 7
 * days are filled and each one is copied into the stored week it falls in. For more than 7 dates,
 * a second plan is requested and the finish is handed over to MealPlanLoadCallback.
 */
public final class MealPlanSyncCallback implements ResponseCallback {
    public final ShoppingFragment owner;
    public final int startDay;
    /**
     * Dates to fill, in order; element k receives the k-th generated day, and at most the first
     * seven are handled here.
     */
    public final ArrayList sections;
    public final boolean skipBreakfast;
    public final ArrayList mealNames;
    public final int planId;
    public final boolean skipLunch;
    public final boolean skipDinner;
    public final ProgressDialog progressDialog;
    /**
     * sectionKeys, sectionNames and sectionIds are only passed on to the follow-up plan request.
     */
    public final List sectionKeys;
    public final ArrayList sectionNames;
    public final List sectionIds;

    public MealPlanSyncCallback(ShoppingFragment owner,int startDay,ArrayList sections,boolean skipBreakfast,ArrayList mealNames,int planId,boolean skipLunch,boolean skipDinner,ProgressDialog progressDialog,
                                List sectionKeys, ArrayList sectionNames, List sectionIds) {
        this.owner = owner;
        this.startDay = startDay;
        this.sections = sections;
        this.skipBreakfast = skipBreakfast;
        this.mealNames = mealNames;
        this.planId = planId;
        this.skipLunch = skipLunch;
        this.skipDinner = skipDinner;
        this.progressDialog = progressDialog;
        this.sectionKeys = sectionKeys;
        this.sectionNames = sectionNames;
        this.sectionIds = sectionIds;
    }

    @Override
    public void onResponse(String json) {
        ShoppingFragment fragment=this.owner;
        int startDay=this.startDay;
        List sectionKeys=this.sectionKeys;
        ArrayList sectionNames=this.sectionNames;
        List sectionIds=this.sectionIds;
        ProgressDialog progressDialog=this.progressDialog;
        // A rejected response hides the progress dialog and shows the error toast.
        if (MealUtils.isValidValue(json)) {
            try {
                String[] mealArrayForDay;
                String[] recipeArrayForDay;
                int processedDays = 0;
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
                // Entry k is dayNames[(7 + k - startDay) % 7]; with startDay 3 the order begins
                // Friday, Saturday, Sunday, Monday. Values above 7 make the first index negative,
                // and the thrown exception leads to the toast.
                weekDays.add(dayNames.get(((-startDay + 7) % 7)));
                weekDays.add(dayNames.get(((8 - startDay) % 7)));
                weekDays.add(dayNames.get(((9 - startDay) % 7)));
                weekDays.add(dayNames.get(((10 - startDay) % 7)));
                weekDays.add(dayNames.get(((11 - startDay) % 7)));
                weekDays.add(dayNames.get(((12 - startDay) % 7)));
                weekDays.add(dayNames.get(((13 - startDay) % 7)));

                JSONObject root = new JSONObject(json);
                JSONObject weeklyPlan = root.getJSONObject("weeklyMealPlan");


                // These are fresh scratch arrays, so a meal that is skipped or fails to resolve
                // stays null here.
                String[] mealArrayForDay1=new String[21];
                String[] recipeArrayForDay1=new String[21];

                // Each generated day takes three slots: breakfast, lunch, dinner
                for (int i = 0; i < 7 && processedDays < sections.size(); i++, processedDays++) {

                    // The two counters advance together, so the loop runs min(7, sections.size())
                    // times; with four dates only the first four rotated weekdays are read from
                    // the response.
                    JSONObject dayPlan = weeklyPlan.getJSONObject((String) weekDays.get(i));
                    if (!skipBreakfast) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            // The value indexes mealNames; a missing key or a bad index is
                            // swallowed and leaves the scratch slot null. Breakfast of day i sits
                            // at slot i * 3, for example slot 6 when i = 2.
                            String string=(String) arrayList.get(dayPlan.getInt("breakfast"));
                            mealArrayForDay1[dayIndex * 3]=string;
                            recipeArrayForDay1[dayIndex * 3]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                    // Lunch goes to slot i * 3 + 1 and dinner to i * 3 + 2; each is skipped
                    // entirely when its flag is set.
                    if (!skipLunch) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            String string=(String) arrayList.get(dayPlan.getInt("lunch"));
                            mealArrayForDay1[dayIndex * 3 + 1]=string;
                            recipeArrayForDay1[dayIndex * 3 + 1]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                    if (!skipDinner) {

                        ArrayList arrayList=mealNames;
                        try {
                            int dayIndex=i;
                            String string=(String) arrayList.get(dayPlan.getInt("dinner"));
                            mealArrayForDay1[dayIndex * 3 + 2]=string;
                            recipeArrayForDay1[dayIndex * 3 + 2]=fragment.buildRecipeEntry(string,String.valueOf(planId));
                        } catch (Exception e) {

                        }
                    }
                }
                // Copy each generated day into the stored plan of the week it falls in
                for (int i = 0, dateIndex = 0; i < 7 && dateIndex < sections.size(); dateIndex++, i++) {

                    // computeWeekStart returns the week's Long key and an int that is used
                    // directly as this date's breakfast slot in that week's array, with lunch and
                    // dinner one and two above it.
                    Object[] meals = fragment.computeWeekStart((LocalDate) sections.get(dateIndex));
                    Long time = (Long) meals[0];
                    int dayIndex = (Integer) meals[1];


                    mealArrayForDay=((MealPlannerApp)fragment.getActivity().getApplication()).mealsById.get(time);
                    recipeArrayForDay=((MealPlannerApp)fragment.getActivity().getApplication()).mealsByDay.get(time);
                    // A week not yet stored gets a new 21-slot array registered in the map, so a
                    // date in a new week creates that week.
                    if (mealArrayForDay==null) {
                        mealArrayForDay=new String[21];
                        ((MealPlannerApp)fragment.getActivity().getApplication()).mealsById.put(time,mealArrayForDay);
                    }
                    if (recipeArrayForDay==null) {
                        recipeArrayForDay=new String[21];
                        ((MealPlannerApp)fragment.getActivity().getApplication()).mealsByDay.put(time,recipeArrayForDay);
                    }

                    int slot=i*3;
                    // All three slots are copied, nulls included, so a skipped meal clears
                    // whatever that week held for it.
                    mealArrayForDay[dayIndex]=mealArrayForDay1[slot];
                    recipeArrayForDay[dayIndex]=recipeArrayForDay1[slot];
                    int lunchIndex=dayIndex + 1;
                    int lunchSlot=slot + 1;
                    mealArrayForDay[lunchIndex]=mealArrayForDay1[lunchSlot];
                    recipeArrayForDay[lunchIndex]=recipeArrayForDay1[lunchSlot];
                    int dinnerIndex=dayIndex + 2;
                    int dinnerSlot=slot + 2;
                    mealArrayForDay[dinnerIndex]=mealArrayForDay1[dinnerSlot];
                    recipeArrayForDay[dinnerIndex]=recipeArrayForDay1[dinnerSlot];
                }

                // With more than seven dates, the second request passes the scratch recipe array
                // and the rotated weekDays to MealPlanLoadCallback; the boolean argument is true
                // for 8 to 11 dates and false from 12 on.
                if(sections.size()>7) {
                    FragmentActivity activity=fragment.getActivity();
                    GeminiKt.requestMealPlan(activity, startDay, mealNames, sectionKeys, sectionNames, sectionIds,
                            sections.size() < 12,
                            new MealPlanLoadCallback(fragment, sections, weekDays, skipBreakfast, mealNames, planId, skipLunch, skipDinner, progressDialog, recipeArrayForDay1
                                    ));
                    // Returning here leaves the progress dialog showing.
                    return;
                } else {
                    // The dialog is hidden only when it is showing and the activity is alive and
                    // not finishing.
                    if (progressDialog.isShowing() && fragment.getActivity()!=null && !fragment.getActivity().isFinishing()) {
                        try {
                            progressDialog.hide();
                        } catch (Exception e) {

                        }
                    }
                    fragment.copyAppState();
                    try {
                        // Dataservice is started with only the weekPlan, weekPlanDetail and
                        // updateWidget flags; if starting throws, the remaining steps still run.
                        Intent intent=new Intent(fragment.getActivity(), Dataservice.class);
                        intent.putExtra("weekPlan",true);
                        intent.putExtra("weekPlanDetail",true);
                        intent.putExtra("updateWidget",true);

                        fragment.getActivity().startService(intent);
                    } catch (Exception e) {

                    }
                    ((ShoppingList)fragment.getActivity()).isComingFromMealPlan=false;
                    // showIntroOrImport receives the scratch array in generation order, not a
                    // stored week array.
                    fragment.showIntroOrImport(recipeArrayForDay1);
                    return;
                }
            } catch (Exception e) {

            }

            // Any exception in the try, including one thrown after weeks were already updated,
            // lands here; on this path both the hide and the toast require a live activity.
            if (fragment.getActivity()!=null && !fragment.getActivity().isFinishing()) {
                if (progressDialog.isShowing()) {
                    try {
                        progressDialog.hide();
                    } catch (Exception e) {

                    }
                }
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
