// Stand-in for com.pierfrancescosoffritti.androidyoutubeplayer.core.customui.DefaultPlayerUiController
// (android-youtube-player custom-ui 12.1.0, not served; the core player is served and used). The
// controls laid over the player: here one play/pause button, labelled after the player's state,
// that plays or pauses the video. getRootView() is the view to hand to
// YouTubePlayerView.setCustomPlayerUi.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.customui;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;

public class DefaultPlayerUiController {
    private final FrameLayout rootView;
    private final Button playPause;
    private boolean playing;

    public DefaultPlayerUiController(View youTubePlayerView, YouTubePlayer youTubePlayer) {
        rootView = new FrameLayout(youTubePlayerView.getContext());
        playPause = new Button(youTubePlayerView.getContext());
        playPause.setText("Play");
        playPause.setOnClickListener(v -> {
            if (playing) youTubePlayer.pause();
            else youTubePlayer.play();
        });
        rootView.addView(playPause, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        youTubePlayer.addListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onStateChange(YouTubePlayer player, PlayerConstants.PlayerState state) {
                playing = state == PlayerConstants.PlayerState.PLAYING || state == PlayerConstants.PlayerState.BUFFERING;
                playPause.setText(playing ? "Pause" : "Play");
            }
        });
    }

    public View getRootView() {
        return rootView;
    }
}
