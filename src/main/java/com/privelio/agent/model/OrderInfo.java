/*
 * Holds one order as parsed by Gson and serves both the list replies and the detail reply.
 * OrderPresenter turns its fields into the text shown on screen. Service date and time stay
 * separate strings, joined with a space only for display. A null tags list is treated by
 * showOrderTag as having no tags.
 */
package com.privelio.agent.model;

import java.util.List;

public class OrderInfo {
    private String orderId;
    private String orderNum;
    private String serverName;
    private String serviceDate;
    private String serviceTime;
    private String content;
    private List<String> tags;
    private String adminName;
    private String adminMobile;
    /**
     * Names who wrote followup; when followup is empty the presenter shows its placeholder and
     * does not use this name.
     */
    private String followupAgent;
    private String followupMobile;
    private String followup;
    /**
     * Counts of nurses who grabbed the order and nurses recommended for it; a field missing from
     * the JSON leaves the count at 0.
     */
    private int qdNum;
    private int recommendNum;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getServerName() {
        return serverName;
    }

    public String getServiceDate() {
        return serviceDate;
    }

    public String getServiceTime() {
        return serviceTime;
    }

    public String getContent() {
        return content;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getAdminName() {
        return adminName;
    }

    public String getAdminMobile() {
        return adminMobile;
    }

    public String getFollowupAgent() {
        return followupAgent;
    }

    public String getFollowupMobile() {
        return followupMobile;
    }

    public String getFollowup() {
        return followup;
    }

    public int getQdNum() {
        return qdNum;
    }

    public int getRecommendNum() {
        return recommendNum;
    }
}
