package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.widget.FlowLayout;

/**
 * Wires the nine views of an order list row, including the FlowLayout for tags, into
 * OrderListAdapter.OrderViewHolder. bind finds each required view by resource id and casts it to
 * the field's type, and unbind sets the same nine fields to null.
 */
public class OrderListAdapter$OrderViewHolder$$ViewBinder<T extends OrderListAdapter.OrderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the layout lacks one of these ids, or holds a view of another type under it, bind fails
    // at that lookup; the quoted text names the field in the error.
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

  @Override public void unbind(T target) {
    // Clearing each of the nine fields assigned in bind drops the holder's references to the row
    // views.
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
