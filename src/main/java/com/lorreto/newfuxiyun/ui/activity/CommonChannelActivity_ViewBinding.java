/*
 * ButterKnife binding for CommonChannelActivity: it assigns three view fields and routes clicks on
 * the back and search buttons to target.onViewClicked. The two clicked views are kept in fields so
 * that unbind can detach their listeners, and a second unbind throws.
 */
package com.lorreto.newfuxiyun.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView2;

public class CommonChannelActivity_ViewBinding implements Unbinder {
    private CommonChannelActivity target;

    private View view7f0700c7;
    private View view7f0700ce;

    public CommonChannelActivity_ViewBinding(CommonChannelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CommonChannelActivity_ViewBinding(final CommonChannelActivity target, View source) {
        this.target = target;

        View view;
        // The field tv_home is bound to the id mainTvRecyclerView; field name and id differ.
        target.tv_home = Utils.findRequiredViewAsType(source, R.id.mainTvRecyclerView, "field 'tv_home'", TvRecyclerView2.class);
        target.rl_common_channel = Utils.findRequiredViewAsType(source, R.id.rl_common_channel, "field 'rl_common_channel'", RelativeLayout.class);
        target.tv_commom_title = Utils.findRequiredViewAsType(source, R.id.tv_commom_title, "field 'tv_commom_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
        view7f0700c7 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive while an earlier click is
        // still pending, so onViewClicked does not fire twice for one rapid double press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_common_search, "method 'onViewClicked'");
        view7f0700ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommonChannelActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_home = null;
        target.rl_common_channel = null;
        target.tv_commom_title = null;

        // Removes the listeners, which capture the target, before the references are dropped.
        view7f0700c7.setOnClickListener(null);
        view7f0700c7 = null;
        view7f0700ce.setOnClickListener(null);
        view7f0700ce = null;
    }
}
