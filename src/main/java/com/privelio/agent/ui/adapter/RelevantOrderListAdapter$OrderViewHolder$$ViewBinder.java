/*
 * Fills the row view fields of RelevantOrderListAdapter.OrderViewHolder from a row view, and
 * clears them again. bind runs when the holder's constructor calls ButterKnife.bind. Each id is
 * looked up in the source view, cast to the field's declared type and stored on the target. unbind
 * sets all nine fields back to null.
 */
package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.widget.FlowLayout;

public class RelevantOrderListAdapter$OrderViewHolder$$ViewBinder<T extends RelevantOrderListAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is absent from the
    // inflated layout, so the row layout must contain every id bound here. The string only labels
    // that error.
    view = finder.findRequiredView(source, R.id.ll_order_item, "field 'llOrderItem'");
    target.llOrderItem = finder.castView(view, R.id.ll_order_item, "field 'llOrderItem'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'flTag'");
    target.flTag = finder.castView(view, R.id.fl_tag, "field 'flTag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_followup, "field 'tvFollowup'");
    target.tvFollowup = finder.castView(view, R.id.tv_followup, "field 'tvFollowup'");
    view = finder.findRequiredView(source, R.id.tv_qd_nurse_num, "field 'tvQdNurseNum'");
    target.tvQdNurseNum = finder.castView(view, R.id.tv_qd_nurse_num, "field 'tvQdNurseNum'");
    view = finder.findRequiredView(source, R.id.tv_recommend_nurse_num, "field 'tvRecommendNurseNum'");
    target.tvRecommendNurseNum = finder.castView(view, R.id.tv_recommend_nurse_num, "field 'tvRecommendNurseNum'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields lets the holder drop its references to the row views once the binding is
    // released.
    target.llOrderItem = null;
    target.tvOrderId = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.flTag = null;
    target.tvContent = null;
    target.tvFollowup = null;
    target.tvQdNurseNum = null;
    target.tvRecommendNurseNum = null;
  }
}
