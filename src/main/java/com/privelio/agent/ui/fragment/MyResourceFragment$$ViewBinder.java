/*
 * Looks up the ListView with id lv_mine in the fragment's view and stores it in lvMine on bind.
 * unbind sets lvMine back to null.
 */
package com.privelio.agent.ui.fragment;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.privelio.agent.R;

public class MyResourceFragment$$ViewBinder<T extends MyResourceFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_mine, "field 'lvMine'");
    target.lvMine = finder.castView(view, R.id.lv_mine, "field 'lvMine'");
  }

  @Override
  public void unbind(T target) {
    target.lvMine = null;
  }
}
