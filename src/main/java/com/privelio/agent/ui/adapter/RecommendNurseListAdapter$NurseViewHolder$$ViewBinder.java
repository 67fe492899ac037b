/*
 * Connects each row's views to the fields of RecommendNurseListAdapter.NurseViewHolder by id. It
 * covers the same row views as the order list holder, plus three selection views: the selection
 * container, the check label and the check image. The holder's constructor triggers bind for every
 * inflated row, and unbind nulls all eleven bound fields. The three selection views are looked up
 * in the shared nurse row layout, so that layout has to provide them.
 */
package com.privelio.agent.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.widget.FlowLayout;

public class RecommendNurseListAdapter$NurseViewHolder$$ViewBinder<T extends RecommendNurseListAdapter.NurseViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // All eleven lookups are required, so the row layout must contain every id. That includes
        // the selection views, even when the adapter hides them.
        view = finder.findRequiredView(source, R.id.ll_nurse_item, "field 'llNurseItem'");
        target.llNurseItem = finder.castView(view, R.id.ll_nurse_item, "field 'llNurseItem'");
        // The adapter shows or hides this container according to its mode, so it has to exist in
        // every row.
        view = finder.findRequiredView(source, R.id.ll_nurse_checked, "field 'llNurseChecked'");
        target.llNurseChecked = finder.castView(view, R.id.ll_nurse_checked, "field 'llNurseChecked'");
        view = finder.findRequiredView(source, R.id.tv_nurse_name, "field 'tvNurseName'");
        target.tvNurseName = finder.castView(view, R.id.tv_nurse_name, "field 'tvNurseName'");
        view = finder.findRequiredView(source, R.id.tv_nurse_id, "field 'tvNurseId'");
        target.tvNurseId = finder.castView(view, R.id.tv_nurse_id, "field 'tvNurseId'");
        view = finder.findRequiredView(source, R.id.ll_nurse_name, "field 'llNurseName'");
        target.llNurseName = finder.castView(view, R.id.ll_nurse_name, "field 'llNurseName'");
        // The tag container must be the project's FlowLayout, because castView converts the view
        // to the field's type.
        view = finder.findRequiredView(source, R.id.fl_nurse_info, "field 'flNurseInfo'");
        target.flNurseInfo = finder.castView(view, R.id.fl_nurse_info, "field 'flNurseInfo'");
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tvCall'");
        target.tvCall = finder.castView(view, R.id.tv_call, "field 'tvCall'");
        view = finder.findRequiredView(source, R.id.tv_nurse_comment, "field 'tvNurseComment'");
        target.tvNurseComment = finder.castView(view, R.id.tv_nurse_comment, "field 'tvNurseComment'");
        view = finder.findRequiredView(source, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
        target.ivNurseAvatar = finder.castView(view, R.id.iv_nurse_avatar, "field 'ivNurseAvatar'");
        // These two views carry the checked state; the adapter sets the image and the label on
        // every bind.
        view = finder.findRequiredView(source, R.id.tv_nurse_checked, "field 'tvNurseChecked'");
        target.tvNurseChecked = finder.castView(view, R.id.tv_nurse_checked, "field 'tvNurseChecked'");
        view = finder.findRequiredView(source, R.id.iv_nurse_checked, "field 'ivNurseChecked'");
        target.ivNurseChecked = finder.castView(view, R.id.iv_nurse_checked, "field 'ivNurseChecked'");
    }

    @Override
    public void unbind(T target) {
        // Nulling all eleven fields releases the row's views from the holder.
        target.llNurseItem = null;
        target.llNurseChecked = null;
        target.tvNurseName = null;
        target.tvNurseId = null;
        target.llNurseName = null;
        target.flNurseInfo = null;
        target.tvCall = null;
        target.tvNurseComment = null;
        target.ivNurseAvatar = null;
        target.tvNurseChecked = null;
        target.ivNurseChecked = null;
    }
}
