/*
 * Keeps the latest state a YouTube player reports through four callbacks. It records the loaded
 * video id and the current playback time in seconds. It tracks whether playback is running, and it
 * stores the player type when an error names the HTML5 player.
 */
package app.network;

import R7.k_2;

public final class YouTubeStateTracker extends F5.a_2 {
    public E5.c_2 playerType;
    public String videoId;
    public float currentTime;
    public boolean isReady;
    public boolean isPlaying;

    @Override
    public final void b(E5.e_2 youTubePlayer, String videoId) {
        k_2.f(youTubePlayer, "youTubePlayer");
        k_2.f(videoId, "videoId");
        this.videoId = videoId;
    }

    @Override
    public final void c(E5.e_2 youTubePlayer, float second) {
        k_2.f(youTubePlayer, "youTubePlayer");
        this.currentTime = second;
    }

    @Override
    public final void f(E5.e_2 youTubePlayer, E5.d_2 state) {
        k_2.f(youTubePlayer, "youTubePlayer");
        // Ordinal 3 sets isPlaying to true, ordinals 2 and 4 set it to false, and every other
        // state leaves it unchanged.
        int ordinal = state.ordinal();
        if (ordinal != 3) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    return;
                }
            }
            this.isPlaying = false;
            return;
        }
        this.isPlaying = true;
    }

    @Override
    public final void g(E5.e_2 youTubePlayer, E5.c_2 error) {
        k_2.f(youTubePlayer, "youTubePlayer");
        // Only HTML_5_PLAYER is kept; any other error leaves playerType as it was.
        if (error == E5.c_2.HTML_5_PLAYER) {
            this.playerType = error;
        }
    }
}
