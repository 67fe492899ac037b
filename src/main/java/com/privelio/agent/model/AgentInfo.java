/*
 * Holds an agent profile that Gson fills from the login reply and from nurse entries; it has no
 * setters, and being Serializable lets it travel in an Intent or Bundle.
 */
package com.privelio.agent.model;

import java.io.Serializable;

public class AgentInfo implements Serializable {
    private String agentId;
    private String name;
    private String mobile;
    private String agentDesc;
    private String bgImg;

    public String getAgentId() {
        return agentId;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAgentDesc() {
        return agentDesc;
    }

    public String getBgImg() {
        return bgImg;
    }
}
