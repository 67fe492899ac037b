/*
 * Single-order reply wrapping one OrderInfo, the same type the order lists return.
 */
package com.privelio.agent.model;

public class OrderDetailResponse extends BaseResponse {
    private OrderInfo orderInfo;

    public OrderInfo getOrderInfo() {
        return orderInfo;
    }
}
