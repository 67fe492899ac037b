/*
 * Builds list rows for nurses and reuses each inflated row through the ViewHolder kept in its tag.
 * Each row shows the name, the getShowinfoId value and the phone number, and asks OrderPresenter
 * to lay out the nurse's tags. It loads the avatar or the default image and dials the number when
 * the phone text is tapped. The data and the inflater come from CommonBaseAdapter.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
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
import com.privelio.agent.ui.widget.FlowLayout;
import com.privelio.agent.util.DeviceUtil;

import java.util.List;

/**
 * 护理list.adapter
 */
public class NurseListAdapter extends CommonBaseAdapter<NurseInfo> {

    /**
     * One presenter per adapter, used here only to fill each row's tag FlowLayout.
     */
    private OrderPresenter orderPresenter;

    public NurseListAdapter(Context context, List<NurseInfo> dataList) {
        super(context, dataList);
        orderPresenter = new OrderPresenter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means a fresh row, so the layout is inflated and its holder cached in
        // the tag; otherwise the holder made by the earlier inflate is read back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_nurse_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final NurseInfo nurseInfo = getItem(position);
        holder.tvNurseName.setText(nurseInfo.getNurseName());
        // Wraps the id in full-width parentheses, so 42 shows as "（42）".
        holder.tvNurseId.setText("（" + nurseInfo.getShowinfoId() + "）");
        holder.tvCall.setText("联系电话（" + nurseInfo.getMobile() + "）");
        orderPresenter.showOrderTag(holder.flNurseInfo, nurseInfo.getTags());
        if (!TextUtils.isEmpty(nurseInfo.getAvatar())) {
            // The avatar is decoded to 100×120 px and centre-cropped. An empty avatar URL skips
            // the load and shows the default image, so a recycled row drops the last photo.
            Glide.with(context).load(nurseInfo.getAvatar()).override(100, 120).centerCrop().into(holder.ivNurseAvatar);
        } else {
            Glide.with(context).load(R.drawable.bg_nurse_img_default).override(100, 120).centerCrop().into(holder.ivNurseAvatar);
        }

        // 护理的联系电话
        holder.tvCall.setTag(nurseInfo.getMobile());
        // The listener reads the number back from the view's tag rather than capturing it, so a
        // recycled row dials whatever number was bound to it last.
        holder.tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = (String) v.getTag();
                // Empty numbers and numbers containing "*" are not dialled, and a tap on them does
                // nothing.
                if (!TextUtils.isEmpty(phone) && !phone.contains("*")) {
                    DeviceUtil.callPhone(context, phone, 0);
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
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
        @Bind(R.id.iv_nurse_avatar)
        ImageView ivNurseAvatar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
