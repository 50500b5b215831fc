/*
 * Starts a video once the embedded YouTube player reports that it is ready. The ready player is
 * added to the activity's playerList, and the video id is loaded from zero seconds. A
 * DefaultPlayerUiController built on the player view is then attached as the view's custom UI.
 */
package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

public final class VideoPlayerListener extends AbstractYouTubePlayerListener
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

    @Override public void onReady(YouTubePlayer youTubePlayer)
    {
        DetailActivity activity = this.activity;
        // The player is recorded before anything that can fail, so it stays in playerList even
        // when the UI setup below throws.
        activity.playerList.add(youTubePlayer);
        YouTubePlayer playerCommand = youTubePlayer;
        playerCommand.loadVideo(videoId, 0f);

        try
        {
            DefaultPlayerUiController builder = new DefaultPlayerUiController(playerView, playerCommand);
            playerView.setCustomPlayerUi(builder.getRootView());
        }
        catch (Exception e)
        {
            // If building or attaching the controller throws, the whole container is hidden,
            // although the video load has already been requested.
            container.setVisibility(View.GONE);
        }
    }
}
