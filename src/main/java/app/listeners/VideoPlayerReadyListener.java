package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class VideoPlayerReadyListener extends F5.a_2 {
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
    public final void a(E5.e_2 player) {
        DetailActivity detailActivity = this.activity;
        // The player is recorded before its UI is built, so it stays tracked even if the UI setup
        // fails.
        detailActivity.playerList.add(player);
        player.c(this.videoId, 0.0f);
        try {
            z5.a_2 builder = new z5.a_2(detailActivity.youTubePlayerView, player);
            builder.b();
            builder.a();
            this.playerView.setCustomPlayerUi(builder.c);
        } catch (Exception e) {
            // 8 is View.GONE; any failure building the custom UI hides the whole container.
            this.container.setVisibility(8);
        }
    }
}
