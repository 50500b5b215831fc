package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class VideoPlayerListener extends F5.a_2
{
    public final DetailActivity activity;
    public final String videoId;
    public final YouTubePlayerView playerView;
    public final View container;
    public VideoPlayerListener(DetailActivity activity, String videoId, YouTubePlayerView playerView, View container)
    {
        this.activity = activity;
        this.videoId = videoId;
        this.playerView = playerView;
        this.container = container;
    }

    /**
     * The player is added to playerList before the UI setup, so it stays registered even if that
     * setup fails.
     */
    @Override public void a(E5.e_2 youTubePlayer)
    {
        DetailActivity activity = this.activity;
        activity.playerList.add(youTubePlayer);
        E5.e_2 playerCommand = youTubePlayer;
        playerCommand.c(videoId, 0f);

        try
        {
            z5.a_2 builder = new z5.a_2(activity.playerUiView, playerCommand);
            builder.b();
            builder.a();
            playerView.setCustomPlayerUi(builder.c);
        }
        catch (Exception e)
        {
            container.setVisibility(View.GONE);
        }
    }
}
