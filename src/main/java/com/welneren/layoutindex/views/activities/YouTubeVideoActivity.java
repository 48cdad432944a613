/*
 * Plays a movie trailer: onCreate binds the player view, reads a MovieDetails from the Intent and
 * starts player initialization. When the player is ready, the listener cues the movie's trailer;
 * on failure it logs the result and shows it in a toast.
 */
package com.welneren.layoutindex.views.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.welneren.layoutindex.R;

import unnamed.MovieDetails;

/**
 * Extends YouTubeBaseActivity rather than BaseActivity, so none of BaseActivity's injected fields
 * or helpers exist here.
 */
public class YouTubeVideoActivity extends YouTubeBaseActivity {

  @BindView(R.id.youtube_player) YouTubePlayerView mYouTubePlayerView;
  private YouTubePlayer youTubePlayer;
  private YouTubePlayer.OnInitializedListener onInitializedListener;
  private MovieDetails movie;

  @Override public void onBackPressed() {
    super.onBackPressed();
    overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_you_tube_video);
    ButterKnife.bind(this);
    // Must be set before initPlayer, since the success callback reads movie; a missing "ARG_MOVIE"
    // extra leaves it null.
    movie = (MovieDetails) getIntent().getSerializableExtra("ARG_MOVIE");
    initPlayer();
  }

  @Override public void onConfigurationChanged(Configuration config) {
    super.onConfigurationChanged(config);
  }

  @Override protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
  }

  private void initPlayer() {
    onInitializedListener = new YouTubePlayer.OnInitializedListener() {
      @Override public void onInitializationSuccess(YouTubePlayer.Provider provider,
          YouTubePlayer player, boolean wasRestored) {
        youTubePlayer = player;
        // cueVideo loads the trailer without starting playback, so the user starts it.
        youTubePlayer.cueVideo(movie.getTrailer());
      }

      @Override public void onInitializationFailure(YouTubePlayer.Provider provider,
          YouTubeInitializationResult result) {
        // report the failure so the screen does not stay blank without explanation
        Log.e("YouTubeVideoActivity", "Player initialization failed: " + result);
        Toast.makeText(YouTubeVideoActivity.this, result.toString(), Toast.LENGTH_LONG).show();
      }
    };

    // The listener is built before this call, so the initialization result always has a handler to
    // reach.
    mYouTubePlayerView.initialize("YOUR_YOUTUBE_API_KEY", onInitializedListener);
  }
}
