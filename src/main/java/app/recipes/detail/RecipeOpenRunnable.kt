/*
 * Opens the detail screen for one adapter row, unless the list activity is finishing or either it
 * or the adapter is updating.
 */
package app.recipes.detail

import android.content.Intent
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity

class RecipeOpenRunnable(val owner: RecipeListAdapter,
                         val position: Int
) : Runnable {
    override fun run() {
        val recipelist = this.owner.activity
        if (recipelist.isFinishing) return
        if (!recipelist.updating && !this.owner.updating) {
            try {
                val localIntent = Intent(
                    recipelist,
                    RecipeDetailActivity::class.java
                )
                localIntent.putExtras(this.owner.extras[this.position])
                // Before launching with request code 2, the activity's lists are copied into
                // application fields; any exception, such as no extras at that position, is
                // swallowed and nothing opens.
                val localMainApplication = recipelist.application as MealPlannerApp
                localMainApplication.settings = recipelist.recipeNames2
                localMainApplication.ingredientNames = recipelist.mealNames
                localMainApplication.categoryItems = recipelist.ingredientsByRecipe
                localMainApplication.labels = recipelist.categoryByMeal
                localMainApplication.historyKeys = recipelist.categories
                recipelist.startActivityForResult(localIntent, 2)
            } catch (ignored: Exception) {
            }
        }
    }
}
