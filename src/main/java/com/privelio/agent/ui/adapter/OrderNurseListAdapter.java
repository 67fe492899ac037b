/*
 * Adapter for a plain list of nurses on an order. It reuses rows through a holder stored as the
 * row's tag, and takes the inflater, context and item lookup from CommonBaseAdapter. For each row
 * it fills the name, comment, display id, a contact number and tags, and loads the avatar or a
 * default image. It also wires the row's clicks. Tapping the number dials it through DeviceUtil,
 * and tapping the row opens a web detail page with the nurse passed along. In delete mode, tapping
 * the delete icon reports the row position to a registered listener.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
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
import com.privelio.agent.ui.base.CommonWebActivity;
import com.privelio.agent.ui.widget.FlowLayout;
import com.privelio.agent.util.DeviceUtil;
import com.privelio.agent.util.storage.UserStorage;

import java.util.List;

public class OrderNurseListAdapter extends CommonBaseAdapter<NurseInfo> {
    private OrderPresenter orderPresenter;
    private OnDeleteOrderNurseListener onDeleteListener;
    /**
     * Fixed at construction; decides whether every row shows the delete icon.
     */
    private boolean showDelete;

    public OrderNurseListAdapter(Context context, List<NurseInfo> data) {
        // Delegating with false gives a list without delete icons.
        this(context,data,false);
    }
    public OrderNurseListAdapter(Context context, List<NurseInfo> data,boolean showDelete) {
        super(context, data);
        orderPresenter = new OrderPresenter(context);
        this.showDelete = showDelete;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no row is available for reuse, so a new one is inflated and its
        // holder is stored as the tag. Recycled rows fetch that holder and skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_nurse_list_item,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }
        NurseInfo item = getItem(position);
        holder.tvNurseName.setText(item.getNurseName());
        holder.tvNurseComment.setText(item.getCommentNew());
        holder.tvNurseId.setText("（"+item.getShowinfoId()+"）");
        //判断是否显示原始手机号
        if (!item.getMobile().contains("*")){
            holder.tvCall.setText("联系电话（"+item.getMobile()+"）");
            holder.tvCall.setTag(item.getMobile());
        }else {
            //不显示原始手机号，则显示经纪人手机号
            holder.tvCall.setText("联系电话（" + item.getAgentInfo().getMobile() + "）");
            holder.tvCall.setTag(item.getAgentInfo().getMobile());
        }
        //显示阿姨标签
        orderPresenter.showOrderTag(holder.flNurseInfo,item.getTags());

        if (!TextUtils.isEmpty(item.getAvatar())){
            // Both branches request the same 100 by 120 override with center crop, so real and
            // default avatars fill the view alike.
            Glide.with(context).load(item.getAvatar()).override(100,120).centerCrop().into(holder.ivNurseAvatar);
        }else {
            Glide.with(context).load(R.drawable.bg_nurse_img_default).override(100,120).centerCrop().into(holder.ivNurseAvatar);
        }
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nurseMobile = (String) v.getTag();
                // The number is read back from the tag set during binding. Tapping does nothing
                // when that number is empty or still contains an asterisk.
                if (!TextUtils.isEmpty(nurseMobile) && !nurseMobile.contains("*")){
                    DeviceUtil.callPhone(context,nurseMobile,0);
                }
            }
        });
        // The item is stored under tag_first, so the click handler reads the item this row
        // currently shows.
        holder.llNurseItem.setTag(R.id.tag_first,item);
        holder.llNurseItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NurseInfo nurseInfo = (NurseInfo) v.getTag(R.id.tag_first);
                // The detail page address is built from the nurse's display id and the stored user
                // id. The whole NurseInfo also goes along as an extra.
                Intent intent = new Intent(context,CommonWebActivity.class);
                intent.putExtra("url","http://m.homecare.example/nurse/detail?device=android&nurseId="+nurseInfo.getShowinfoId()+"&agentId="+new UserStorage(context).getId());
                intent.putExtra("nurseInfo",nurseInfo);
                context.startActivity(intent);
                //跳转至阿姨详情
            }
        });
        if (showDelete){
            holder.ivDelete.setVisibility(View.VISIBLE);
            // The position is stored on the icon for the click handler. Visibility is set
            // explicitly in both branches, so every bind decides it afresh.
            holder.ivDelete.setTag(position);
            holder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = (int) v.getTag();
                    // Clicks are ignored while no listener is registered.
                    if (onDeleteListener != null){
                        onDeleteListener.onDelete(pos);
                    }
                }
            });
        }else {
            holder.ivDelete.setVisibility(View.GONE);
        }


        return convertView;
    }

    public void setOnDeleteOrderNurseListener(OnDeleteOrderNurseListener onDeleteListener){
        this.onDeleteListener = onDeleteListener;
    }

    /**
     * Callback for the delete icon. It receives the row position that was stored on the icon when
     * the row was last bound.
     */
    public interface OnDeleteOrderNurseListener{
        void onDelete(int position);
    }

    static class ViewHolder {
        @Bind(R.id.ll_nurse_item)
        LinearLayout llNurseItem;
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
        @Bind(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
