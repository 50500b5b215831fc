package com.pellato.weeklymealplanner.detailactivity;

import F5.a_2;

import player.PlanEvent;

import playerui.CustomPlayerUiBuilder;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerD extends a_2 {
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
    public void a(PlanEvent youTubePlayer) {
        // Recorded first, so the player stays tracked in playerList when the custom controls fail.
        this.activity.playerList.add(youTubePlayer);
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // The controller uses the activity's youTubePlayerView; its rootView goes onto
            // this.playerView.
            CustomPlayerUiBuilder controller = new CustomPlayerUiBuilder(this.activity.youTubePlayerView, youTubePlayer);
            controller.setUpControls();
            controller.applyControls();
            this.playerView.setCustomPlayerUi(controller.rootView);
        } catch (Exception e) {
            // Any failure hides the whole container; the video was already loaded at 0 seconds.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
