package com.pellato.weeklymealplanner.detailactivity;

import F5.a_2;

import player.PlanEvent;

import playerui.CustomPlayerUiBuilder;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerC extends a_2 {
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
    public void a(PlanEvent youTubePlayer) {
        // The player is recorded before anything can throw, so a failed UI setup still leaves it
        // in playerList.
        this.activity.playerList.add(youTubePlayer);
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // Built against the activity's youTubePlayerView, but the UI is set on
            // this.playerView.
            CustomPlayerUiBuilder controller = new CustomPlayerUiBuilder(this.activity.youTubePlayerView, youTubePlayer);
            controller.setUpControls();
            controller.applyControls();
            this.playerView.setCustomPlayerUi(controller.rootView);
        } catch (Exception e) {
            // Failure hides the container even though the video load has already started.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
