/*
 * Binds ArtFragment's six view fields by id from a root view, and on unbind clears them along with
 * the stored target.
 */
package com.lorreto.newfuxiyun.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class ArtFragment_ViewBinding implements Unbinder {
    private ArtFragment target;

    /**
     * The description strings name the field in the error raised when a view cannot be bound.
     */
    public ArtFragment_ViewBinding(ArtFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another class, so
        // binding fails at once instead of leaving a null field.
        target.tv_art = Utils.findRequiredViewAsType(source, R.id.tv_art, "field 'tv_art'", TvRecyclerView.class);
        target.library_content_ll = Utils.findRequiredViewAsType(source, R.id.library_content_ll, "field 'library_content_ll'", LinearLayout.class);
        target.library_column_ll = Utils.findRequiredViewAsType(source, R.id.library_column_ll, "field 'library_column_ll'", LinearLayout.class);
        target.bn_back = Utils.findRequiredViewAsType(source, R.id.bn_back, "field 'bn_back'", Button.class);
        target.redcunture_menu = Utils.findRequiredViewAsType(source, R.id.redcunture_menu, "field 'redcunture_menu'", TvRecyclerView.class);
        target.redcunture_menu_content = Utils.findRequiredViewAsType(source, R.id.redcunture_menu_content, "field 'redcunture_menu_content'", TvRecyclerView.class);
    }

    @Override
    public void unbind() {
        ArtFragment target = this.target;
        // A second unbind throws, because target is cleared after the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views of this layout.
        target.tv_art = null;
        target.library_content_ll = null;
        target.library_column_ll = null;
        target.bn_back = null;
        target.redcunture_menu = null;
        target.redcunture_menu_content = null;
    }
}
