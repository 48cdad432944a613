/*
 * Stand-in for the YouTube Android Player API's YouTubeBaseActivity, the plain Activity that hosts
 * a YouTubePlayerView. Nothing to add here, as the stand-in view needs no host service.
 */
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
