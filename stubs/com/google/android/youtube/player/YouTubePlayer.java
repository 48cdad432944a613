/*
 * Stand-in for the YouTube Android Player API's YouTubePlayer (YouTubeAndroidPlayerAPI.jar, which no
 * registry serves). A player is a renderer: it is not rebuilt here. Only the members the app calls;
 * the app's obfuscated player.a(videoId) is cueVideo(videoId), and its PlaybackEventListener a()/b()/c()
 * are onPlaying()/onPaused()/onStopped().
 */
package com.google.android.youtube.player;

public interface YouTubePlayer {

    void cueVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener listener);

    /** What hands out players: the support fragment and the view. */
    interface Provider {
        void initialize(String developerKey, OnInitializedListener listener);
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean isBuffering);

        void onSeekTo(int newPositionMillis);
    }
}
