/*
 * Shows recipe instructions one page at a time, with an optional ingredient list as the first
 * page. onCreate takes the instructions and ingredients from the launching intent, falling back to
 * values held by the MealPlannerApp instance. It splits the text into pages, then trims or pads
 * the bullet list so that its size equals the page count. From then on bullets.size - 1 is the
 * last page index, and the next button, swipes and back all move currentPage within that range
 * before calling showCurrentPage to redraw.
 */
package com.pellato.weeklymealplanner.recipes

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import app.compat2.ThemedActivity
import com.pellato.weeklymealplanner.MainActivity
import com.pellato.weeklymealplanner.MealPlannerApp
import com.pellato.weeklymealplanner.R
import com.pellato.weeklymealplanner.SwipeTouchListener

class CookingActivity : ThemedActivity() {

    /**
     * Page index from 0 to bullets.size - 1; when ingredients exist, page 0 is the ingredient list
     * and page n shows pages[n - 1].
     */
    @JvmField var currentPage = INITIAL_PAGE
    private var buttonNext: Button? = null
    @JvmField var bullets: ArrayList<ImageView> = ArrayList()
    /**
     * Instruction text for each page, in reading order, without the ingredient page.
     */
    private val pages = ArrayList<String>()
    /**
     * Stays empty exactly when no ingredient entries were given, and showCurrentPage relies on
     * that to decide whether page 0 is the ingredient list.
     */
    private var ingredients: String = ""
    private var titleView: TextView? = null
    private var listView: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        getSharedPreferences(MainActivity.sharedPrefFile, Context.MODE_PRIVATE)

        setContentView(R.layout.activity_cooking)

        titleView = findViewById(R.id.textCookingTitle)

        listView = findViewById(R.id.textListDetail)

        var value = intent.getStringExtra("instructions")

        val ing = intent.getStringArrayListExtra("ingredients")

        if (value == null) {
            value = (getApplication() as MealPlannerApp).lastScreen
        }

        val ingArr: ArrayList<String>
        if (ing == null) {
            ingArr = (getApplication() as MealPlannerApp).recentIds
        } else {
            ingArr = ing
        }

        var processedList = value!!.split("\n")

        // Numbered splitting is used only if some line contains "Step"; otherwise the whole text
        // becomes a single page.
        var hasMultipleSteps = processedList.stream().anyMatch({
            i -> i.trim().contains("Step")
        })

        // Split the instructions into one page per numbered step
        if (hasMultipleSteps) {
            // currCount is the number whose leading line opens the next page. If the text starts
            // with "1", that line already begins the first page, so the search starts at 2;
            // otherwise any text before the "1" line becomes a page of its own. Example: lines "1.
            // Boil", "Step two", "2. Drain" give currCount 2, so "2. Drain" closes the page "1.
            // Boil\nStep two\n" and starts another, which is added after the loop, making two
            // pages.
            var currCount = 1
            if (processedList[0].trim().startsWith("1"))
                currCount = 2
            var currentPageValue = ""
            for (line in processedList) {
                if (line.trim().startsWith(currCount.toString())) {
                    pages.add(currentPageValue)
                    currCount += 1
                    currentPageValue = line + "\n"
                } else {
                    currentPageValue = currentPageValue + line + "\n"
                }
            }
            if (currentPageValue.isNotEmpty()) {
                pages.add(currentPageValue)
            }
        } else {
            pages.add(value!!)
        }

        if (!ingArr.isEmpty()) {
            for (ingredient in ingArr) {
                // Only the text before the first "#" is shown, or the whole entry if it has none,
                // each followed by a blank line.
                ingredients += ingredient.split("#")[0] + "\n\n"
            }
        }

        // One page per step, plus one for the ingredient list
        var steps = pages.size


        if (ingArr.size > 0) {
            steps += 1
        }

        val swipe = findViewById<FrameLayout>(R.id.flCookingEffect)

        buttonNext = findViewById(R.id.buttonNext)

        // Fifteen bullets from the layout, in display order.
        bullets.add(findViewById(R.id.step1))
        bullets.add(findViewById(R.id.step2))
        bullets.add(findViewById(R.id.step3))
        bullets.add(findViewById(R.id.step4))
        bullets.add(findViewById(R.id.step5))
        bullets.add(findViewById(R.id.step6))
        bullets.add(findViewById(R.id.step7))
        bullets.add(findViewById(R.id.step8))
        bullets.add(findViewById(R.id.step9))
        bullets.add(findViewById(R.id.steph1))
        bullets.add(findViewById(R.id.steph2))
        bullets.add(findViewById(R.id.steph3))
        bullets.add(findViewById(R.id.steph4))
        bullets.add(findViewById(R.id.steph5))
        bullets.add(findViewById(R.id.steph6))

        // Hide the bullets beyond the number of pages
        var unused = arrayListOf<ImageView>()
        // Example: three instruction pages plus ingredients give steps 4, so bullets at indices 4
        // to 14 are hidden and dropped, leaving four.
        for (i in 0..bullets.size - 1) {
            if (i + 1 > steps) {
                bullets[i].visibility = View.GONE
                unused.add(bullets[i])
            }
        }

        bullets.removeAll(unused)

        // Beyond fifteen pages, ImageViews that are never added to the layout are appended, so
        // bullets.size still equals the page count that navigation relies on.
        if (steps > bullets.size) {
            for (i in 0..steps - bullets.size - 1) {
                bullets.add(ImageView(this))
            }
        }

        // On the last page the button finishes the activity instead of advancing.
        buttonNext!!.setOnClickListener {
            if (currentPage < bullets.size - 1) {
                currentPage += 1
                showCurrentPage()
            } else {
                finish()
            }
        }

        findViewById<View>(R.id.flCooking).setOnTouchListener(object : SwipeTouchListener(this@CookingActivity) {

            // A left swipe acts like the next button, including finishing on the last page.
            override fun onSwipeLeft() {

                if (currentPage < bullets.size - 1) {
                    currentPage += 1
                    showCurrentPage()
                } else {
                    finish()
                }
            }

            override fun onSwipeRight() {

                if (currentPage > 0) {
                    currentPage -= 1
                    showCurrentPage()
                }
            }
        })

        // Back goes to the previous page and leaves the activity only from the first page.
        onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {

            override fun handleOnBackPressed() {
                if (currentPage > 0) {
                    currentPage -= 1
                    showCurrentPage()
                } else {
                    finish()
                }
            }
        })

        showCurrentPage()
    }

    /**
     * Sets the button to done on the last page and next otherwise, marks bullets up to and
     * including currentPage as selected and the rest as normal, then fills the text view. Any
     * exception, such as an index outside pages, closes the activity.
     */
    fun showCurrentPage() {

        try {
            if (currentPage == bullets.size - 1) {
                buttonNext!!.setText(R.string.done)
            } else {
                buttonNext!!.setText(R.string.next)
            }

            for (i in currentPage downTo 0) {
                if (i < bullets.size) {
                    bullets[i].setImageResource(R.drawable.bullet_selected)
                }
            }

            if (currentPage < bullets.size - 1) {
                for (i in currentPage + 1..bullets.size - 1) {
                    bullets[i].setImageResource(R.drawable.bullet_normal)
                }
            }

            // The first page shows the ingredient list when there is one
            if (currentPage == 0 && !ingredients.isEmpty()) {
                titleView!!.visibility = View.VISIBLE
                listView!!.text = ingredients
            } else {
                titleView!!.visibility = View.GONE
                // With an ingredient page in front, instruction pages shift by one, so page 1
                // shows pages[0].
                if (ingredients.isEmpty()) {
                    listView!!.text = pages[currentPage]
                } else {
                    listView!!.text = pages[currentPage - 1]
                }
            }
        }
        catch (e: Exception) {
            finish()
        }
    }

    companion object {

        const val INITIAL_PAGE = 0
    }
}
