/*
 * Shows an agent's mobile web page in a WebView and lets the user share it to WeChat. onCreateView
 * binds the views, then initWebView sets up the web view, attaches the two clients and loads the
 * page for the stored user id. The chrome client drives the progress bar and the view client
 * passes tel: links to DeviceUtil.callPhone. share picks its title, link and tag from whichever
 * page is currently shown.
 */
package com.privelio.agent.ui.fragment;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.privelio.agent.R;
import com.privelio.agent.ui.base.BaseFragment;
import com.privelio.agent.util.DeviceUtil;
import com.privelio.agent.util.ShareUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

public class AgentDetailFragment extends BaseFragment {

    @Bind(R.id.progress_bar)
    ProgressBar progressBar;
    @Bind(R.id.web_view)
    WebView webView;

    public AgentDetailFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_agent_detail, container, false);
        // Binding has to come first, because initWebView reads the webView field, which is null
        // until ButterKnife fills it.
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        // 支持JS
        WebSettings webSettings = webView.getSettings();
        // Wide viewport plus overview mode makes the page load zoomed out to fit the screen width;
        // zoom works by pinch only, with the on-screen buttons hidden.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // Both clients are attached before loadUrl so that the first page's progress and link
        // events already reach them.
        setWebViewClient(viewClient);
        setWebChromeClient(chromeClient);
        // Loads the agent page with device=android and the current user's id appended as agentId.
        webView.loadUrl("http://m.agency.example/agent?device=android&agentId="+getUserStorage().getId());
    }

    protected void setWebViewClient(WebViewClient client) {
        webView.setWebViewClient(client);
    }

    protected void setWebChromeClient(WebChromeClient client) {
        webView.setWebChromeClient(client);
    }

    /**
     * Kept in a field and attached in initWebView; it only reacts to progress and leaves titles to
     * the default handling.
     */
    private WebChromeClient chromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // The page may still report progress after onDestroyView has unbound progressBar.
            if (progressBar == null) {
                return;
            }
            // At 100 the load is complete and the bar is hidden; any lower value shows the bar
            // with that percentage, e.g. 40 gives a bar at 40.
            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            } else {
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }
    };

    private WebViewClient viewClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView not to load the URL itself.
            boolean isOverride = true;
            // Matches "tel:" anywhere in the URL and removes every occurrence, so "tel:10086"
            // becomes "10086" before it is passed on.
            if (url.contains("tel:")) {
                // 拨打电话
                DeviceUtil.callPhone(getActivity(), url.replace("tel:",""), 0);
            } else {
                Log.d("Agent", "url:" + url);
                // The base WebViewClient returns false, so the WebView loads every other link
                // itself.
                isOverride = super.shouldOverrideUrlLoading(view, url);
            }

            return isOverride;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    };

    /**
     * canGoBack and goBack act on the web view's history and need the view bound, since webView is
     * null after onDestroyView.
     */
    public boolean canGoBack() {
        return webView.canGoBack();
    }

    public void goBack() {
        webView.goBack();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls progressBar and webView, which is why the progress callback checks for
        // null.
        ButterKnife.unbind(this);
    }

    /**
     * Does nothing unless the current page is an agent page or a nurse detail page.
     */
    public void share() {
        String curUrl = webView.getUrl();
        if (curUrl.contains("agent?")) {
            // Builds the same URL the page was loaded with and then removes "device=android&",
            // e.g. ...agent?device=android&agentId=42 becomes ...agent?agentId=42.
            final String url = ("http://m.agency.example/agent?device=android&agentId="+getUserStorage().getId())
                    .replace("device=android&", "");
            final String title = "安家宝，品牌家政-"+getUserStorage().getName()+"的微店";
            final String desc = getUserStorage().getAgentDesc();
            // The dialog stays up while the background image downloads and is dismissed in both
            // callbacks before the share dialog opens.
            final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "正在处理");
            OkHttpUtils.get().url(getUserStorage().getBgImg()).build().execute(new BitmapCallback() {
                @Override
                public void onResponse(Bitmap response) {
                    dialog.dismiss();
                    ShareUtil.showShareToWeChatDialog(getActivity(), getIwxapi(), title, response, desc, url, "ShareWeiStore");
                }

                //下载图片出错时，不带图片分享
                @Override
                public void onError(Call call, Exception e) {
                    dialog.dismiss();
                    // Same share as onResponse, but with no bitmap.
                    ShareUtil.showShareToWeChatDialog(getActivity(), getIwxapi(), title, desc, url, "ShareWeiStore");
                }
            });
        } else if (curUrl.contains("nurse/detail")) {
            // A nurse page is shared under its own current URL with an empty description, and
            // still uses the user's background image.
            final String url = curUrl;
            final String desc = "";
            final String title = "分享安家宝阿姨";
            final ProgressDialog dialog = ProgressDialog.show(getActivity(), "", "正在处理");
            OkHttpUtils.get().url(getUserStorage().getBgImg()).build().execute(new BitmapCallback() {
                @Override
                public void onResponse(Bitmap response) {
                    dialog.dismiss();
                    ShareUtil.showShareToWeChatDialog(getActivity(), getIwxapi(), title, response, desc, url, "ShareNurse");
                }
                //下载图片出错时，不带图片分享
                @Override
                public void onError(Call call, Exception e) {
                    dialog.dismiss();
                    ShareUtil.showShareToWeChatDialog(getActivity(), getIwxapi(), title, desc, url, "ShareNurse");
                }
            });
        }
    }

}
