/*
 * Stand-in for the WeChat SDK's WXMediaMessage (the SDK is not served by any registry): the shared
 * message, with its title, description, thumbnail and media object.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public WXWebpageObject mediaObject;
}
