/*
 * Sets up one embedded YouTube player once the library calls onReady. The player joins the
 * activity's shared playerList, and the video named by videoId loads from the start. Default
 * controls are then applied as a custom UI, and the surrounding container is hidden when that
 * fails.
 */
package com.pellato.weeklymealplanner.detailactivity;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerD extends AbstractYouTubePlayerListener {
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View playerContainer;

    public YoutubePlayerInitializerD(DetailActivity detailActivity, String str, YouTubePlayerView youTubePlayerView, View view) {
        this.activity = detailActivity;
        this.videoId = str;
        this.playerView = youTubePlayerView;
        this.playerContainer = view;
    }

    @Override
    public void onReady(YouTubePlayer youTubePlayer) {
        // Stored before the UI step, so a failure there still leaves this player in playerList.
        this.activity.playerList.add(youTubePlayer);
        // The 0.0f argument begins playback at second zero.
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // The controller uses this.playerView; its rootView goes onto
            // this.playerView.
            DefaultPlayerUiController controller = new DefaultPlayerUiController(this.playerView, youTubePlayer);
            this.playerView.setCustomPlayerUi(controller.getRootView());
        } catch (Exception e) {
            // If the controls cannot be built or applied, the whole container is hidden instead of
            // showing a player with no controls.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
