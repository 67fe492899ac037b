/*
 * Looks up the progress bar and web view in an inflated layout and stores them in an
 * AgentDetailFragment's fields; findRequiredView and castView throw if either id is absent or has
 * the wrong type.
 */
package com.privelio.agent.ui.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class AgentDetailFragment$$ViewBinder<T extends AgentDetailFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
  }

  /**
   * Nulls both fields so the fragment drops its view references once its view is gone.
   */
  @Override public void unbind(T target) {
    target.progressBar = null;
    target.webView = null;
  }
}
