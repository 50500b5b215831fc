/*
 * Removes a video card from a recipe detail screen when clicked. It releases the YouTube player,
 * then drops it from youTubePlayers, the card from mediaContainer and nutritionMap, and the video
 * id from videoIndex and photoList. Both kind values run the same steps.
 */
package app.recipes.detail;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.recipes.RecipeDetailActivity;

public final class RecipeVideoRemoveListener implements View.OnClickListener {
    public final int kind;
    public final RecipeDetailActivity activity;
    public final View card;
    public final YouTubePlayerView player;
    public final String videoId;

    /**
     * kind picks a branch in onClick, and the two branches are identical.
     */
    public RecipeVideoRemoveListener(RecipeDetailActivity recipeDetailActivity, YouTubePlayerView youTubePlayerView, View view, String videoId, int kind) {
        this.kind = kind;
        this.activity = recipeDetailActivity;
        this.player = youTubePlayerView;
        this.card = view;
        this.videoId = videoId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String videoId = this.videoId;
        View card = this.card;
        YouTubePlayerView youTubePlayerView = this.player;
        RecipeDetailActivity recipeDetailActivity = this.activity;
        switch (this.kind) {
            case 0:
                int i = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                // The player is released before its card leaves the container.
                youTubePlayerView.release();
                recipeDetailActivity.youTubePlayers.remove(youTubePlayerView);
                recipeDetailActivity.mediaContainer.removeView(card);
                // videoIndex and photoList entries are removed by videoId, while nutritionMap is
                // keyed by the card view, so both references are needed.
                recipeDetailActivity.videoIndex.remove(videoId);
                recipeDetailActivity.nutritionMap.remove(card);
                recipeDetailActivity.photoList.remove(videoId);
                return;
            default:
                int state = RecipeDetailActivity.DEFAULT_STATE;
                recipeDetailActivity.getClass();
                youTubePlayerView.release();
                recipeDetailActivity.youTubePlayers.remove(youTubePlayerView);
                recipeDetailActivity.mediaContainer.removeView(card);
                recipeDetailActivity.videoIndex.remove(videoId);
                recipeDetailActivity.nutritionMap.remove(card);
                recipeDetailActivity.photoList.remove(videoId);
                return;
        }
    }
}
