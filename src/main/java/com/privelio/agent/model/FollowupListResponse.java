package com.privelio.agent.model;

import java.util.List;

/**
 * Follow-up page reply; count comes from the server rather than from followupInfoList, so the two
 * can differ when only one page is returned.
 */
public class FollowupListResponse extends BaseResponse {
    private int count;
    private List<FollowupInfo> followupInfoList;

    public int getCount() {
        return count;
    }

    public List<FollowupInfo> getFollowupInfoList() {
        return followupInfoList;
    }
}
