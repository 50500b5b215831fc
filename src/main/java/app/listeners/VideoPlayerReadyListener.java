/*
 * Starts playback once the embedded YouTube player reports ready. The player is added to the
 * activity's playerList, the stored video id is loaded from 0 seconds, and the library's default
 * controls are set as the player view's custom UI.
 */
package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class VideoPlayerReadyListener extends AbstractYouTubePlayerListener {
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View container;

    public VideoPlayerReadyListener(DetailActivity activity, String videoId, YouTubePlayerView playerView, View container) {
        this.activity = activity;
        this.videoId = videoId;
        this.playerView = playerView;
        this.container = container;
    }

    @Override
    public final void onReady(YouTubePlayer player) {
        DetailActivity detailActivity = this.activity;
        // The player is recorded before loading, so the activity keeps every player that became
        // ready, even if the UI setup below fails.
        detailActivity.playerList.add(player);
        player.loadVideo(this.videoId, 0.0f);
        try {
            // The controller is built from the view and the ready player, and its root view
            // replaces the view's UI.
            DefaultPlayerUiController builder = new DefaultPlayerUiController(this.playerView, player);
            this.playerView.setCustomPlayerUi(builder.getRootView());
        } catch (Exception e) {
            // Any failure building the custom UI hides the whole container.
            this.container.setVisibility(View.GONE);
        }
    }
}
