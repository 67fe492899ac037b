/*
 * Login reply; on code "0" LoginActivity reads both token and agentInfo, so a successful reply
 * must carry both.
 */
package com.privelio.agent.model;

public class LoginResponse extends BaseResponse {
    private String token;
    private AgentInfo agentInfo;

    public String getToken() {
        return token;
    }

    public AgentInfo getAgentInfo() {
        return agentInfo;
    }
}
