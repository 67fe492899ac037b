/*
 * Base for fragments: it lazily builds and caches an API client, a user storage and a registered
 * WeChat API object, and ties each fragment to its host activity's interaction callback. onAttach
 * requires the host to implement OnFragmentInteractionListener and keeps it in
 * mInteractionListener until onDetach clears it. The listener is therefore usable only while the
 * fragment is attached.
 */
package com.privelio.agent.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.privelio.agent.api.ApiClient;
import com.privelio.agent.util.storage.UserStorage;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 基础Fragment，为Fragment提供一些通用的方法和属性
 */
public class BaseFragment extends Fragment {

    /** 标识Fragment操作成功状态 */
    public static final int RESULT_OK = -1;
    /** 标识Fragment操作取消状态 */
    public static final int RESULT_CANCELED = 0;
    /** 标识Fragment自定义结果的起始值 */
    public static final int RESULT_FIRST_USER = 1;

    /** API客户端 */
    private ApiClient apiClient;

    /** 用户信息存储器 */
    private UserStorage userStorage;
    /** 微信接口 */
    private IWXAPI iwxapi;

    /** fragment回调监听 */
    public OnFragmentInteractionListener mInteractionListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取API客户端
     */
    protected ApiClient getApiClient() {
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    /**
     * 获取用户信息存储器
     */
    protected UserStorage getUserStorage() {
        // The storage is built with getActivity, so the first call must come while the fragment is
        // attached. Later calls return the cached instance.
        if (userStorage == null) {
            userStorage = new UserStorage(getActivity());
        }
        return userStorage;
    }

    /**
     * 获取已注册的微信接口
     */
    protected IWXAPI getIwxapi() {
        // The API object is created and registered with the app id only on the first call; later
        // calls reuse it.
        if (iwxapi == null) {
            iwxapi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WX_APP_ID");
            iwxapi.registerApp("YOUR_WX_APP_ID");
        }
        return iwxapi;
    }

    /**
     * 处理服务异常或网络异常信息
     */
    public void showServerOrNetworkError() {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // A host that does not implement the listener fails at attach time with a message
            // naming the activity, rather than later when the callback is first used.
            mInteractionListener = (OnFragmentInteractionListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        mInteractionListener = null;
    }

    /** fragment和所在的activity交互回调 */
    public interface OnFragmentInteractionListener {

        /**
         * 回调
         * @param tag 交互标识
         * @param data 传递的数据
         */
        void onFragmentInteraction(String tag, String data);

    }

}
