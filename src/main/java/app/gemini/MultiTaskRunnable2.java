/*
 * Runnable whose kind picks one deferred call on its stored target: delivering a response string,
 * selecting a monthly-overview day, filtering recipes by text, handing over a Bitmap, or
 * refreshing MainActivity's promo and premium layout. Kinds 1, 2, 5 and any kind not listed fall
 * to the layout branch.
 */
package app.gemini;

import android.graphics.Bitmap;
import android.widget.LinearLayout;

import app.popup.MealUtils;

import com.pellato.weeklymealplanner.MainActivity;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverview;
import com.pellato.weeklymealplanner.monthlyView.MonthlyOverviewDayViewHolder;
import com.pellato.weeklymealplanner.recipes.RecipesActivity;

import java.time.LocalDate;

import kotlin.jvm.internal.Ref;

public final /* synthetic */ class MultiTaskRunnable2 implements Runnable {
    public final /* synthetic */ Object arg;
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object target;

    public /* synthetic */ MultiTaskRunnable2(int i, Object target, Object arg) {
        this.kind = i;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        Object argument = this.arg;
        Object receiver = this.target;
        switch (this.kind) {
            case 0:
                {
                    // Reads the reference's current element at run time, so the latest stored
                    // response is passed on.
                    String response = (String) ((Ref.ObjectRef) argument).element;
                    ((ResponseCallback) receiver).onResult(response);
                    return;
                }
            case 3:
                {
                    MonthlyOverview overview = (MonthlyOverview) receiver;
                    MonthlyOverviewDayViewHolder holder = (MonthlyOverviewDayViewHolder) argument;
                    try {
                        LocalDate date = holder.getDay().getDate();
                        overview.selectDate(date);
                    } catch (Exception e) {
                        // Any exception from reading the day, its date or selecting it clears the
                        // selection instead of leaving an earlier date selected.
                        overview.selectedDate = null;
                    }
                    return;
                }
            case 4:
                ((RecipesActivity) receiver).filterRecipes((String) argument);
                return;
            case 6:
                ((MealUtils.BitmapCallback) receiver).onBitmapReady((Bitmap) argument);
                return;
            default:
                MainActivity.updatePromoAndPremiumLayout((MainActivity) receiver, (LinearLayout) argument);
                return;
        }
    }
}
