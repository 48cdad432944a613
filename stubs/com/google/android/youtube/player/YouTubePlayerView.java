/*
 * Stand-in for the YouTube Android Player API's YouTubePlayerView (a renderer, not rebuilt): a
 * plain placeholder box whose initialize() hands out a stand-in player that shows the id of the
 * video the app cues (CuedPlayer).
 */
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    private final TextView placeholder;

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.LTGRAY);
        placeholder = new TextView(context);
        placeholder.setTextColor(Color.DKGRAY);
        placeholder.setText("Video player not available");
        addView(placeholder, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        listener.onInitializationSuccess(this, new CuedPlayer(placeholder), false);
    }
}
