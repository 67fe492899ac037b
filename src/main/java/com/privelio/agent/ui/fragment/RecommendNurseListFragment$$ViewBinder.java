/*
 * Looks up the nurse RecyclerView, the SwipeRefreshLayout and the count TextView in an inflated
 * layout and stores them in a RecommendNurseListFragment's fields. findRequiredView and castView
 * throw if any id is absent or holds a view of another type.
 */
package com.privelio.agent.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class RecommendNurseListFragment$$ViewBinder<T extends RecommendNurseListFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rv_nurse, "field 'rvNurse'");
    target.rvNurse = finder.castView(view, R.id.rv_nurse, "field 'rvNurse'");
    view = finder.findRequiredView(source, R.id.sfl_nurse, "field 'sflNurse'");
    target.sflNurse = finder.castView(view, R.id.sfl_nurse, "field 'sflNurse'");
    view = finder.findRequiredView(source, R.id.tv_nurse_count, "field 'tvNurseCount'");
    target.tvNurseCount = finder.castView(view, R.id.tv_nurse_count, "field 'tvNurseCount'");
  }

  /**
   * Nulls all three fields; the fragment's network callbacks test sflNurse for null to spot this.
   */
  @Override public void unbind(T target) {
    target.rvNurse = null;
    target.sflNurse = null;
    target.tvNurseCount = null;
  }
}
