/*
 * Connects AuthorInfoActivity to its layout. The constructor looks up three views by id into the
 * activity's fields and puts a debounced click listener on the back button that calls
 * onViewClicked. unbind undoes this once: it clears the fields and detaches the listener, and a
 * second call throws IllegalStateException.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class AuthorInfoActivity_ViewBinding implements Unbinder {
    private AuthorInfoActivity target;

    /**
     * Keeps the back button so that unbind can remove its listener after the activity's own fields
     * are cleared.
     */
    private View view7f07007a;

    @UiThread
    public AuthorInfoActivity_ViewBinding(AuthorInfoActivity target) {
        // Uses the window's decor view as the root for lookups, so the activity's content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthorInfoActivity_ViewBinding(final AuthorInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws IllegalStateException naming the field if the id is missing
        // or the view has another type, so a layout mismatch fails at bind time.
        target.author_intro_info = Utils.findRequiredViewAsType(source, R.id.author_intro_info, "field 'author_intro_info'", TextView.class);
        target.author_story_info = Utils.findRequiredViewAsType(source, R.id.author_story_info, "field 'author_story_info'", TextView.class);
        target.author_image = Utils.findRequiredViewAsType(source, R.id.author_image, "field 'author_image'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f07007a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthorInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as used, so the check above catches any repeat
        // call.
        this.target = null;

        target.author_intro_info = null;
        target.author_story_info = null;
        target.author_image = null;

        // Removing the listener also drops its hold on the activity captured by the anonymous
        // class.
        view7f07007a.setOnClickListener(null);
        view7f07007a = null;
    }
}
