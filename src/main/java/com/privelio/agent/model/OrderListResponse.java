/*
 * Order page reply; count comes from the server rather than from orderInfoList, so the two can
 * differ when only one page is returned.
 */
package com.privelio.agent.model;

import java.util.List;

public class OrderListResponse extends BaseResponse {
    private int count;
    private List<OrderInfo> orderInfoList;

    public int getCount() {
        return count;
    }

    public List<OrderInfo> getOrderInfoList() {
        return orderInfoList;
    }
}
