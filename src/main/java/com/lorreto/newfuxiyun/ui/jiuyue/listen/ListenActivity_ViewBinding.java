/*
 * Binds ListenActivity's view fields to views found by id under a source view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as the source.
 * findRequiredViewAsType looks up each id and casts it to the given type, passing the field name
 * for the error raised when a view is missing. unbind may run once; a second call throws
 * IllegalStateException because target is already null.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.view.music.ListenSeekBar;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ListenActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, where setting it to null marks the bindings as cleared.
   */
  private ListenActivity target;

  public ListenActivity_ViewBinding(ListenActivity target) {
    // The decor view holds the whole content, so every id in the layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ListenActivity_ViewBinding(ListenActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.listen_list, "field 'mRecyclerView'", TvRecyclerView.class);
    target.listen_name = Utils.findRequiredViewAsType(source, R.id.listen_name, "field 'listen_name'", TextView.class);
    target.listen_auth = Utils.findRequiredViewAsType(source, R.id.listen_auth, "field 'listen_auth'", TextView.class);
    target.listen_intro = Utils.findRequiredViewAsType(source, R.id.listen_intro, "field 'listen_intro'", TextView.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", ListenSeekBar.class);
    target.listen_img = Utils.findRequiredViewAsType(source, R.id.listen_img, "field 'listen_img'", ImageView.class);
    target.listen_play = Utils.findRequiredViewAsType(source, R.id.listen_play, "field 'listen_play'", ImageView.class);
    target.listen_previous = Utils.findRequiredViewAsType(source, R.id.listen_previous, "field 'listen_previous'", ImageView.class);
    target.listen_next = Utils.findRequiredViewAsType(source, R.id.listen_next, "field 'listen_next'", ImageView.class);
    target.add_collect = Utils.findRequiredViewAsType(source, R.id.add_collect, "field 'add_collect'", TextView.class);
  }

  @Override
  public void unbind() {
    ListenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled so the activity no longer holds its views.
    target.mRecyclerView = null;
    target.listen_name = null;
    target.listen_auth = null;
    target.listen_intro = null;
    target.back = null;
    target.mSeekBar = null;
    target.listen_img = null;
    target.listen_play = null;
    target.listen_previous = null;
    target.listen_next = null;
    target.add_collect = null;
  }
}
