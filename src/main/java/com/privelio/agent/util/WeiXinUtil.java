package com.privelio.agent.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class WeiXinUtil {
    /**
     * 发送链接到微信（没有描述信息）
     *
     * @param context     上下文
     * @param iwxapi      微信接口
     * @param flag        分享场景
     * @param thumb       缩略图
     * @param title       标题
     * @param url         分享的网页地址
     * @param transaction 交易号
     */
    public static void sendWebPageToWX(Context context, IWXAPI iwxapi, int flag, Bitmap thumb,
                                       String title, String url, String transaction) {
        // Passes an empty description instead of null.
        sendWebPageToWX(context, iwxapi, flag, thumb, title, "", url, transaction);
    }

    /**
     * 发送链接到微信
     *
     * @param context     上下文
     * @param iwxapi      微信接口
     * @param flag        分享场景
     * @param thumb       缩略图
     * @param title       标题
     * @param description 描述内容
     * @param url         分享的网页地址
     * @param transaction 交易号
     */
    public static void sendWebPageToWX(Context context, IWXAPI iwxapi, int flag, Bitmap thumb,
                                       String title, String description, String url, String transaction) {
        // When this check fails, the user sees a toast and nothing is sent.
        if (isWXAppSupport(context, iwxapi)) {
            WXWebpageObject webPage = new WXWebpageObject();
            webPage.webpageUrl = url;
            WXMediaMessage message = new WXMediaMessage();
            message.title = title;
            message.description = description;
            // The boolean is passed straight through to BitmapUtil together with the bitmap.
            message.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
            message.mediaObject = webPage;

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // Example: transaction "abc" gives "abcWebPage" followed by the current milliseconds.
            // A null or empty transaction gives "WebPage" plus the milliseconds.
            if (TextUtils.isEmpty(transaction)) {
                req.transaction = buildTransaction("WebPage");
            } else {
                req.transaction = buildTransaction(transaction + "WebPage");
            }
            req.message = message;
            // flag picks the target, such as WXSceneSession or WXSceneTimeline.
            req.scene = flag;
            iwxapi.sendReq(req);
        }
    }

    /**
     * 创建与微信客户端对应的交易号，唯一标识一个请求
     */
    public static String buildTransaction(String type) {
        // A null type yields only the millisecond count. Otherwise the count is appended, so
        // "WebPage" gives "WebPage" followed by the digits.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * 判断是否支持微信
     *
     * @param context 上下文
     * @param wxApi   微信接口
     */
    public static boolean isWXAppSupport(Context context, IWXAPI wxApi) {
        boolean isSupport = false;
        // Installation is checked before API support. Each failure shows its own toast and returns
        // false.
        if (!wxApi.isWXAppInstalled()) {
            ToastUtil.showShortToast(context, "需要安装微信才能分享");
        } else if (!wxApi.isWXAppSupportAPI()) {//判断微信版本是否支持当前接口
            ToastUtil.showShortToast(context, "微信版本过低，请安装新版本");
        } else {
            isSupport = true;
        }
        return isSupport;
    }
}
