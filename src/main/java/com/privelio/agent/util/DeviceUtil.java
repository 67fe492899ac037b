/*
 * Static helpers that check connectivity and open the phone dialer.
 */
package com.privelio.agent.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

/**
 * 设备相关工具类
 */
public class DeviceUtil {

    /**
     * 判断网络是否连接
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // A device with no active network returns null, which counts as disconnected.
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * 打开拨号界面
     *
     * @param context 上下文
     * @param phone   电话号码
     * @param flags   附加给Intent的标志
     */
    public static void callPhone(Context context, String phone, int flags) {
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still places
        // the call, so no call permission is involved.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // Starting from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK here, while passing
        // 0 adds no flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }
}
