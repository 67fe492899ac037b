package com.privelio.agent.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;

import com.privelio.agent.R;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.openapi.IWXAPI;

public class ShareUtil {
    /**
     * 显示分享到微信的对话框
     *
     * @param context       上下文
     * @param iwxapi        微信接口
     * @param title         标题
     * @param description   描述
     * @param url           分享的网页地址
     * @param transaction   交易号
     */
    public static void showShareToWeChatDialog(final Context context, final IWXAPI iwxapi, final String title,
                                               final String description, final String url, final String transaction) {
        // Decoded once per dialog and shared by both choices.
        final Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
        showShareToWeChatDialog(context, iwxapi, title, thumb, description, url, transaction);
    }

    /**
     * 显示分享到微信的对话框
     *
     * @param context       上下文
     * @param iwxapi        微信接口
     * @param title         标题
     * @param thumb         缩略图
     * @param description   描述
     * @param url           分享的网页地址
     * @param transaction   交易号
     */
    public static void showShareToWeChatDialog(final Context context, final IWXAPI iwxapi, final String title, final Bitmap thumb,
                                               final String description, final String url, final String transaction) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("分享到");
        // The array order must match the which checks below: 0 sends to a chat session, and 1
        // sends to the timeline.
        builder.setItems(new String[]{"微信好友", "微信朋友圈"}, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {//微信好友
                    WeiXinUtil.sendWebPageToWX(context, iwxapi, SendMessageToWX.Req.WXSceneSession, thumb,
                            title, description, url, transaction);
                } else if (which == 1) {//微信朋友圈
                    WeiXinUtil.sendWebPageToWX(context, iwxapi, SendMessageToWX.Req.WXSceneTimeline, thumb,
                            title, description, url, transaction);
                }
            }
        });
        // Tapping an item closes this list dialog and then runs the click handler.
        builder.show();
    }
}
