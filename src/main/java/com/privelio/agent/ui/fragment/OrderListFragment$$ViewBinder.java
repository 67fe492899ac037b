/*
 * Binds the swipe-refresh layout sfl_order and the RecyclerView rv_order from the order list
 * layout into OrderListFragment, and fails if either id is missing. unbind nulls both fields, and
 * the fragment's network callbacks test for that null to detect a destroyed view.
 */
package com.privelio.agent.ui.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class OrderListFragment$$ViewBinder<T extends OrderListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sfl_order, "field 'sflOrder'");
    target.sflOrder = finder.castView(view, R.id.sfl_order, "field 'sflOrder'");
    view = finder.findRequiredView(source, R.id.rv_order, "field 'rvOrder'");
    target.rvOrder = finder.castView(view, R.id.rv_order, "field 'rvOrder'");
  }

  @Override
  public void unbind(T target) {
    target.sflOrder = null;
    target.rvOrder = null;
  }
}
