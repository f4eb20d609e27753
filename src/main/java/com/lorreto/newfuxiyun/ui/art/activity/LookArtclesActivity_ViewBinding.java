/*
 * Connects LookArtclesActivity to its layout. The picture, the title and the article text are
 * looked up under a root view and stored in the activity's fields, and clicks on the back button
 * go to onViewClicked. unbind clears the fields and the listener, and a second call throws.
 */
package com.lorreto.newfuxiyun.ui.art.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lorreto.newfuxiyun.R;

public class LookArtclesActivity_ViewBinding implements Unbinder {
  private LookArtclesActivity target;

  private View btnBackView;

  public LookArtclesActivity_ViewBinding(LookArtclesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LookArtclesActivity_ViewBinding(final LookArtclesActivity target, View source) {
    this.target = target;

    View view;
    target.chatu_article = Utils.findRequiredViewAsType(source, R.id.chatu_article, "field 'chatu_article'", ImageView.class);
    target.article_title = Utils.findRequiredViewAsType(source, R.id.article_title, "field 'article_title'", TextView.class);
    target.articles_content_txt = Utils.findRequiredViewAsType(source, R.id.articles_content_txt, "field 'articles_content_txt'", TextView.class);
    // The back button has no field in the activity and only its click is bound, so this binding
    // alone holds the view, for unbind.
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LookArtclesActivity target = this.target;
    // Setting target to null first makes unbind single-use: the next call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.chatu_article = null;
    target.article_title = null;
    target.articles_content_txt = null;

    btnBackView.setOnClickListener(null);
    btnBackView = null;
  }
}
