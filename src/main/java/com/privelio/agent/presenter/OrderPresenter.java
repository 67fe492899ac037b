/*
 * Writes order fields into views that the caller already holds, adding fixed Chinese labels, so
 * one presenter can fill many list rows. It keeps no state between calls. The context is used only
 * to create tag views.
 */
package com.privelio.agent.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.privelio.agent.model.OrderInfo;
import com.privelio.agent.ui.widget.FlowLayout;

import java.util.List;

/**
 * 订单显示类，把订单的各个字段写到视图上
 */
public class OrderPresenter {

    private Context context;

    public OrderPresenter(Context context) {
        this.context = context;
    }

    /** 单号 */
    public void showOrderId(TextView textView, String orderId) {
        textView.setText("单号：" + orderId);
    }

    /** 订单标题（服务名称） */
    public void showOrderTitle(TextView textView, String serverName) {
        textView.setText(serverName);
    }

    /** 服务日期和时间 */
    public void showDateTime(TextView textView, OrderInfo orderInfo) {
        textView.setText(orderInfo.getServiceDate() + " " + orderInfo.getServiceTime());
    }

    /** 订单内容 */
    public void showContent(TextView textView, String content) {
        textView.setText(content);
    }

    /** 标签，每个标签一个小标签视图 */
    public void showOrderTag(FlowLayout flowLayout, List<String> tags) {
        // Clearing first lets a recycled row be rebound without keeping the previous order's tags,
        // and a null list leaves the layout empty.
        flowLayout.removeAllViews();
        if (tags == null) {
            return;
        }
        for (String tag : tags) {
            TextView tvTag = new TextView(context);
            tvTag.setText(tag);
            // Text size is in sp, the colours are opaque ARGB with alpha FF, and the padding is in
            // raw pixels rather than dp.
            tvTag.setTextSize(12);
            tvTag.setTextColor(0xFFE65100);
            tvTag.setBackgroundColor(0xFFFFF3E0);
            tvTag.setPadding(8, 2, 8, 2);
            flowLayout.addView(tvTag);
        }
    }

    /** 订单跟进：跟进人和最新跟进内容 */
    public void showOrderFollowup(TextView textView, String followupAgent, String followup) {
        // TextUtils.isEmpty covers both null and an empty string, so either one shows the
        // placeholder text.
        if (TextUtils.isEmpty(followup)) {
            textView.setText("暂无跟进");
        } else {
            textView.setText(followupAgent + "跟进：" + followup);
        }
    }

    /** 抢单阿姨数 */
    public void showQdNurseNum(TextView textView, int qdNum) {
        // For qdNum 3 the text reads 抢单阿姨：3人.
        textView.setText("抢单阿姨：" + qdNum + "人");
    }

    /** 推荐阿姨数 */
    public void showRecommendNurseNum(TextView textView, int recommendNum) {
        textView.setText("推荐阿姨：" + recommendNum + "人");
    }
}
