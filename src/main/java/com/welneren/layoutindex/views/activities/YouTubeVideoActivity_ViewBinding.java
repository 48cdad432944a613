/*
 * Butter Knife binding for YouTubeVideoActivity: it fills the single player-view field and throws
 * if the layout lacks youtube_player. unbind clears that field, and it can do so only once.
 */
package com.welneren.layoutindex.views.activities;

import android.view.View;

import butterknife.Unbinder;

import com.google.android.youtube.player.YouTubePlayerView;
import com.welneren.layoutindex.R;

import butterknife.internal.Utils;

public class YouTubeVideoActivity_ViewBinding implements Unbinder {
  private YouTubeVideoActivity target;

  public YouTubeVideoActivity_ViewBinding(YouTubeVideoActivity target, View source) {
    this.target = target;

    target.mYouTubePlayerView = Utils.findRequiredViewAsType(source, R.id.youtube_player, "field 'mYouTubePlayerView'", YouTubePlayerView.class);
  }

  @Override
  public void unbind() {
    YouTubeVideoActivity target = this.target;
    // Repeat calls throw because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mYouTubePlayerView = null;
  }
}
