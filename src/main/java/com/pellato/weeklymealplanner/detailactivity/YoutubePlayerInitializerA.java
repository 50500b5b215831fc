/*
 * Sets up one embedded YouTube player when the library reports it ready. The player is recorded in
 * the activity's shared playerList, and the video named by videoId is loaded from the start.
 * Default controls are then installed as a custom UI, and the surrounding container is hidden if
 * that step throws.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerA extends AbstractYouTubePlayerListener {
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View playerContainer;

    public YoutubePlayerInitializerA(DetailActivity detailActivity, String str, YouTubePlayerView youTubePlayerView, View view) {
        this.activity = detailActivity;
        this.videoId = str;
        this.playerView = youTubePlayerView;
        this.playerContainer = view;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Added before anything can fail, so the player stays in playerList even if the container
        // is later hidden.
        this.activity.playerList.add(youTubePlayer);
        // The 0.0f offset means playback starts at second zero.
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // Controls are built on this.playerView and attached to it.
            DefaultPlayerUiController controller = new DefaultPlayerUiController(this.playerView, youTubePlayer);
            this.playerView.setCustomPlayerUi(controller.getRootView());
        } catch (Exception e) {
            // Hides the whole container rather than showing a player without controls.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
