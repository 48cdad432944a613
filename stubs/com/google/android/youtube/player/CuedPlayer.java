/*
 * Stand-in player handed out by the stand-in YouTubePlayerSupportFragment and YouTubePlayerView (the
 * real player, a renderer, is not rebuilt): it takes the video the app cues and shows its id in the
 * placeholder box; it never plays, so no playback event is ever reported.
 */
package com.google.android.youtube.player;

import android.widget.TextView;

class CuedPlayer implements YouTubePlayer {
    private final TextView placeholder;

    CuedPlayer(TextView placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public void cueVideo(String videoId) {
        placeholder.setText("Video " + videoId);
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
    }
}
