/*
 * Feeds a RecyclerView with order rows. OrderPresenter formats and shows every field of a row, and
 * tapping a row opens OrderDetailActivity with that order's id. The list passed in is kept rather
 * than copied, so the item count and binding follow its current contents.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.model.OrderInfo;
import com.privelio.agent.presenter.OrderPresenter;
import com.privelio.agent.ui.activity.OrderDetailActivity;
import com.privelio.agent.ui.widget.FlowLayout;

import java.util.List;

/**
 * 【订单】 订单列表RecyclerView适配器
 */
public class OrderListAdapter extends RecyclerView.Adapter<OrderListAdapter.OrderViewHolder> {

    private Context context;
    private List<OrderInfo> orderInfoList;
    /**
     * One presenter per adapter, created with the adapter's context and reused for the eight
     * display calls of every row.
     */
    private OrderPresenter orderPresenter;

    public OrderListAdapter(Context context, List<OrderInfo> orderInfoList) {
        this.context = context;
        this.orderInfoList = orderInfoList;
        orderPresenter = new OrderPresenter(context);
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because the RecyclerView adds the row itself, while the
        // parent still supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.view_order_list_item, parent, false);
        return new OrderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        // Each view goes to the presenter with its matching OrderInfo value. The date/time call
        // gets the whole OrderInfo, and the follow-up call gets both getFollowupAgent and
        // getFollowup.
        final OrderInfo orderInfo = orderInfoList.get(position);
        // orderId
        orderPresenter.showOrderId(holder.tvOrderId, orderInfo.getOrderId());
        // title
        orderPresenter.showOrderTitle(holder.tvTitle, orderInfo.getServerName());
        // dateTime
        orderPresenter.showDateTime(holder.tvDateTime, orderInfo);
        // content
        orderPresenter.showContent(holder.tvContent, orderInfo.getContent());
        // tag
        orderPresenter.showOrderTag(holder.flTag, orderInfo.getTags());
        // followup
        orderPresenter.showOrderFollowup(holder.tvFollowup, orderInfo.getFollowupAgent(), orderInfo.getFollowup());
        // qdNurseNum
        orderPresenter.showQdNurseNum(holder.tvQdNurseNum, orderInfo.getQdNum());
        // recommendNurseNum
        orderPresenter.showRecommendNurseNum(holder.tvRecommendNurseNum, orderInfo.getRecommendNum());

        // The listener is replaced on each bind and captures this position's OrderInfo, so a
        // recycled row opens the order it now shows.
        holder.llOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OrderDetailActivity.class);
                // Only the order id travels, as the "orderId" extra; the OrderInfo itself is not
                // passed.
                intent.putExtra("orderId", orderInfo.getOrderId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return orderInfoList.size();
    }

    /**
     * Unlike the other holders this is an inner, non-static class, so each instance keeps a
     * reference to its enclosing adapter.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {

        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        @Bind(R.id.tv_title)
        TextView tvTitle;
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;
        @Bind(R.id.fl_tag)
        FlowLayout flTag;
        @Bind(R.id.tv_content)
        TextView tvContent;
        @Bind(R.id.tv_followup)
        TextView tvFollowup;
        @Bind(R.id.tv_qd_nurse_num)
        TextView tvQdNurseNum;
        @Bind(R.id.tv_recommend_nurse_num)
        TextView tvRecommendNurseNum;

        public OrderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
