/*
 * Binds the welfare screen's views onto the fields of a UserWelfareActivity and clears them again.
 * A constructor looks up each view by id inside a root view and stores it in the matching activity
 * field. unbind() later sets every one of those fields back to null. Call unbind only once per
 * binding.
 */
package com.lorreto.newfuxiyun.library.morescreen.activity.usercenter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class UserWelfareActivity_ViewBinding implements Unbinder {
    private UserWelfareActivity target;

    /**
     * Uses the window's decor view as the root, so every id is searched across the whole activity
     * window.
     */
    public UserWelfareActivity_ViewBinding(UserWelfareActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * ButterKnife's findRequiredViewAsType throws if an id is missing or its view has another
     * type, so a layout change fails here rather than leaving a null field.
     */
    public UserWelfareActivity_ViewBinding(UserWelfareActivity target, View source) {
        this.target = target;

        target.btn_wal_back = Utils.findRequiredViewAsType(source, R.id.btn_wal_back, "field 'btn_wal_back'", Button.class);
        target.fuxiyun_qr_image = Utils.findRequiredViewAsType(source, R.id.fuxiyun_qr_image, "field 'fuxiyun_qr_image'", ImageView.class);
        target.viewTitle = Utils.findRequiredViewAsType(source, R.id.view_title, "field 'viewTitle'", TextView.class);
        target.fuxiyunTitle = Utils.findRequiredViewAsType(source, R.id.fuxiyun_title, "field 'fuxiyunTitle'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.title3 = Utils.findRequiredViewAsType(source, R.id.title3, "field 'title3'", TextView.class);
        target.title4 = Utils.findRequiredViewAsType(source, R.id.title4, "field 'title4'", TextView.class);
        target.title5 = Utils.findRequiredViewAsType(source, R.id.title5, "field 'title5'", TextView.class);
    }

    @Override
    public void unbind() {
        UserWelfareActivity target = this.target;
        // A second unbind call throws, because the target reference is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btn_wal_back = null;
        target.fuxiyun_qr_image = null;
        target.viewTitle = null;
        target.fuxiyunTitle = null;
        target.title1 = null;
        target.title2 = null;
        target.title3 = null;
        target.title4 = null;
        target.title5 = null;
    }
}
