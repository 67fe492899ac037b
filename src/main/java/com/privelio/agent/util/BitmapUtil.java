/*
 * Encodes a bitmap as PNG bytes in memory.
 */
package com.privelio.agent.util;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * 图片工具类
 */
public class BitmapUtil {

    /**
     * 图片转为PNG字节数组
     *
     * @param bmp         图片
     * @param needRecycle true转换后回收图片
     */
    public static byte[] bmpToByteArray(Bitmap bmp, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect.
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            // Recycling happens after compressing, so when needRecycle is true the caller must not
            // use the bitmap again.
            bmp.recycle();
        }
        return output.toByteArray();
    }
}
