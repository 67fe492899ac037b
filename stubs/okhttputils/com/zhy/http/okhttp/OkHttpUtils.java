/*
 * Stand-in for okhttputils' OkHttpUtils (com.zhy, not served by any registry): only the GET chain
 * this app calls. It hands the request on to OkHttp 3, decodes the bytes into a Bitmap and calls back
 * on the main thread.
 */
package com.zhy.http.okhttp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpUtils {

    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static class GetBuilder {
        private String url;

        public GetBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestCall build() {
            return new RequestCall(url);
        }
    }

    public static class RequestCall {
        private final String url;

        RequestCall(String url) {
            this.url = url;
        }

        /**
         * This stub's execute accepts only a BitmapCallback and always decodes the body as an
         * image, whereas the library's execute takes any of its Callback types.
         */
        public void execute(final BitmapCallback callback) {
            final Call call;
            try {
                call = client.newCall(new Request.Builder().url(url).build());
            } catch (RuntimeException e) {
                // A missing or malformed address fails the same way as a failed download.
                error(callback, null, e);
                return;
            }
            call.enqueue(new Callback() {
                @Override
                public void onFailure(Request request, IOException e) {
                    error(callback, call, e);
                }

                @Override
                public void onResponse(Response response) throws IOException {
                    byte[] bytes = response.body().bytes();
                    final Bitmap bitmap = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                    if (bitmap == null) {
                        error(callback, call, new IOException("no image at " + url + " (HTTP " + response.code() + ")"));
                        return;
                    }
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onResponse(bitmap);
                        }
                    });
                }
            });
        }

        private static void error(final BitmapCallback callback, final Call call, final Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(call, e);
                }
            });
        }
    }
}
