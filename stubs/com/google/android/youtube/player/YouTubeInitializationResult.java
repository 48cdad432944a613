/*
 * Stand-in for the YouTube Android Player API's YouTubeInitializationResult. This machine has no
 * YouTube service, so the stand-in providers always report SERVICE_MISSING.
 */
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SERVICE_MISSING
}
