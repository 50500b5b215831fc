/*
 * Callbacks for player events. Each method receives the reporting player as youTubePlayer plus the
 * event's value, such as a time in seconds, a loaded fraction or a video id.
 */
package youtube.listener;

import E5.a_2;
import E5.b_2;
import E5.c_2;
import E5.d_2;
import E5.e_2;

public interface YouTubePlayerListener {
    void onApiChange(e_2 youTubePlayer);

    void onCurrentSecond(e_2 youTubePlayer, float second);

    void onError(e_2 youTubePlayer, c_2 error);

    void onPlaybackQualityChange(e_2 youTubePlayer, a_2 playbackQuality);

    void onPlaybackRateChange(e_2 youTubePlayer, d_2 playbackRate);

    void onReady(e_2 youTubePlayer);

    void onStateChange(e_2 youTubePlayer, b_2 state);

    void onVideoDuration(e_2 youTubePlayer, float duration);

    void onVideoId(e_2 youTubePlayer, String videoId);

    void onVideoLoadedFraction(e_2 youTubePlayer, float loadedFraction);
}
