/*
 * Binds SearchActivity's view fields to its layout using ButterKnife. The constructor finds each
 * required view by id under the source view, checks its type, and assigns it to the matching
 * activity field. unbind clears all of those fields. No click listeners are set here, so the
 * activity must attach any handlers itself after binding. Binding is one-shot: after unbind the
 * fields are null, and a second unbind throws.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.search;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class SearchActivity_ViewBinding implements Unbinder {
    private SearchActivity target;

    /**
     * Looks up views from the window's decor view, so setContentView must have been called first.
     */
    public SearchActivity_ViewBinding(SearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SearchActivity_ViewBinding(SearchActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type. A layout
        // lacking any of these sixteen views therefore fails at bind time instead of later with a
        // null field.
        target.btn_search_back = Utils.findRequiredViewAsType(source, R.id.btn_search_back, "field 'btn_search_back'", Button.class);
        target.history_linear = Utils.findRequiredViewAsType(source, R.id.history_linear, "field 'history_linear'", LinearLayout.class);
        target.search_result_ll = Utils.findRequiredViewAsType(source, R.id.search_result_ll, "field 'search_result_ll'", LinearLayout.class);
        target.keyboard_content = Utils.findRequiredViewAsType(source, R.id.keyboard_content, "field 'keyboard_content'", TvRecyclerView2.class);
        target.search_result = Utils.findRequiredViewAsType(source, R.id.search_result, "field 'search_result'", TvRecyclerView2.class);
        target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", Button.class);
        target.cleanBtn = Utils.findRequiredViewAsType(source, R.id.cleanBtn, "field 'cleanBtn'", Button.class);
        target.search_edit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'search_edit'", EditText.class);
        target.content_image = Utils.findRequiredViewAsType(source, R.id.content_image, "field 'content_image'", ImageView.class);
        target.tv_search_video = Utils.findRequiredViewAsType(source, R.id.tv_search_video, "field 'tv_search_video'", TextView.class);
        target.tv_search_book = Utils.findRequiredViewAsType(source, R.id.tv_search_book, "field 'tv_search_book'", TextView.class);
        target.tv_search_chaoxing_book = Utils.findRequiredViewAsType(source, R.id.tv_search_chaoxing_book, "field 'tv_search_chaoxing_book'", TextView.class);
        target.tv_search_all = Utils.findRequiredViewAsType(source, R.id.tv_search_all, "field 'tv_search_all'", TextView.class);
        target.tv_search_audio = Utils.findRequiredViewAsType(source, R.id.tv_search_audio, "field 'tv_search_audio'", TextView.class);
        target.search_result_tip = Utils.findRequiredViewAsType(source, R.id.search_result_tip, "field 'search_result_tip'", TextView.class);
        target.search_tips = Utils.findRequiredViewAsType(source, R.id.search_tips, "field 'search_tips'", TextView.class);
    }

    @Override
    public void unbind() {
        SearchActivity target = this.target;
        // target stays non-null from construction until the first unbind, so it serves as the
        // bound flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity holds no view references from the binding. Any later activity
        // code reading these fields gets null.
        target.btn_search_back = null;
        target.history_linear = null;
        target.search_result_ll = null;
        target.keyboard_content = null;
        target.search_result = null;
        target.delete = null;
        target.cleanBtn = null;
        target.search_edit = null;
        target.content_image = null;
        target.tv_search_video = null;
        target.tv_search_book = null;
        target.tv_search_chaoxing_book = null;
        target.tv_search_all = null;
        target.tv_search_audio = null;
        target.search_result_tip = null;
        target.search_tips = null;
    }
}
