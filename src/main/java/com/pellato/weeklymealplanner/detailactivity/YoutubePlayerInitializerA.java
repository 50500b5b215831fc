package com.pellato.weeklymealplanner.detailactivity;

import F5.a_2;

import player.PlanEvent;

import playerui.CustomPlayerUiBuilder;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

public final class YoutubePlayerInitializerA extends a_2 {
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
    public void a(PlanEvent youTubePlayer) {
        // Tracked before anything below can throw, so the player stays in playerList even if the
        // custom controls fail.
        this.activity.playerList.add(youTubePlayer);
        youTubePlayer.loadVideo(this.videoId, 0.0f);
        try {
            // Controls are built on the activity's youTubePlayerView but attached to
            // this.playerView.
            CustomPlayerUiBuilder controller = new CustomPlayerUiBuilder(this.activity.youTubePlayerView, youTubePlayer);
            controller.setUpControls();
            controller.applyControls();
            this.playerView.setCustomPlayerUi(controller.rootView);
        } catch (Exception e) {
            // On failure the whole container is hidden, although the video was already loaded from
            // 0 seconds.
            this.playerContainer.setVisibility(View.GONE);
        }
    }
}
