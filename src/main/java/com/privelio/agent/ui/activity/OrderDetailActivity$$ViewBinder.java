/*
 * Connects the views of an inflated OrderDetailActivity layout to the activity's fields, and later
 * clears them again. bind looks up each of 32 resource ids in the source through the ButterKnife
 * Finder, casts each view to its field's declared type and stores it on the target. unbind sets
 * the same 32 fields back to null. bind has to run after the layout is in place, because every
 * lookup is required. After unbind the fields are null, so any code that touches them afterwards
 * gets null references.
 */
package com.privelio.agent.ui.activity;

import android.view.View;

import com.privelio.agent.R;

/**
 * The type parameter T lets the same binder fill any subclass of OrderDetailActivity. The fields
 * it writes have no access modifier on that class, so the binder has to sit in the same package to
 * assign them.
 */
public class OrderDetailActivity$$ViewBinder<T extends com.privelio.agent.ui.activity.OrderDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches in, which is the activity itself when this runs
   * through ButterKnife.bind(this). target is the object whose fields receive the found views.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines first finds a view by id and then
    // casts it into the field's type.
    View view;
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field in that error. A layout without tv_order_id therefore fails here at bind time,
    // instead of leaving a null field that fails later.
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    // castView converts to the field's declared type, TextView here. The id and description are
    // repeated so that a failed cast can report which field it was.
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_date_time, "field 'tvDateTime'");
    target.tvDateTime = finder.castView(view, R.id.tv_date_time, "field 'tvDateTime'");
    // fl_tag is cast to the project's FlowLayout, so the layout must declare that widget class for
    // this line to succeed.
    view = finder.findRequiredView(source, R.id.fl_tag, "field 'flTag'");
    target.flTag = finder.castView(view, R.id.fl_tag, "field 'flTag'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.tv_contact_admin_agent, "field 'tvContactAdminAgent'");
    target.tvContactAdminAgent = finder.castView(view, R.id.tv_contact_admin_agent, "field 'tvContactAdminAgent'");
    view = finder.findRequiredView(source, R.id.ll_contact_admin_agent, "field 'llContactAdminAgent'");
    target.llContactAdminAgent = finder.castView(view, R.id.ll_contact_admin_agent, "field 'llContactAdminAgent'");
    view = finder.findRequiredView(source, R.id.tv_contact_followup_agent, "field 'tvContactFollowupAgent'");
    target.tvContactFollowupAgent = finder.castView(view, R.id.tv_contact_followup_agent, "field 'tvContactFollowupAgent'");
    view = finder.findRequiredView(source, R.id.ll_contact_followup_agent, "field 'llContactFollowupAgent'");
    target.llContactFollowupAgent = finder.castView(view, R.id.ll_contact_followup_agent, "field 'llContactFollowupAgent'");
    view = finder.findRequiredView(source, R.id.ll_followup, "field 'llFollowup'");
    target.llFollowup = finder.castView(view, R.id.ll_followup, "field 'llFollowup'");
    view = finder.findRequiredView(source, R.id.tv_followup, "field 'tvFollowup'");
    target.tvFollowup = finder.castView(view, R.id.tv_followup, "field 'tvFollowup'");
    view = finder.findRequiredView(source, R.id.tv_view_more_followup, "field 'tvViewMoreFollowup'");
    target.tvViewMoreFollowup = finder.castView(view, R.id.tv_view_more_followup, "field 'tvViewMoreFollowup'");
    // The list sections are cast to NoScrollListView. The activity gives each of them an adapter
    // in init, which only works because these fields are already set by then.
    view = finder.findRequiredView(source, R.id.lv_followup, "field 'lvFollowup'");
    target.lvFollowup = finder.castView(view, R.id.lv_followup, "field 'lvFollowup'");
    view = finder.findRequiredView(source, R.id.tv_nurse_booked, "field 'tvNurseBooked'");
    target.tvNurseBooked = finder.castView(view, R.id.tv_nurse_booked, "field 'tvNurseBooked'");
    view = finder.findRequiredView(source, R.id.lv_nurse_booked, "field 'lvNurseBooked'");
    target.lvNurseBooked = finder.castView(view, R.id.lv_nurse_booked, "field 'lvNurseBooked'");
    view = finder.findRequiredView(source, R.id.tv_view_more_nurse_booked, "field 'tvViewMoreNurseBooked'");
    target.tvViewMoreNurseBooked = finder.castView(view, R.id.tv_view_more_nurse_booked, "field 'tvViewMoreNurseBooked'");
    view = finder.findRequiredView(source, R.id.ll_nurse_booked, "field 'llNurseBooked'");
    target.llNurseBooked = finder.castView(view, R.id.ll_nurse_booked, "field 'llNurseBooked'");
    view = finder.findRequiredView(source, R.id.tv_nurse_recommended, "field 'tvNurseRecommended'");
    target.tvNurseRecommended = finder.castView(view, R.id.tv_nurse_recommended, "field 'tvNurseRecommended'");
    view = finder.findRequiredView(source, R.id.lv_nurse_recommended, "field 'lvNurseRecommended'");
    target.lvNurseRecommended = finder.castView(view, R.id.lv_nurse_recommended, "field 'lvNurseRecommended'");
    view = finder.findRequiredView(source, R.id.tv_view_more_nurse_recommend, "field 'tvViewMoreNurseRecommend'");
    target.tvViewMoreNurseRecommend = finder.castView(view, R.id.tv_view_more_nurse_recommend, "field 'tvViewMoreNurseRecommend'");
    view = finder.findRequiredView(source, R.id.ll_nurse_recommended, "field 'llNurseRecommended'");
    target.llNurseRecommended = finder.castView(view, R.id.ll_nurse_recommended, "field 'llNurseRecommended'");
    view = finder.findRequiredView(source, R.id.tv_nurse_grab, "field 'tvNurseGrab'");
    target.tvNurseGrab = finder.castView(view, R.id.tv_nurse_grab, "field 'tvNurseGrab'");
    view = finder.findRequiredView(source, R.id.lv_nurse_grab, "field 'lvNurseGrab'");
    target.lvNurseGrab = finder.castView(view, R.id.lv_nurse_grab, "field 'lvNurseGrab'");
    view = finder.findRequiredView(source, R.id.tv_view_more_nurse_grab, "field 'tvViewMoreNurseGrab'");
    target.tvViewMoreNurseGrab = finder.castView(view, R.id.tv_view_more_nurse_grab, "field 'tvViewMoreNurseGrab'");
    view = finder.findRequiredView(source, R.id.ll_nurse_grab, "field 'llNurseGrab'");
    target.llNurseGrab = finder.castView(view, R.id.ll_nurse_grab, "field 'llNurseGrab'");
    view = finder.findRequiredView(source, R.id.ll_relevant_order, "field 'llRelevantOrder'");
    target.llRelevantOrder = finder.castView(view, R.id.ll_relevant_order, "field 'llRelevantOrder'");
    view = finder.findRequiredView(source, R.id.tv_relevant_order, "field 'tvRelevantOrder'");
    target.tvRelevantOrder = finder.castView(view, R.id.tv_relevant_order, "field 'tvRelevantOrder'");
    view = finder.findRequiredView(source, R.id.tv_view_more_relevant_order, "field 'tvViewMoreRelevantOrder'");
    target.tvViewMoreRelevantOrder = finder.castView(view, R.id.tv_view_more_relevant_order, "field 'tvViewMoreRelevantOrder'");
    view = finder.findRequiredView(source, R.id.lv_relevant_order, "field 'lvRelevantOrder'");
    target.lvRelevantOrder = finder.castView(view, R.id.lv_relevant_order, "field 'lvRelevantOrder'");
    // The three buttons come last. OrderDetailActivity.init registers click listeners on all
    // three, so they must be bound before init runs.
    view = finder.findRequiredView(source, R.id.btn_recommend_nurse, "field 'btnRecommendNurse'");
    target.btnRecommendNurse = finder.castView(view, R.id.btn_recommend_nurse, "field 'btnRecommendNurse'");
    view = finder.findRequiredView(source, R.id.btn_add_followup, "field 'btnAddFollowup'");
    target.btnAddFollowup = finder.castView(view, R.id.btn_add_followup, "field 'btnAddFollowup'");
    view = finder.findRequiredView(source, R.id.btn_share_order, "field 'btnShareOrder'");
    target.btnShareOrder = finder.castView(view, R.id.btn_share_order, "field 'btnShareOrder'");
  }

  /**
   * Clears every field that bind set, in the same order, so the activity stops holding view
   * references after unbinding. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.tvOrderId = null;
    target.tvTitle = null;
    target.tvDateTime = null;
    target.flTag = null;
    target.tvContent = null;
    target.tvContactAdminAgent = null;
    target.llContactAdminAgent = null;
    target.tvContactFollowupAgent = null;
    target.llContactFollowupAgent = null;
    target.llFollowup = null;
    target.tvFollowup = null;
    target.tvViewMoreFollowup = null;
    target.lvFollowup = null;
    target.tvNurseBooked = null;
    target.lvNurseBooked = null;
    target.tvViewMoreNurseBooked = null;
    target.llNurseBooked = null;
    target.tvNurseRecommended = null;
    target.lvNurseRecommended = null;
    target.tvViewMoreNurseRecommend = null;
    target.llNurseRecommended = null;
    target.tvNurseGrab = null;
    target.lvNurseGrab = null;
    target.tvViewMoreNurseGrab = null;
    target.llNurseGrab = null;
    target.llRelevantOrder = null;
    target.tvRelevantOrder = null;
    target.tvViewMoreRelevantOrder = null;
    target.lvRelevantOrder = null;
    target.btnRecommendNurse = null;
    target.btnAddFollowup = null;
    target.btnShareOrder = null;
  }
}
