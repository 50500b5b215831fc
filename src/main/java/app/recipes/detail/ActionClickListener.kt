/*
 * Routes one click handler to one of six behaviours chosen by an integer type: removing a recipe
 * ingredient, hiding a row, moving checked ingredients into the shopping list, opening a
 * connection popup, or forwarding a dialog item or label click to MainActivity. The untyped fields
 * owner, activity and listener are set by a constructor and cast in onClick to what the selected
 * branch expects, so a type must come with matching objects or the cast throws. The shopping
 * branch folds each checked ingredient into the application's dayRows through mergeRow, then
 * persists the list and posts a delayed ActionRunnable.
 */
package app.recipes.detail

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.View.OnClickListener
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.ingredients.ShoppingFragment
import app.popup.QuantityParser
import app.util.MathUtils
import com.pellato.weeklymealplanner.ConnectionsActivity
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity
import com.pellato.weeklymealplanner.shoppinglist.ShoppingList
import java.util.Locale
import kotlin.jvm.internal.Ref

class ActionClickListener : OnClickListener {
    /**
     * Selects the onClick branch: 0 remove ingredient, 1 hide row, 2 add to shopping list, 3
     * connection popup, 4 dialog item; any other value falls to the label click handler.
     */
    val type: Int
    /**
     * Meaning depends on type: a row View for 0, 1 and the label branch, a HashMap of selections
     * for 2, a Ref.ObjectRef holding a string for 3, and a String array for 4.
     */
    val owner: Any?
    val activity: Any?
    val listener: Any?

    constructor(addTextView: View, layoutIds: ArrayList<View>, foodInFridge: View) {
        // Hide-row mode: the view to hide, the list tracking visible rows, and the container whose
        // height is zeroed once that list empties.
        type = 1
        owner = addTextView
        activity = (layoutIds as Any)
        listener = foodInFridge
    }

    constructor(current: Ref.ObjectRef<*>, activity: ConnectionsActivity, host: String) {
        // Connection popup mode; the reference's element is read only at click time, so a value
        // assigned after construction is the one passed on.
        type = 3
        owner = current
        this.activity = activity as Any
        listener = host
    }

    constructor(activity: Any?, listener: Any?, owner: Any?, type: Int) {
        this.type = type
        this.activity = activity
        this.listener = listener
        this.owner = owner
    }

    // Adds the quantity to a matching shopping row, converting compatible units; false when the row does not take it
    private fun mergeRow(ing: String, dayRow: Array<String?>?, quantity: String, servings: String, today: String): Boolean {
        return try {
            if (!ing.equals(dayRow!![0], ignoreCase = true)) return false
            if (dayRow.size >= 4) {
                // A fourth cell, when present and non-empty, must equal today or servings, so rows
                // tied to a different draft value stay separate.
                val skipServings = dayRow[3]
                if (skipServings != null && skipServings != "" && skipServings != today
                    && skipServings != servings && skipServings.isNotEmpty()) return false
            }
            var rowQty = dayRow[2]
            // A missing or empty quantity on either side is treated as the text "1" before
            // parsing.
            if (rowQty == null || rowQty.length == 0) rowQty = "1"
            var addQty = quantity
            if (addQty.isEmpty()) addQty = "1"
            val parser = QuantityParser()
            val rowVal = parser.parse(rowQty)
            val addVal = parser.parse(addQty)
            var total = rowVal + addVal
            // The unit is everything from the first slash onward when there is one, otherwise the
            // text left after removing digits, commas, dots and spaces, so "200 g" yields "g".
            val rowMeasure = if (rowQty.contains("/")) rowQty.substring(rowQty.indexOf("/")) else rowQty.replace("[0-9,. ]+".toRegex(), "")
            val addMeasure = if (addQty.contains("/")) addQty.substring(addQty.indexOf("/")) else addQty.replace("[0-9,. ]+".toRegex(), "")
            if (rowMeasure.equals(addMeasure, ignoreCase = true)) {
                dayRow[2] = parser.format(total) + addMeasure
                true
            } else {
                // Different units: both are lowercased and trimmed, and only weight-to-weight or
                // volume-to-volume pairs merge; any other pair returns false and leaves the row
                // unchanged.
                val c = rowMeasure.lowercase(Locale.getDefault()).trim()
                val d = addMeasure.lowercase(Locale.getDefault()).trim()
                val weightUnits = listOf("g", "mg", "kg")
                val volumeUnits = listOf("l", "ml", "dl", "cl")
                if (c in weightUnits && d in weightUnits) {
                    // The result is expressed in the smaller unit of the pair; with rowVal 500
                    // from a g row and addVal 1 from a kg addition, the c == "g" branch gives 1 ×
                    // 1000 + 500 = 1500, stored as "1500g".
                    total = when {
                        // Any mg side makes mg the result unit; mg paired with g scales the g
                        // value by 1000, while mg paired with kg goes through
                        // MathUtils.multiplyAdd.
                        c == "mg" || d == "mg" ->
                            if (c == "mg") { if (d == "g") addVal * 1000.0 + rowVal else MathUtils.multiplyAdd(addVal, 1000.0, 1000.0, rowVal) }
                            else { if (c == "g") rowVal * 1000.0 + addVal else MathUtils.multiplyAdd(rowVal, 1000.0, 1000.0, addVal) }
                        c == "g" -> addVal * 1000.0 + rowVal
                        else -> rowVal * 1000.0 + addVal
                    }
                    dayRow[2] = parser.format(total) + (if (c == "mg" || d == "mg") "mg" else "g")
                    true
                } else if (c in volumeUnits && d in volumeUnits) {
                    // Volume pairs convert into the smaller unit, ml if either side is ml, else
                    // cl, else dl, with factor 10 per step from l to dl to cl to ml; rowVal 2 in
                    // dl plus addVal 1 in l gives 1 × 10 + 2 = 12, stored as "12dl".
                    if (c != "ml" && d != "ml") {
                        if (c != "cl" && d != "cl") {
                            if (c == "dl") {
                                total = addVal * 10.0 + rowVal
                            } else {
                                total = rowVal * 10.0 + addVal
                            }
                            dayRow[2] = parser.format(total) + "dl"
                            true
                        } else {
                            if (c == "cl") {
                                if (d == "dl") total = addVal * 10.0 + rowVal else total = addVal * 100.0 + rowVal
                            } else {
                                if (c == "dl") total = rowVal * 10.0 + addVal else total = rowVal * 100.0 + addVal
                            }
                            dayRow[2] = parser.format(total) + "cl"
                            true
                        }
                    } else {
                        if (c == "ml") {
                            if (d == "cl") {
                                total = addVal * 10.0 + rowVal
                            } else if (d == "dl") {
                                total = addVal * 100.0 + rowVal
                            } else {
                                total = addVal * 1000.0 + rowVal
                            }
                        } else {
                            if (c == "cl") {
                                total = rowVal * 10.0 + addVal
                            } else if (c == "dl") {
                                total = rowVal * 100.0 + addVal
                            } else {
                                total = rowVal * 1000.0 + addVal
                            }
                        }
                        dayRow[2] = parser.format(total) + "ml"
                        true
                    }
                } else {
                    false
                }
            }
        } catch (e: Exception) {
            // Any exception, such as a null or too-short row, counts as no merge, so the caller
            // moves on to the next row.
            false
        }
    }

    override fun onClick(paramView: View) {
        when (type) {
            0 -> (activity as RecipeDetailActivity?)!!.removeIngredient(
                arrayOf(listener as String?),
                owner as View?
            )

            1 -> {
                val view1 = owner as View
                // Hides the row and drops it from the tracking list; when none remain, the
                // container is collapsed by zeroing its height and reassigning the layout params
                // so the change is applied.
                view1.visibility = View.GONE
                val localList = activity as ArrayList<Any?>?
                localList!!.remove(view1)
                if (localList.isEmpty()) {
                    val localLayoutParams = (listener as View?)!!.layoutParams
                    localLayoutParams.height = 0
                    (listener as View?)!!.layoutParams = localLayoutParams
                }
            }

            2 -> {
                val localObject1 = activity as ShoppingFragment
                val localAlertDialog = listener as AlertDialog?
                localAlertDialog!!.dismiss()
                val localHashMap = owner as HashMap<String?, Boolean?>?
                var bool = false
                var lo: String
                var ch: String
                for (entry: Map.Entry<String?, Boolean?> in localHashMap!!.entries) {
                    if (!entry.value!!) continue
                    lo = entry.key!!
                    ch = ""
                    // A label ending in a parenthesised part is split, so "Milk (2 l)" gives name
                    // "Milk" and quantity "2 l"; when the "(" is at index 0 the name cut throws
                    // and the full label is kept as the name.
                    if (lo.contains("(") && lo.endsWith(")")) {
                        val m = lo.lastIndexOf("(")
                        try {
                            ch = lo.substring(m + 1, lo.length - 1)
                            lo = try {
                                lo.substring(0, m - 1)
                            } catch (e: Exception) {
                                entry.key!!
                            }
                        } catch (e: Exception) {
                            lo = entry.key!!
                        }
                    }
                    val app = localObject1.activity!!.application as MealPlannerApp
                    var servings = "null"
                    var newServings = ""
                    // With a draftValues entry for the name, both servings strings become "null;"
                    // plus that value; otherwise the new row's fourth cell is empty and mergeRow
                    // compares against "null".
                    if (app.draftValues.containsKey(lo)) {
                        newServings = "null;" + app.draftValues[lo]
                        servings = newServings
                    }
                    val dayRow = arrayOf<String?>(lo, null, ch, newServings)
                    var merged = false
                    // The first existing row that mergeRow accepts absorbs the quantity; only when
                    // none does is the new row appended.
                    val i: Iterator<*> = app.dayRows.iterator()
                    while (i.hasNext()) {
                        val row = i.next() as Array<String?>?
                        if (mergeRow(lo, row, ch, newServings, servings)) {
                            merged = true
                            break
                        }
                    }
                    if (!merged) app.dayRows.add(dayRow)
                    bool = true
                }
                // After at least one checked ingredient, the selection map goes to
                // subtractCheckedIngredients, all dayRows are persisted, the activity is flagged
                // for save and sync, and ActionRunnable code 1 runs on the main thread a second
                // later.
                if (bool) {
                    localObject1.subtractCheckedIngredients(localHashMap)
                    localObject1.persistShoppingList((localObject1.activity!!.application as MealPlannerApp).dayRows)
                    (localObject1.activity as ShoppingList).hasPendingSave = true
                    (localObject1.activity as ShoppingList).hasPendingSync = true
                    Handler(Looper.getMainLooper()).postDelayed(ActionRunnable(localObject1, 1), 1000)
                }
                localAlertDialog.dismiss()
            }
            3 -> {
                val d = (owner as Ref.ObjectRef<*>?)!!.element as String?
                // 1. Get the activity
                val currentActivity = activity as ConnectionsActivity
                // 2. Get the intent from the activity
                val intent = currentActivity.intent
                // 3. Get application-level data
                val app = currentActivity.application as MealPlannerApp
                // 4. Extract all required data from app and intent
                val menuItems = app.weekPlan
                val menuLists = app.mealsById
                val mMealKeysByMealPlanDate = app.mealsByDay
                val mRecipeCountsByDate = app.recipesByDate
                val recipes = app.recipesById
                val fragments = app.favoriteIds
                val fragmentPopups = app.recipeNames
                // The first day of the week comes from the activity's launching intent and is 0
                // when the extra is absent.
                val indexVal = intent.getIntExtra("FIRSTDAYOFWEEK", 0)
                val ingredients = app.categoryItems
                val sharedPrefs = app.settings
                val categories = app.labels
                val foodIndex = app.snapshotById
                // 5. Invoke the function
                MainActivity.showConnectionPopup(
                    currentActivity,
                    d,
                    listener as String?,
                    menuItems,
                    menuLists,
                    mMealKeysByMealPlanDate,
                    mRecipeCountsByDate,
                    recipes,
                    fragments,
                    fragmentPopups,
                    indexVal,
                    ingredients,
                    sharedPrefs,
                    categories,
                    foodIndex
                )
            }
            4 -> {
                // Dialog item clicks are forwarded with owner as the string array of items and the
                // clicked view.
                val localObject3 = listener as AlertDialog?
                MainActivity.handleDialogItemClick(activity as MainActivity?, localObject3, owner as Array<String?>?, paramView)
            }
            else -> {
                // Any other type forwards a label click with listener as the TextView and owner as
                // the related view.
                MainActivity.handleLabelClick(activity as MainActivity?, listener as TextView?, owner as View?, paramView)
            }
        }
    }
}
