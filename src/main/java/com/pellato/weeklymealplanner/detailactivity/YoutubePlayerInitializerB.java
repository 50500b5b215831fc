/*
 * Sets up one embedded YouTube player once the library calls onReady. It records the player in the
 * activity's shared playerList and loads videoId from the beginning. It then swaps in default
 * controls as a custom UI and hides the surrounding container if building them throws.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerB extends AbstractYouTubePlayerListener {
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View playerContainer;

    public YoutubePlayerInitializerB(DetailActivity detailActivity, String str, YouTubePlayerView youTubePlayerView, View view) {
        this.activity = detailActivity;
        this.videoId = str;
        this.playerView = youTubePlayerView;
        this.playerContainer = view;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Recorded first, so a later UI failure leaves the player listed while its container is
        // hidden.
        this.activity.playerList.add(youTubePlayer);
        // A start offset of 0.0f plays the video from the beginning.
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // The controller wraps this.playerView, and the result goes onto it.
            DefaultPlayerUiController controller = new DefaultPlayerUiController(this.playerView, youTubePlayer);
            this.playerView.setCustomPlayerUi(controller.getRootView());
        } catch (Exception e) {
            // On failure the container is hidden instead of showing a player with no controls.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
