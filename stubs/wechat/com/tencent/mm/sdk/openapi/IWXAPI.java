/*
 * Stand-in for the WeChat SDK's IWXAPI (the SDK is not served by any registry). It stands for the
 * WeChat app on this device: only the members this app calls.
 */
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public interface IWXAPI {

    /** Registers this app's id with WeChat. */
    boolean registerApp(String appId);

    /** Whether the WeChat app is installed on the device. */
    boolean isWXAppInstalled();

    /** Whether the installed WeChat app takes share requests. */
    boolean isWXAppSupportAPI();

    /** Hands the request to the WeChat app; false when it cannot be delivered. */
    boolean sendReq(SendMessageToWX.Req req);
}
