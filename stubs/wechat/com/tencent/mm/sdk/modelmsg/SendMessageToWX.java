/*
 * Stand-in for the WeChat SDK's SendMessageToWX (the SDK is not served by any registry): the share
 * request that IWXAPI.sendReq hands to the WeChat app.
 */
package com.tencent.mm.sdk.modelmsg;

public class SendMessageToWX {

    public static class Req {
        /** Share to a chat. */
        public static final int WXSceneSession = 0;
        /** Share to the moments timeline. */
        public static final int WXSceneTimeline = 1;

        public String transaction;
        public WXMediaMessage message;
        public int scene;
    }
}
