package com.talletia.iptvclient.android.androidsdk.ui;

import android.graphics.Bitmap;

/**
 * 封装了单个缓存图片的二进制信息、Bitmap对象
 *
 */
public class CachedImage {

    /**
     * Bitmap and raw bytes are set independently; nothing here keeps them in step.
     */
    Bitmap bitmap;
    /**
     * 图片二进制信息
     */
    byte[] data;

    /**
     * 获取Bitmap对象
     * @return Bitmap对象
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    /**
     * 设置Bitmap对象
     * @param bitmap Bitmap对象
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /**
     * 设置图片的二进制信息
     * @param data 图片二进制信息
     */
    public void setData(byte[] data) {
        this.data = data;
    }
}
