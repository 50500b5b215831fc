package auth;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import app.gemini.ResponseCallback;
import app.listeners.NutritionInfoRunnable;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

/**
 * Receives Gemini's nutrition answer for one ingredient row of DetailActivity and shows it on the
 * main thread in the row's glycemic index, calories per portion and calories per 100 g views.
 */
public final class IngredientInfoCallback implements ResponseCallback {
    public final DetailActivity activity;
    public final TextView glycemicView;
    public final TextView portionView;
    public final TextView per100gView;

    public IngredientInfoCallback(DetailActivity activity, TextView glycemicView, TextView portionView, TextView per100gView) {
        this.activity = activity;
        this.glycemicView = glycemicView;
        this.portionView = portionView;
        this.per100gView = per100gView;
    }

    @Override
    public void onResponse(String response) {
        new Handler(Looper.getMainLooper()).post(new NutritionInfoRunnable(activity, response, glycemicView, portionView, per100gView, 0));
    }
}
