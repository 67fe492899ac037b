/*
 * Lists related orders in an adapter view, one row per OrderInfo. getView reuses a recycled row
 * together with the OrderViewHolder kept in the row's tag. It hands each field of the order to one
 * shared OrderPresenter, which writes it into the matching view, and it makes a tap on the row
 * open that order's detail screen. The holder's fields are filled by ButterKnife through the
 * matching view binder.
 */
package com.privelio.agent.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
 * 相关订单列表适配器
 */
public class RelevantOrderListAdapter extends CommonBaseAdapter<OrderInfo> {

    /** 订单操作类 */
    private OrderPresenter orderPresenter;

    public RelevantOrderListAdapter(Context context, final List<OrderInfo> dataList) {
        super(context, dataList);

        // One presenter is built per adapter and used for every row that getView fills.
        orderPresenter = new OrderPresenter(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated without
        // attaching it to parent, since the list adds it itself, and its holder is stored in the
        // tag. Otherwise the holder stored earlier is read back, which avoids repeating the view
        // lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.view_order_list_item, parent, false);
            holder = new OrderViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (OrderViewHolder) convertView.getTag();
        }
        final OrderInfo orderInfo = getItem(position);

        //单号
        orderPresenter.showOrderId(holder.tvOrderId, orderInfo.getOrderId());
        //订单标题
        orderPresenter.showOrderTitle(holder.tvTitle, orderInfo.getServerName());
        //日期和时间
        orderPresenter.showDateTime(holder.tvDateTime, orderInfo);
        //内容
        orderPresenter.showContent(holder.tvContent, orderInfo.getContent());
        //标签
        orderPresenter.showOrderTag(holder.flTag, orderInfo.getTags());
        //订单跟进
        orderPresenter.showOrderFollowup(holder.tvFollowup, orderInfo.getFollowupAgent(), orderInfo.getFollowup());
        //抢单阿姨数
        orderPresenter.showQdNurseNum(holder.tvQdNurseNum, orderInfo.getQdNum());
        //推荐阿姨数
        orderPresenter.showRecommendNurseNum(holder.tvRecommendNurseNum, orderInfo.getRecommendNum());

        //选择相关订单
        holder.llOrderItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener is replaced on every getView call, so it holds the orderInfo of
                // the current position; a recycled row would otherwise open the order it showed
                // before. The order id reaches OrderDetailActivity under the key orderId.
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderId", orderInfo.getOrderId());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /** 订单视图持有者 */
    public class OrderViewHolder {
        /** 订单项视图 */
        @Bind(R.id.ll_order_item)
        LinearLayout llOrderItem;
        /** 订单id */
        @Bind(R.id.tv_order_id)
        TextView tvOrderId;
        /** 订单标题 */
        @Bind(R.id.tv_title)
        TextView tvTitle;
        /** 日期和时间 */
        @Bind(R.id.tv_date_time)
        TextView tvDateTime;
        /** 标签 */
        @Bind(R.id.fl_tag)
        FlowLayout flTag;
        /** 内容 */
        @Bind(R.id.tv_content)
        TextView tvContent;
        /** 订单跟进 */
        @Bind(R.id.tv_followup)
        TextView tvFollowup;
        /** 抢单阿姨数 */
        @Bind(R.id.tv_qd_nurse_num)
        TextView tvQdNurseNum;
        /** 推荐阿姨数 */
        @Bind(R.id.tv_recommend_nurse_num)
        TextView tvRecommendNurseNum;

        /**
         * Fills the nine annotated fields from the row view. The holder is a non-static inner
         * class, so it also keeps a reference to its adapter.
         */
        public OrderViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
