package com.privelio.agent.model;

import java.util.List;

/**
 * Nurse page reply; count comes from the server rather than from nurseInfoList, so the two can
 * differ when only one page is returned.
 */
public class NurseListResponse extends BaseResponse {
    private int count;
    private List<NurseInfo> nurseInfoList;

    public int getCount() {
        return count;
    }

    public List<NurseInfo> getNurseInfoList() {
        return nurseInfoList;
    }
}
