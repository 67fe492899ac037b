/*
 * Gives activities shared helpers: a lazily created API client, a toolbar set up as the action bar
 * with an optional back arrow, soft keyboard hiding, and a toast that tells a network failure
 * apart from a server failure. initToolBar records whether the back arrow is shown, and
 * onOptionsItemSelected reads that flag to decide whether the home item closes the activity. The
 * class also implements the fragment listener, so fragments extending BaseFragment can attach to
 * any subclass. That callback does nothing unless a subclass overrides it.
 */
package com.privelio.agent.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.privelio.agent.R;
import com.privelio.agent.api.ApiClient;
import com.privelio.agent.util.DeviceUtil;
import com.privelio.agent.util.ToastUtil;

/**
 * Activity基类，为Activity提供通用方法和属性。
 */
public class BaseActivity extends AppCompatActivity implements BaseFragment.OnFragmentInteractionListener {

    /** API客户端 */
    private ApiClient apiClient;
    /** 是否显示返回键 */
    private boolean isShowBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 获取API客户端
     */
    protected ApiClient getApiClient() {
        // Created on first use and then reused for the life of this activity.
        if (apiClient == null) {
            apiClient = new ApiClient();
        }
        return apiClient;
    }

    /**
     * 初始化工具栏，使用V7布局的ToolBar替代ActionBar
     * @param isShowBack true显示返回键；false不显示
     */
    public Toolbar initToolBar(boolean isShowBack) {
        this.isShowBack = isShowBack;

        // The content view must already be set, because the toolbar is looked up by R.id.toolbar
        // in it. A missing toolbar raises the NullPointerException below.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar == null) throw new NullPointerException("请在布局文件中添加android.support.v7.widget.Toolbar");
        setSupportActionBar(toolbar);
        // 设置显示返回键
        if (isShowBack) {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.setDisplayHomeAsUpEnabled(true);
            }
        }
        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consume;
        // The home item finishes the activity only when initToolBar was called with true;
        // otherwise it goes to the default handling.
        if (item.getItemId() == android.R.id.home && isShowBack) {
            finish();
            consume = true;
        } else {
            consume = super.onOptionsItemSelected(item);
        }
        return consume;
    }

    /**
     * 获取标题区域是否显示返回键
     * @return true显示；false不显示
     */
    public boolean isShowBack() {
        return isShowBack;
    }

    /**
     * 隐藏软键盘
     * @param view 当前获得输入焦点的视图
     */
    public void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /** 处理服务异常或网络异常信息 */
    public void showServerOrNetworkError() {
        // Connectivity decides the message: with no network the network error is shown, and with a
        // working network the server is blamed.
        if (!DeviceUtil.isNetworkConnected(this)) {
            ToastUtil.showShortToast(this, R.string.error_message_network);
        } else {
            //服务器异常
            ToastUtil.showShortToast(this, R.string.error_message_server);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    public void onFragmentInteraction(String tag, String data) {

    }

}
