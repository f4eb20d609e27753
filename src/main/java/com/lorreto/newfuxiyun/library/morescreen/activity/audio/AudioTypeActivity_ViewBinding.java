/*
 * Looks up each required view in the audio activity's layout by resource id, checks its type, and
 * stores it in the activity's matching field. unbind later clears those fields, so the activity
 * object stops holding its views. The two-argument constructor does all the lookups, and the
 * one-argument form uses the window's decor view as the root to search. A binding can be unbound
 * only once.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.audio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class AudioTypeActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the same activity. Setting it to null on unbind marks the binding as
   * cleared.
   */
  private AudioTypeActivity target;

  public AudioTypeActivity_ViewBinding(AudioTypeActivity target) {
    // Each lookup throws if an id is missing or the view has another type, so this must run after
    // the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public AudioTypeActivity_ViewBinding(AudioTypeActivity target, View source) {
    this.target = target;

    target.seekbar_bg = Utils.findRequiredViewAsType(source, R.id.seekbar_bg, "field 'seekbar_bg'", LinearLayout.class);
    target.listenImg = Utils.findRequiredViewAsType(source, R.id.listen_img, "field 'listenImg'", ImageView.class);
    target.listenName = Utils.findRequiredViewAsType(source, R.id.listen_name, "field 'listenName'", TextView.class);
    target.listen_play = Utils.findRequiredViewAsType(source, R.id.listen_play, "field 'listen_play'", Button.class);
    target.btn_audio_play_back = Utils.findRequiredViewAsType(source, R.id.btn_audio_play_back, "field 'btn_audio_play_back'", Button.class);
    target.listen_previous = Utils.findRequiredViewAsType(source, R.id.listen_previous, "field 'listen_previous'", Button.class);
    target.listen_next = Utils.findRequiredViewAsType(source, R.id.listen_next, "field 'listen_next'", Button.class);
    target.playProgress = Utils.findRequiredViewAsType(source, R.id.playProgress, "field 'playProgress'", TextView.class);
    target.totalTime = Utils.findRequiredViewAsType(source, R.id.totalTime, "field 'totalTime'", TextView.class);
    target.audio_play_status = Utils.findRequiredViewAsType(source, R.id.audio_play_status, "field 'audio_play_status'", TextView.class);
    target.updateProgress = Utils.findRequiredViewAsType(source, R.id.updateProgress, "field 'updateProgress'", SeekBar.class);
  }

  @Override
  public void unbind() {
    AudioTypeActivity target = this.target;
    // A second unbind throws instead of doing nothing, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling this first makes any later unbind call fail the check above.
    this.target = null;

    // Dropping these references lets the views be collected even while the activity object is
    // still reachable.
    target.seekbar_bg = null;
    target.listenImg = null;
    target.listenName = null;
    target.listen_play = null;
    target.btn_audio_play_back = null;
    target.listen_previous = null;
    target.listen_next = null;
    target.playProgress = null;
    target.totalTime = null;
    target.audio_play_status = null;
    target.updateProgress = null;
  }
}
