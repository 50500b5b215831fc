/*
 * Handles list item clicks in two modes picked by type, casting target to the adapter that mode
 * expects. Type 0 removes the clicked suggestion from a dropdown adapter and from the activity's
 * suggestion list, stores that list on the application object and starts Dataservice with the
 * categories flag. Any other type opens RecipeDetailActivity for the clicked row after copying
 * several activity collections onto the application object. While the activity or the adapter is
 * updating, it instead schedules RecipeOpenRunnable to retry.
 */
package app.listeners

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import com.pellato.weeklymealplanner.Dataservice
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.detailactivity.DropdownItemAdapterA
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity
import app.recipes.detail.RecipeListAdapter
import app.recipes.detail.RecipeOpenRunnable

class ItemClickListener2(val target: Any, val position: Int, val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val adapter = target as DropdownItemAdapterA

                var selectedItem: String? = adapter.getItem(position)
                adapter.remove(selectedItem)
                adapter.notifyDataSetChanged()
                adapter.notifyDataSetInvalidated()
                val activity = adapter.activity

                activity.ingredientInput.dismissDropDown()
                // The match is trimmed and case-insensitive, so the stored spelling is what gets
                // removed; adapter text " Eggs" finds the list entry "eggs". When nothing matches,
                // the adapter's text is removed as is.
                for (s in activity.ingredientSuggestions!!) {
                    if (s.trim { it <= ' ' }.equals(selectedItem!!.trim { it <= ' ' }, ignoreCase = true)) {
                        selectedItem = s
                        break
                    }
                }

                activity.ingredientSuggestions!!.remove(selectedItem)

                // historyKeys is assigned before startService, so it already holds the trimmed
                // list when the service is started.
                val intent = Intent(activity, Dataservice::class.java)

                (activity.application as MealPlannerApp).historyKeys = activity.ingredientSuggestions
                intent.putExtra("categories", true)

                activity.startService(intent)
            }
            else -> {
                val adapter = target as RecipeListAdapter

                if (adapter.activity.isFinishing) {
                    return
                }
                val activity = adapter.activity
                val nm = activity.updating

                // A click that arrives during an update is replayed 1100 ms later on the main
                // thread.
                if (nm || adapter.updating) {
                    val handler = Handler(Looper.getMainLooper())

                    val runnable = RecipeOpenRunnable(adapter, position)
                    handler.postDelayed(runnable, 1100)
                } else {
                    try {
                        val intent = Intent(activity, RecipeDetailActivity::class.java)

                        // extras is indexed by the row position; a null list or bad index throws,
                        // and the empty catch turns that into a click that does nothing.
                        intent.putExtras(adapter.extras!![position])
                        (activity.application as MealPlannerApp).settings = activity.recipeNames2
                        (activity.application as MealPlannerApp).ingredientNames = activity.mealNames
                        (activity.application as MealPlannerApp).historyKeys = activity.categories
                        (activity.application as MealPlannerApp).labels = activity.categoryByMeal
                        (activity.application as MealPlannerApp).categoryItems = activity.ingredientsByRecipe
                        // Request code 2 identifies this launch when the result returns to the
                        // activity.
                        activity.startActivityForResult(intent, 2)
                    } catch (ex: Exception) {
                    }
                }
            }
        }
    }
}
