package com.privelio.agent.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.widget.Toast;

/**
 * 提示信息类
 */
public class ToastUtil {
    /**
     * @param context  上下文
     * @param message  消息
     * @param duration 显示的时间长短
     */
    public static void showToast(Context context, @NonNull CharSequence message, int duration) {
        // Toast needs a Looper on the calling thread, normally the main thread.
        Toast.makeText(context, message, duration).show();
    }

    /**
     * @param context       上下文
     * @param messageResId  消息资源id
     * @param duration      显示的时间长短
     */
    public static void showToast(Context context, @StringRes int messageResId, int duration) {
        // The id is resolved first, so an unknown id throws Resources.NotFoundException before any
        // toast is made.
        Toast.makeText(context, context.getString(messageResId), duration).show();
    }

    /**
     * @param context 上下文
     * @param message 消息
     */
    public static void showShortToast(Context context, @NonNull CharSequence message) {
        // The short and long wrappers differ only in the duration constant they pass.
        showToast(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * @param context      上下文
     * @param messageResId 消息资源id
     */
    public static void showShortToast(Context context, @StringRes int messageResId) {
        showToast(context, messageResId, Toast.LENGTH_SHORT);
    }

    /**
     * @param context 上下文
     * @param message 消息
     */
    public static void showLongToast(Context context, @NonNull CharSequence message) {
        showToast(context, message, Toast.LENGTH_LONG);
    }

    /**
     * @param context      上下文
     * @param messageResId 消息资源id
     */
    public static void showLongToast(Context context, @StringRes int messageResId) {
        showToast(context, messageResId, Toast.LENGTH_LONG);
    }
}
