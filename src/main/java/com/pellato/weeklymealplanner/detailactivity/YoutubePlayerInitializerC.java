/*
 * Sets up one embedded YouTube player when the library signals readiness. It stores the player in
 * the activity's shared playerList, loads the video in videoId at the start, then installs default
 * controls as a custom UI. If installing the controls throws, the surrounding container is hidden.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerC extends AbstractYouTubePlayerListener {
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View playerContainer;

    public YoutubePlayerInitializerC(DetailActivity detailActivity, String str, YouTubePlayerView youTubePlayerView, View view) {
        this.activity = detailActivity;
        this.videoId = str;
        this.playerView = youTubePlayerView;
        this.playerContainer = view;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Added ahead of the risky UI step, so the player stays in playerList even when its view
        // is hidden below.
        this.activity.playerList.add(youTubePlayer);
        // Passing 0.0f starts the video at its first second.
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // Built against this.playerView, and the UI is set on it.
            DefaultPlayerUiController controller = new DefaultPlayerUiController(this.playerView, youTubePlayer);
            this.playerView.setCustomPlayerUi(controller.getRootView());
        } catch (Exception e) {
            // Hides the container rather than leaving a player without controls on screen.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
