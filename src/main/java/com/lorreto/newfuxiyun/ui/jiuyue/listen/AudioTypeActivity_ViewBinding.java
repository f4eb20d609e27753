/*
 * Fills each view field of AudioTypeActivity by finding its id under a root view and casting it to
 * the field's type, and nulls them all again on unbind. The one-argument constructor uses the
 * window's decor view as the root. Each lookup throws when its view is missing or of another type,
 * and the quoted field name goes into the message.
 */
package com.lorreto.newfuxiyun.ui.jiuyue.listen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.lorreto.newfuxiyun.view.music.ListenSeekBar;

public class AudioTypeActivity_ViewBinding implements Unbinder {
  private AudioTypeActivity target;

  public AudioTypeActivity_ViewBinding(AudioTypeActivity target) {
    // The decor view covers the whole window, so the layout has to be set already, or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AudioTypeActivity_ViewBinding(AudioTypeActivity target, View source) {
    this.target = target;

    // The description string names the field in the exception thrown for a missing or mistyped
    // view.
    target.btn_back = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btn_back'", Button.class);
    target.listen_name = Utils.findRequiredViewAsType(source, R.id.listen_name, "field 'listen_name'", TextView.class);
    target.listen_auth = Utils.findRequiredViewAsType(source, R.id.listen_auth, "field 'listen_auth'", TextView.class);
    target.listen_intro = Utils.findRequiredViewAsType(source, R.id.listen_intro, "field 'listen_intro'", TextView.class);
    target.mSeekBar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'mSeekBar'", ListenSeekBar.class);
    target.show_song_ll = Utils.findRequiredViewAsType(source, R.id.show_song_ll, "field 'show_song_ll'", LinearLayout.class);
    target.listen_img = Utils.findRequiredViewAsType(source, R.id.listen_img, "field 'listen_img'", ImageView.class);
    target.listen_play = Utils.findRequiredViewAsType(source, R.id.listen_play, "field 'listen_play'", ImageView.class);
    target.listen_previous = Utils.findRequiredViewAsType(source, R.id.listen_previous, "field 'listen_previous'", ImageView.class);
    target.listen_next = Utils.findRequiredViewAsType(source, R.id.listen_next, "field 'listen_next'", ImageView.class);
    target.add_collect = Utils.findRequiredViewAsType(source, R.id.add_collect, "field 'add_collect'", TextView.class);
    target.single_loop = Utils.findRequiredViewAsType(source, R.id.single_loop, "field 'single_loop'", TextView.class);
    target.show_irc = Utils.findRequiredViewAsType(source, R.id.show_irc, "field 'show_irc'", TextView.class);
    target.lyric_text = Utils.findRequiredViewAsType(source, R.id.lyric_text, "field 'lyric_text'", TextView.class);
  }

  @Override
  public void unbind() {
    AudioTypeActivity target = this.target;
    // unbind may run only once per binding; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity.
    this.target = null;

    // Every field set in the constructor is nulled here, so the view references are released when
    // the activity is unbound.
    target.btn_back = null;
    target.listen_name = null;
    target.listen_auth = null;
    target.listen_intro = null;
    target.mSeekBar = null;
    target.show_song_ll = null;
    target.listen_img = null;
    target.listen_play = null;
    target.listen_previous = null;
    target.listen_next = null;
    target.add_collect = null;
    target.single_loop = null;
    target.show_irc = null;
    target.lyric_text = null;
  }
}
