/*
 * Gives YouTubePlayerListener empty default handlers, so a subclass overrides only the events it
 * needs. Each handler only rejects a null youTubePlayer, and onVideoId also a null videoId, by
 * throwing from checkNotNullParameter. Subclasses can override onCurrentSecond, onError,
 * onPlaybackRateChange, onReady and onVideoId. The other five handlers are final, so subclasses
 * cannot react to those events.
 */
package youtube.listener;

import E5.a_2;
import E5.b_2;
import E5.c_2;
import E5.d_2;
import E5.e_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class AbstractYouTubePlayerListener implements YouTubePlayerListener {
    @Override // youtube.listener.YouTubePlayerListener
    public final void onApiChange(e_2 youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public void onCurrentSecond(e_2 youTubePlayer, float second) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public void onError(e_2 youTubePlayer, c_2 error) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public final void onPlaybackQualityChange(e_2 youTubePlayer, a_2 playbackQuality) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public void onPlaybackRateChange(e_2 youTubePlayer, d_2 playbackRate) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public void onReady(e_2 youTubePlayer) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public final void onStateChange(e_2 youTubePlayer, b_2 state) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public final void onVideoDuration(e_2 youTubePlayer, float duration) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public void onVideoId(e_2 youTubePlayer, String videoId) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
        // videoId is checked after the player, so when both are null the error names
        // youTubePlayer.
        Intrinsics.checkNotNullParameter(videoId, "videoId");
    }

    @Override // youtube.listener.YouTubePlayerListener
    public final void onVideoLoadedFraction(e_2 youTubePlayer, float loadedFraction) {
        Intrinsics.checkNotNullParameter(youTubePlayer, "youTubePlayer");
    }
}
