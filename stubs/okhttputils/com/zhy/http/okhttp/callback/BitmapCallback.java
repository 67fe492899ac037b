/*
 * Stand-in for okhttputils' BitmapCallback (com.zhy, not served by any registry): what
 * OkHttpUtils' RequestCall reports on the main thread.
 */
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;

import okhttp3.Call;

public abstract class BitmapCallback {

    public abstract void onResponse(Bitmap response);

    public abstract void onError(Call call, Exception e);
}
