/*
 * Common reply envelope; LoginActivity treats code "0" as success and toasts message otherwise.
 */
package com.privelio.agent.model;

public class BaseResponse {
    private String code;
    private String message;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
