/*
 * RecyclerView adapter for nurse rows on the recommendation screen that also tracks one selected
 * nurse. Rows are filled like the order list rows: name, comment, display id, contact number, tags
 * and avatar. When the mode is "select", each row also shows a selection block. The selection is
 * kept as a display id string. Tapping a row, or calling setNurseIdSelected, replaces it and
 * redraws every row, and getNurseIdSelected returns the current choice.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.privelio.agent.R;
import com.privelio.agent.model.NurseInfo;
import com.privelio.agent.presenter.OrderPresenter;
import com.privelio.agent.ui.widget.FlowLayout;
import com.privelio.agent.util.DeviceUtil;

import java.util.List;

public class RecommendNurseListAdapter extends RecyclerView.Adapter<RecommendNurseListAdapter.NurseViewHolder> {
    private Context context;
    private List<NurseInfo> nurseList;
    /**
     * Only the exact string select shows the selection block; any other value, including null,
     * hides it.
     */
    private String mode;
    /**
     * Display id of the chosen nurse, or null when none is chosen. Each row compares it with its
     * own display id on bind.
     */
    private String nurseIdSelected;

    private OrderPresenter orderPresenter;

    public RecommendNurseListAdapter(Context context,List<NurseInfo> nurseList,String mode){
        this.context = context;
        this.nurseList = nurseList;
        this.mode = mode;

        orderPresenter = new OrderPresenter(context);
    }

    @Override
    public NurseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Every row uses the same layout and holder, and viewType is not consulted.
        View itemView = LayoutInflater.from(context).inflate(R.layout.view_nurse_list_item,parent,false);
        return new NurseViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NurseViewHolder holder, final int position) {
        final NurseInfo nurseInfo = nurseList.get(position);
        holder.tvNurseName.setText(nurseInfo.getNurseName());
        holder.tvNurseComment.setText(nurseInfo.getCommentNew());
        holder.tvNurseId.setText("（"+nurseInfo.getShowinfoId()+"）");
        //判断是否显示原始手机号
        if (!nurseInfo.getMobile().contains("*")){
            holder.tvCall.setText("联系电话（"+nurseInfo.getMobile()+"）");
            holder.tvCall.setTag(nurseInfo.getMobile());
        }else {
            //不显示原始手机号，则显示经纪人手机号
            holder.tvCall.setText("联系电话（" + nurseInfo.getAgentInfo().getMobile() + "）");
            holder.tvCall.setTag(nurseInfo.getAgentInfo().getMobile());
        }
        //显示阿姨标签
        orderPresenter.showOrderTag(holder.flNurseInfo,nurseInfo.getTags());

        if (!TextUtils.isEmpty(nurseInfo.getAvatar())){
            // The override here is 120 by 140, larger than the order list's 100 by 120, and the
            // same default image is used when the avatar is empty.
            Glide.with(context).load(nurseInfo.getAvatar()).override(120,140).centerCrop().into(holder.ivNurseAvatar);
        }else {
            Glide.with(context).load(R.drawable.bg_nurse_img_default).override(120,140).centerCrop().into(holder.ivNurseAvatar);
        }
        if ("select".equals(mode)){
            holder.llNurseChecked.setVisibility(View.VISIBLE);
        }else {
            holder.llNurseChecked.setVisibility(View.GONE);
        }
        // The checked state is recomputed on every bind from nurseIdSelected, so a recycled holder
        // cannot keep an old mark. With nothing selected, every row shows the unchecked image and
        // label.
        if (nurseIdSelected != null && nurseIdSelected.equals(nurseInfo.getShowinfoId())){
            holder.ivNurseChecked.setImageResource(R.drawable.nurse_bg_checked);
            holder.tvNurseChecked.setText("已选择");
        }else {
            holder.ivNurseChecked.setImageResource(R.drawable.nurse_bg_unchecked);
            holder.tvNurseChecked.setText("选择TA");
        }
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nurseMobile = (String) v.getTag();
                if (!TextUtils.isEmpty(nurseMobile) && !nurseMobile.contains("*")){
                    DeviceUtil.callPhone(context,nurseMobile,0);
                }
            }
        });
        // The row carries its display id, so the click stores that id without looking up the
        // position.
        holder.llNurseItem.setTag(nurseInfo.getShowinfoId());
        holder.llNurseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nurseIdSelected = (String) v.getTag();
                // Redrawing all rows is what moves the mark: the old choice rebinds as unchecked
                // and the tapped row as checked. A tap selects even in modes where the selection
                // block is hidden.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // The adapter keeps the list it was given, so nurseList must not be null, and later
        // changes to that list show after a refresh.
        return nurseList.size();
    }
    /**
     * Replaces the choice from outside and redraws every row so the mark follows; null clears it.
     */
    public void setNurseIdSelected(String nurseId){
        this.nurseIdSelected = nurseId;
        notifyDataSetChanged();
    }
    public String getNurseIdSelected(){
        return this.nurseIdSelected;
    }
    static class NurseViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.ll_nurse_item)
        LinearLayout llNurseItem;
        @Bind(R.id.ll_nurse_checked)
        LinearLayout llNurseChecked;
        @Bind(R.id.tv_nurse_name)
        TextView tvNurseName;
        @Bind(R.id.tv_nurse_id)
        TextView tvNurseId;
        @Bind(R.id.ll_nurse_name)
        LinearLayout llNurseName;
        @Bind(R.id.fl_nurse_info)
        FlowLayout flNurseInfo;
        @Bind(R.id.tv_call)
        TextView tvCall;
        @Bind(R.id.tv_nurse_comment)
        TextView tvNurseComment;
        @Bind(R.id.iv_nurse_avatar)
        ImageView ivNurseAvatar;
        @Bind(R.id.tv_nurse_checked)
        TextView tvNurseChecked;
        @Bind(R.id.iv_nurse_checked)
        ImageView ivNurseChecked;
        NurseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

}
