/*
 * One nurse, listed for an order or found by a recommendation search, as parsed by Gson. It is
 * Serializable so it can be put in an Intent or Bundle, which requires the nested AgentInfo to be
 * Serializable as well. Nothing is derived locally, so tags and agentInfo are null whenever the
 * server omits them.
 */
package com.privelio.agent.model;

import java.io.Serializable;
import java.util.List;

public class NurseInfo implements Serializable {
    private String showinfoId;
    private String nurseName;
    private String mobile;
    private String avatar;
    private List<String> tags;
    private String commentNew;
    private AgentInfo agentInfo;

    public String getShowinfoId() {
        return showinfoId;
    }

    public String getNurseName() {
        return nurseName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getCommentNew() {
        return commentNew;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }
}
