/*
 * YouTube player listener for a DetailActivity. Once the player is ready, it stores the player on
 * the activity, loads the activity's video if one is set and attaches the library's default
 * controls. If building those controls fails, the player reference is dropped and the video area
 * hidden.
 */
package app.listeners;

import android.view.View;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class VideoPlayerSetup extends AbstractYouTubePlayerListener
{
    public final DetailActivity activity;

    public VideoPlayerSetup(DetailActivity detailActivity)
    {
        this.activity = detailActivity;
    }

    @Override
    public final void onReady(YouTubePlayer player)
    {
        activity.videoPlayer = player;
        if (activity.videoId != null)
        {
            // Starts at 0 seconds. With a null videoId the player is still kept, but nothing is
            // loaded.
            player.loadVideo(activity.videoId, 0f);
        }

        try
        {
            DefaultPlayerUiController playerUiBuilder = new DefaultPlayerUiController(activity.youTubePlayerView, player);

            activity.youTubePlayerView.setCustomPlayerUi(playerUiBuilder.getRootView());
        }
        catch (Exception e)
        {
            // Undoes the assignment above, so after a controls failure the activity holds no
            // player.
            activity.videoPlayer = null;
            activity.containerLayout.setVisibility(View.GONE);
            activity.recipeSectionButton.setVisibility(View.INVISIBLE);
        }
    }
}
