/*
 * Subtracts a named meal's ingredients from a saved shopping list, but only when the smart
 * shopping list preference is on, and hands the remaining rows to ShoppingService. doInBackground
 * runs every step in order: check the preference, read the semicolon-separated rows of
 * shoppingList.csv, fetch the meal's ingredients, then reduce or drop matching rows. It then
 * stores the rows in MealPlannerApp.dayRows and starts the service. The activity is held weakly,
 * and most failures end the task silently.
 */
package app.messages

import android.content.Context
import android.content.Intent
import android.os.AsyncTask
import app.popup.MealUtils
import app.popup.QuantityParser
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview
import com.pellato.weeklymealplanner.shoppinglist.ShoppingService
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.io.IOException
import java.lang.ref.WeakReference

class ShoppingListLoader(
    val overviewRef: WeakReference<MonthlyOverview>,
    val mealName: String
) : AsyncTask<Void, Void, String>() {

    override fun doInBackground(vararg voids: Void?): String? {
        val savedShoppingList = mutableListOf<Array<String?>>()
        val file: File
        try {
            // If the activity has been collected, the !! throws and the outer catch ends the task.
            val overview = overviewRef.get()!!
            val prefs = overview.getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)
            // Only a stored value of 1 continues; a missing key reads as 0 and stops here.
            if (prefs.getInt(overview.getString(R.string.keySmartShoppingList), 0) != 1) return null

            file = File(overview.filesDir.path + "/shoppingList.csv")
            // Creates an empty file when none exists; a failure to create it is ignored.
            try { file.createNewFile() } catch (ignored: IOException) {}
        } catch (ignored: Exception) {
            return null
        }

        try {
            val reader = BufferedReader(FileReader(file))
            reader.use { r ->
                var line: String?
                while (r.readLine().also { line = it } != null) {
                    try {
                        val trimmed = line!!.trim { it <= ' ' }
                        if (trimmed.isEmpty()) continue
                        val fields = trimmed.split(";")
                        // Rows with more than five fields are dropped; field 0 is the item name
                        // and field 2 its quantity.
                        if (fields.size in 1..5) {
                            // A single-field row still gets a second (empty) column
                            val row = arrayOfNulls<String>(if (fields.size == 1) 2 else fields.size)
                            // For example, "Milk" becomes a two-slot row whose second slot stays
                            // null.
                            for (i in fields.indices) row[i] = MealUtils.unescapeRecipeText(fields[i])
                            savedShoppingList.add(row)
                        }
                    } catch (ignored: Exception) {}
                }
            }
        } catch (ignored: IOException) {
        } catch (ignored: Exception) {
            // An IOException while reading keeps the rows read so far and carries on; any other
            // exception ends the task.
            return null
        }

        val mealIngredients = try {
            MainActivity.getIngredientListBasedOnMeal(mealName)
        } catch (ignored: Exception) {
            return null
        }
        if (mealIngredients == null || mealIngredients.isEmpty()) return null

        val toRemove = mutableListOf<Array<String?>>()
        for (ingredient in mealIngredients) {
            try {
                // Only the text before the first '#' is treated as the ingredient.
                val ingredientName = ingredient!!.split("#")[0]
                var finalName = ingredientName
                var finalQuantity: String? = null

                // An ingredient written as "name (quantity)" carries its quantity in the brackets
                if (finalName.contains("(") && finalName.endsWith(")")) {
                    try {
                        val index = finalName.lastIndexOf("(")
                        finalQuantity = finalName.substring(index + 1, finalName.length - 1)
                        // For "Flour (200 g)", the quantity is "200 g" and the name is "Flour";
                        // index - 1 also drops the space before the bracket.
                        finalName = finalName.substring(0, index - 1)
                    } catch (ignored: Exception) {}
                }

                // Matches the first row whose name equals the ingredient, ignoring case;
                // ingredients not on the list are skipped.
                val existing = savedShoppingList.firstOrNull { finalName.equals(it[0], ignoreCase = true) } ?: continue
                var existingQuantity = existing.getOrNull(2)

                if (existingQuantity != null && existingQuantity.isNotEmpty()) {
                    // A meal ingredient without a quantity counts as "1".
                    if (finalQuantity.isNullOrEmpty()) finalQuantity = "1"
                    try {
                        // Subtract the meal's quantity; keep the item only if some remains in the same unit
                        val qp = QuantityParser()
                        val diff = qp.parse(existingQuantity) - qp.parse(finalQuantity)

                        if (diff > 0) {
                            val unitToUse: String
                            if (existingQuantity.contains("/")) {
                                val indexSlash = existingQuantity.indexOf("/")
                                // A quantity with a slash takes everything from the slash on as
                                // its unit, so "1/2 cup" gives "/2 cup".
                                unitToUse = existingQuantity.substring(indexSlash)
                            } else {
                                // Otherwise the unit is what remains after removing digits,
                                // commas, dots and spaces, so "500 g" gives "g".
                                unitToUse = existingQuantity.replace("[0-9,. ]+".toRegex(), "")
                            }

                            val indexSlashToUse: String
                            if (finalQuantity.contains("/")) {
                                val indexSlash = finalQuantity.indexOf("/")
                                indexSlashToUse = finalQuantity.substring(indexSlash)
                            } else {
                                indexSlashToUse = finalQuantity.replace("[0-9,. ]+".toRegex(), "")
                            }

                            // If "500 g" and "200 g" parse as 500 and 200, the row keeps 300
                            // formatted plus "g" and is not removed.
                            if (unitToUse == indexSlashToUse) {
                                existingQuantity = qp.format(diff) + unitToUse
                                existing[2] = existingQuantity
                                continue
                            }
                        }
                    } catch (ignored: Exception) {
                        // A parse or format failure leaves the row unchanged.
                        continue
                    }
                }

                // Reached when the row has no quantity, nothing remains after subtraction, or the
                // units differ; the row is then dropped.
                toRemove.add(existing)
            } catch (ignored: Exception) {}
        }

        try {
            // Arrays compare by identity, so exactly the matched row objects are removed.
            savedShoppingList.removeAll(toRemove)

            // The rows reach the service through the application object, and the intent only
            // carries the "shoppingList" flag.
            val serviceIntent = Intent(overviewRef.get()!!, ShoppingService::class.java)
            (overviewRef.get()!!.application as MealPlannerApp).dayRows = savedShoppingList
            serviceIntent.putExtra("shoppingList", true)
            overviewRef.get()!!.startService(serviceIntent)
        } catch (ignored: Exception) {}

        // The result is always null, so onPostExecute has nothing to handle.
        return null
    }

    override fun onPostExecute(value: String?) {}
}
