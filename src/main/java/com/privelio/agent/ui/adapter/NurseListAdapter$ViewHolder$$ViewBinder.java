package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.widget.FlowLayout;

/**
 * Wires the six views of a nurse list row, including the FlowLayout for tags, into
 * NurseListAdapter.ViewHolder. bind finds each view by resource id under the source and casts it
 * to its field type, and unbind sets all six fields back to null.
 */
public class NurseListAdapter$ViewHolder$$ViewBinder<T extends NurseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so an id missing from the inflated layout makes bind fail; the
    // quoted name only appears in that error.
    view = finder.findRequiredView(source, R.id.tv_nurse_name, "field 'tvNurseName'");
    target.tvNurseName = finder.castView(view, R.id.tv_nurse_name, "field 'tvNurseName'");
    view = finder.findRequiredView(source, R.id.tv_nurse_id, "field 'tvNurseId'");
    target.tvNurseId = finder.castView(view, R.id.tv_nurse_id, "field 'tvNurseId'");
    view = finder.findRequiredView(source, R.id.ll_nurse_name, "field 'llNurseName'");
    target.llNurseName = finder.castView(view, R.id.ll_nurse_name, "field 'llNurseName'");
    view = finder.findRequiredView(source, R.id.fl_nurse_info, "field 'flNurseInfo'");
    target.flNurseInfo = finder.castView(view, R.id.fl_nurse_info, "field 'flNurseInfo'");
    view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
    target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
    view = finder.findRequiredView(source, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
    target.ivNurseAvatar = finder.castView(view, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
  }

  @Override public void unbind(T target) {
    // Clearing the fields means the holder no longer references the row's views.
    target.tvNurseName = null;
    target.tvNurseId = null;
    target.llNurseName = null;
    target.flNurseInfo = null;
    target.tvCall = null;
    target.ivNurseAvatar = null;
  }
}
