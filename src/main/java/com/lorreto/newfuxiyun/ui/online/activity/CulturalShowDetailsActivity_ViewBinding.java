/*
 * Connects CulturalShowDetailsActivity's annotated fields and click handler to views in its
 * layout. The one-argument constructor uses the activity window's decor view as the root for the
 * lookup. The two-argument constructor finds each required view by id, casts it and stores it in
 * the target's field. On add_collect, last_image, next_image and btn_back it also sets a
 * DebouncingOnClickListener that forwards to onViewClicked. unbind clears every field and removes
 * those listeners, and it can run only once.
 */
package com.lorreto.newfuxiyun.ui.online.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class CulturalShowDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, and that null marks the bindings as already cleared.
     */
    private CulturalShowDetailsActivity target;

    /**
     * Keep the four clickable views so unbind can still detach their listeners after the target's
     * fields are nulled.
     */
    private View view7f080048;
    private View view7f080192;
    private View view7f0801db;
    private View view7f080099;

    public CulturalShowDetailsActivity_ViewBinding(CulturalShowDetailsActivity target) {
        // The decor view is the root of the whole activity window, so every id in the layout is
        // reachable.
        this(target, target.getWindow().getDecorView());
    }

    public CulturalShowDetailsActivity_ViewBinding(CulturalShowDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or of another type; the quoted text
        // names the field in that error.
        target.level_one_menu = Utils.findRequiredViewAsType(source, R.id.level_one_menu, "field 'level_one_menu'", TvRecyclerView.class);
        target.art_detail_recommend = Utils.findRequiredViewAsType(source, R.id.art_detail_recommend, "field 'art_detail_recommend'", TvRecyclerView.class);
        target.content_title = Utils.findRequiredViewAsType(source, R.id.content_title, "field 'content_title'", TextView.class);
        target.cultural_date = Utils.findRequiredViewAsType(source, R.id.cultural_date, "field 'cultural_date'", TextView.class);
        target.existing_museum = Utils.findRequiredViewAsType(source, R.id.existing_museum, "field 'existing_museum'", TextView.class);
        target.cultural_shape = Utils.findRequiredViewAsType(source, R.id.cultural_shape, "field 'cultural_shape'", TextView.class);
        target.cultural_style = Utils.findRequiredViewAsType(source, R.id.cultural_style, "field 'cultural_style'", TextView.class);
        // Lookup and cast are separate steps because the same view is also kept in view7f080048
        // for its listener.
        View view = Utils.findRequiredView(source, R.id.add_collect, "field 'add_collect' and method 'onViewClicked'");
        target.add_collect = Utils.castView( view, R.id.add_collect, "field 'add_collect'", TextView.class );
        view7f080048 = view;
        // DebouncingOnClickListener suppresses repeated clicks in quick succession, so a fast
        // double press reaches onViewClicked once.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView(source, R.id.last_image, "field 'last_image' and method 'onViewClicked'");
        target.last_image = Utils.castView( view, R.id.last_image, "field 'last_image'", TextView.class );
        view7f080192 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
        view = Utils.findRequiredView(source, R.id.next_image, "field 'next_image' and method 'onViewClicked'");
        target.next_image = Utils.castView( view, R.id.next_image, "field 'next_image'", TextView.class );
        view7f0801db = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
        target.quanjing_url = Utils.findRequiredViewAsType(source, R.id.quanjing_url, "field 'quanjing_url'", LinearLayout.class);
        target.content_url = Utils.findRequiredViewAsType(source, R.id.content_url, "field 'content_url'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onViewClicked'");
        target.btn_back = Utils.castView( view, R.id.btn_back, "field 'btn_back'", Button.class );
        view7f080099 = view;
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked( p0 );
            }
        } );
    }

    @Override
    public void unbind() {
        CulturalShowDetailsActivity target = this.target;
        // A second call throws instead of clearing again.
        if (target == null) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Nulling the fields stops the activity from holding views after unbinding, and any later
        // use of them fails fast with a NullPointerException.
        target.level_one_menu = null;
        target.art_detail_recommend = null;
        target.content_title = null;
        target.cultural_date = null;
        target.existing_museum = null;
        target.cultural_shape = null;
        target.cultural_style = null;
        target.add_collect = null;
        target.last_image = null;
        target.next_image = null;
        target.quanjing_url = null;
        target.content_url = null;
        target.btn_back = null;

        // Removing the listeners drops the views' references to these anonymous listeners and,
        // through them, to the activity.
        view7f080048.setOnClickListener( null );
        view7f080048 = null;
        view7f080192.setOnClickListener( null );
        view7f080192 = null;
        view7f0801db.setOnClickListener( null );
        view7f0801db = null;
        view7f080099.setOnClickListener( null );
        view7f080099 = null;
    }
}
