/*
 * Builds one shared Retrofit service when the class first loads, parsing replies with Gson, so the
 * api.base.url system property must be set before ApiClient is first used or a local default is
 * taken.
 */
package com.privelio.agent.api;

import retrofit2.GsonConverterFactory;
import retrofit2.Retrofit;

/**
 * API客户端。服务器地址取自系统属性api.base.url
 */
public class ApiClient {

    public static final String BASE_URL = System.getProperty("api.base.url", "http://127.0.0.1:8090/");

    public static ApiService apiService = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(ApiService.class);
}
