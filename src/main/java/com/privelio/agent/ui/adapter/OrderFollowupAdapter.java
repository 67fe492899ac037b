/*
 * Renders an order's follow-up entries as a vertical timeline in a list, reusing rows through the
 * ViewHolder stored in each view's tag. The entry at position 0 gets its own dot and hides the
 * connecting line. Every other entry shows the second dot and the line.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.model.FollowupInfo;

import java.util.List;

/**
 * 【订单】跟进 ListAdapter
 */
public class OrderFollowupAdapter extends CommonBaseAdapter<FollowupInfo> {

    public OrderFollowupAdapter(Context context, List<FollowupInfo> dataList) {
        super(context, dataList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_order_followup_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FollowupInfo info = getItem(position);
        // Both branches set the dot and the line visibility, so a recycled row that once sat at
        // position 0 never keeps its hidden line. INVISIBLE keeps the line's space, so the rows
        // stay aligned.
        if (position == 0) {
            holder.ivFollowupDot.setImageResource(R.drawable.order_ic_followup_dot_1);
            holder.ivFollowupLine.setVisibility(View.INVISIBLE);
        } else {
            holder.ivFollowupDot.setImageResource(R.drawable.order_ic_followup_dot_2);
            holder.ivFollowupLine.setVisibility(View.VISIBLE);
        }

        // Yields, for example, "A（123）visited（t）"; any null field appears as the text "null".
        String followup = info.getAdminName() + "（" + info.getAdminMobile() + "）" + info.getContents() + "（" + info.getPosttime() + "）";
        holder.tvFollowup.setText(followup);
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_followup_line)
        ImageView ivFollowupLine;
        @Bind(R.id.iv_followup_dot)
        ImageView ivFollowupDot;
        @Bind(R.id.tv_followup)
        TextView tvFollowup;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
