package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;

/**
 * Wires the three views of a follow-up row (the line, the dot and the text) into
 * OrderFollowupAdapter.ViewHolder by resource id, and unbind clears them again.
 */
public class OrderFollowupAdapter$ViewHolder$$ViewBinder<T extends OrderFollowupAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, so a layout missing one of these ids fails during bind, with the
    // quoted field name in the message.
    view = finder.findRequiredView(source, R.id.iv_followup_line, "field 'ivFollowupLine'");
    target.ivFollowupLine = finder.castView(view, R.id.iv_followup_line, "field 'ivFollowupLine'");
    view = finder.findRequiredView(source, R.id.iv_followup_dot, "field 'ivFollowupDot'");
    target.ivFollowupDot = finder.castView(view, R.id.iv_followup_dot, "field 'ivFollowupDot'");
    view = finder.findRequiredView(source, R.id.tv_followup, "field 'tvFollowup'");
    target.tvFollowup = finder.castView(view, R.id.tv_followup, "field 'tvFollowup'");
  }

  @Override public void unbind(T target) {
    target.ivFollowupLine = null;
    target.ivFollowupDot = null;
    target.tvFollowup = null;
  }
}
