/*
 * One follow-up record on an order, holding who wrote it, their mobile, the note and its time,
 * with posttime kept as the server's string.
 */
package com.privelio.agent.model;

public class FollowupInfo {
    private String adminName;
    private String adminMobile;
    private String contents;
    private String posttime;

    public String getAdminName() {
        return adminName;
    }

    public String getAdminMobile() {
        return adminMobile;
    }

    public String getContents() {
        return contents;
    }

    public String getPosttime() {
        return posttime;
    }
}
