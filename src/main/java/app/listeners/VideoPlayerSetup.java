package app.listeners;

import android.view.View;

import com.pellato.weeklymealplanner.detailactivity.DetailActivity;

//**********************************************************************************************************************
public final class VideoPlayerSetup extends F5.a_2
{
    public final DetailActivity activity;

    public VideoPlayerSetup(DetailActivity detailActivity)
    {
        this.activity = detailActivity;
    }

    @Override
    public final void a(E5.e_2 player)
    {
        // Stored first. If the UI setup below throws, it is cleared again.
        activity.videoPlayer = player;
        // With no video id nothing is passed to the player, but the custom UI is still built.
        if (activity.videoId != null)
        {
            player.c(activity.videoId, 0f);
        }

        try
        {
            z5.a_2 playerUiBuilder = new z5.a_2(activity.youTubePlayerView, player);
            playerUiBuilder.b();
            playerUiBuilder.a();

            activity.youTubePlayerView.setCustomPlayerUi(playerUiBuilder.c);
        }
        catch (Exception e)
        {
            // Any setup failure drops the player and hides the video area. The button goes
            // INVISIBLE, so it keeps its layout space.
            activity.videoPlayer = null;
            activity.containerLayout.setVisibility(View.GONE);
            activity.recipeSectionButton.setVisibility(View.INVISIBLE);
        }
    }
}
