/*
 * Binds the layout views of AudioDetailsActivity into that activity's fields and routes clicks on
 * five views to its onViewClicked method. The constructor looks up each view by id under a source
 * view and casts it to the field's type. For each clickable view it also keeps its own reference,
 * so the listener can be detached later. unbind() is meant to run once after construction: it
 * nulls every bound field, removes the five click listeners and clears the stored target, and a
 * second call throws.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.audio;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tab.TvTabLayout;
import com.owen.tvrecyclerview.widget.TvRecyclerView;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class AudioDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(), which uses null here as its already-cleared
     * marker.
     */
    private AudioDetailsActivity target;
    /**
     * Each of these holds a view that got a click listener here, so unbind() can detach it;
     * view7f0900d7 and view7f0903ec are the collect and play buttons, and the other three are
     * back, search and home.
     */
    private View view7f090067;
    private View view7f0900d7;
    private View view7f0903ec;
    private View view7f0903f6;
    private View view7f0903fc;

    /**
     * Uses the window's decor view as the search root, so every id below must exist somewhere in
     * the activity's window.
     */
    public AudioDetailsActivity_ViewBinding(AudioDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws, naming the field or method, when the id is absent or the view
     * has the wrong type, so dropping one of these ids from the layout breaks construction.
     */
    public AudioDetailsActivity_ViewBinding(final AudioDetailsActivity target, View source) {
        this.target = target;
        target.audio_cover = Utils.findRequiredViewAsType(source, R.id.audio_cover, "field 'audio_cover'", ImageView.class);
        target.tvVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_title, "field 'tvVideoTitle'", TextView.class);
        target.tvAudioAuthor = Utils.findRequiredViewAsType(source, R.id.tv_audio_author, "field 'tvAudioAuthor'", TextView.class);
        target.tvAudioDetails = Utils.findRequiredViewAsType(source, R.id.tv_audio_details, "field 'tvAudioDetails'", TextView.class);
        target.tvAudiodetailMore = Utils.findRequiredViewAsType(source, R.id.tv_audiodetail_more, "field 'tvAudiodetailMore'", TextView.class);
        target.audioPlayRecordsText = Utils.findRequiredViewAsType(source, R.id.audioPlayRecordsText, "field 'audioPlayRecordsText'", TextView.class);
        // The collect button is fetched once as a plain View and then cast for the field, so the
        // same instance carries both the field and the click listener.
        View view = Utils.findRequiredView(source, R.id.bn_collect, "field 'bnCollect' and method 'onViewClicked'");
        target.bnCollect = Utils.castView(view, R.id.bn_collect, "field 'bnCollect'", Button.class);
        this.view7f0900d7 = view;
        // The debouncing listener drops repeat clicks that arrive in quick succession and forwards
        // a single click, with the clicked view, to onViewClicked; the activity tells the buttons
        // apart by that view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvEpisode = Utils.findRequiredViewAsType(source, R.id.rv_episode, "field 'rvEpisode'", TvRecyclerView2.class);
        target.audioDetailsRecommend = Utils.findRequiredViewAsType(source, R.id.audio_details_recommend, "field 'audioDetailsRecommend'", TvRecyclerView.class);
        View view2 = Utils.findRequiredView(source, R.id.play_audio, "field 'playAudio' and method 'onViewClicked'");
        target.playAudio = Utils.castView(view2, R.id.play_audio, "field 'playAudio'", Button.class);
        this.view7f0903ec = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.audioTabLayout = Utils.findRequiredViewAsType(source, R.id.audio_tab_layout, "field 'audioTabLayout'", TvTabLayout.class);
        // Back, search and home only need click handling, so they are looked up without being
        // stored in any activity field.
        View view3 = Utils.findRequiredView(source, R.id.btn_video_back, "method 'onViewClicked'");
        this.view7f090067 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_video_search, "method 'onViewClicked'");
        this.view7f0903f6 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.btn_video_home, "method 'onViewClicked'");
        this.view7f0903fc = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        AudioDetailsActivity target = this.target;
        // A second unbind() reaches this branch because the first call set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.audio_cover = null;
            target.tvVideoTitle = null;
            target.tvAudioAuthor = null;
            target.tvAudioDetails = null;
            target.tvAudiodetailMore = null;
            target.audioPlayRecordsText = null;
            target.bnCollect = null;
            target.rvEpisode = null;
            target.audioDetailsRecommend = null;
            target.playAudio = null;
            target.audioTabLayout = null;
            // Detaching the listeners drops each anonymous listener's captured reference to the
            // activity.
            this.view7f0900d7.setOnClickListener(null);
            this.view7f0900d7 = null;
            this.view7f0903ec.setOnClickListener(null);
            this.view7f0903ec = null;
            this.view7f090067.setOnClickListener(null);
            this.view7f090067 = null;
            this.view7f0903f6.setOnClickListener(null);
            this.view7f0903f6 = null;
            this.view7f0903fc.setOnClickListener(null);
            this.view7f0903fc = null;
        }
    }
}
