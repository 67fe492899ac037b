/*
 * Reads the token and agent id saved at login into a string map that ApiService calls send along;
 * the values are read once, when the map is built, so a map made before login keeps the earlier
 * values.
 */
package com.privelio.agent.api;

import android.content.Context;

import com.privelio.agent.util.storage.UserStorage;

import java.util.HashMap;

/**
 * 每个请求都带的参数：登录时保存的token和经纪人id
 */
public class BaseRequestParams extends HashMap<String, String> {

    public BaseRequestParams(Context context) {
        UserStorage userStorage = new UserStorage(context);
        put("token", userStorage.getToken());
        put("agentId", userStorage.getId());
    }
}
