/*
 * Wires the six views of an article list row into an ArticleViewHolder. bind looks up each view by
 * its resource id under the given source and casts it to the field's type, and unbind clears the
 * same fields.
 */
package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class ArticleListAdapter$ArticleViewHolder$$ViewBinder<T extends ArticleListAdapter.ArticleViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout that lacks one of these ids fails during bind; the
    // quoted field name only labels that failure message.
    view = finder.findRequiredView(source, R.id.ll_article, "field 'llArticle'");
    // castView casts to the declared field type, here LinearLayout, so if this id points at
    // another kind of view, bind fails at this step.
    target.llArticle = finder.castView(view, R.id.ll_article, "field 'llArticle'");
    view = finder.findRequiredView(source, R.id.tv_article_title, "field 'tvArticleTitle'");
    target.tvArticleTitle = finder.castView(view, R.id.tv_article_title, "field 'tvArticleTitle'");
    view = finder.findRequiredView(source, R.id.tv_article_time, "field 'tvArticleTime'");
    target.tvArticleTime = finder.castView(view, R.id.tv_article_time, "field 'tvArticleTime'");
    view = finder.findRequiredView(source, R.id.iv_article_image, "field 'ivArticleImage'");
    target.ivArticleImage = finder.castView(view, R.id.iv_article_image, "field 'ivArticleImage'");
    view = finder.findRequiredView(source, R.id.tv_article_desc, "field 'tvArticleDesc'");
    target.tvArticleDesc = finder.castView(view, R.id.tv_article_desc, "field 'tvArticleDesc'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the holder's references to the row's views once it is
    // unbound.
    target.llArticle = null;
    target.tvArticleTitle = null;
    target.tvArticleTime = null;
    target.ivArticleImage = null;
    target.tvArticleDesc = null;
    target.btnShare = null;
  }
}
