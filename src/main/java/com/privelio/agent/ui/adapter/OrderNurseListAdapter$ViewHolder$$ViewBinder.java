/*
 * Connects each list row's views to the fields of OrderNurseListAdapter.ViewHolder by id. The
 * fields cover the clickable row container, the name and id texts, the name container, the tag
 * flow layout, the call text, the comment text, the avatar and the delete icon. bind runs from the
 * holder's constructor whenever the adapter inflates a new row, and unbind nulls the same nine
 * fields.
 */
package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.widget.FlowLayout;

public class OrderNurseListAdapter$ViewHolder$$ViewBinder<T extends OrderNurseListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Every view is required, so the row layout must contain all nine ids. A missing one fails
        // the bind rather than leaving a null field that getView would later dereference.
        view = finder.findRequiredView(source, R.id.ll_nurse_item, "field 'llNurseItem'");
        target.llNurseItem = finder.castView(view, R.id.ll_nurse_item, "field 'llNurseItem'");
        view = finder.findRequiredView(source, R.id.tv_nurse_name, "field 'tvNurseName'");
        target.tvNurseName = finder.castView(view, R.id.tv_nurse_name, "field 'tvNurseName'");
        view = finder.findRequiredView(source, R.id.tv_nurse_id, "field 'tvNurseId'");
        target.tvNurseId = finder.castView(view, R.id.tv_nurse_id, "field 'tvNurseId'");
        view = finder.findRequiredView(source, R.id.ll_nurse_name, "field 'llNurseName'");
        target.llNurseName = finder.castView(view, R.id.ll_nurse_name, "field 'llNurseName'");
        // The tag container is cast to the project's FlowLayout, so the view with this id must be
        // of that type.
        view = finder.findRequiredView(source, R.id.fl_nurse_info, "field 'flNurseInfo'");
        target.flNurseInfo = finder.castView(view, R.id.fl_nurse_info, "field 'flNurseInfo'");
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
        target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
        view = finder.findRequiredView(source, R.id.tv_nurse_comment, "field 'tvNurseComment'");
        target.tvNurseComment = finder.castView(view, R.id.tv_nurse_comment, "field 'tvNurseComment'");
        view = finder.findRequiredView(source, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
        target.ivNurseAvatar = finder.castView(view, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'ivDelete'");
        target.ivDelete = finder.castView(view, R.id.iv_delete, "field 'ivDelete'");
    }

    @Override
    public void unbind(T target) {
        // Unbind nulls the fields in the same order they were bound, releasing the row's views
        // from the holder.
        target.llNurseItem = null;
        target.tvNurseName = null;
        target.tvNurseId = null;
        target.llNurseName = null;
        target.flNurseInfo = null;
        target.tvCall = null;
        target.tvNurseComment = null;
        target.ivNurseAvatar = null;
        target.ivDelete = null;
    }
}
