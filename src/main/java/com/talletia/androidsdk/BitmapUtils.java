/*
 * Decodes bitmaps from app resources, streams, assets and raw resources, each with an optional
 * downsampled variant meant to keep large images from exhausting memory. The scaled variants make
 * two passes with the same Options: a bounds-only decode fills outWidth and outHeight,
 * calculateInSampleSize turns those into a power-of-two factor, and a second decode applies it.
 * Non-positive target sizes fall back to the plain decoder. Decoding failures such as
 * OutOfMemoryError or a missing asset are logged and reported as a null result rather than thrown.
 */
package com.talletia.androidsdk;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.talletia.iptvclient.android.androidsdk.log.Logger;
import com.talletia.iptvclient.android.androidsdk.uiframe.AppResources;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 功能描述：图片样本采样读取
 * 主要是防止OOM
 */

public class BitmapUtils {
    private static final String TAG = BitmapUtils.class.getSimpleName();

    /**
     * ARGB_8888 stores four bytes per pixel; every scaled decoder requests it through
     * inPreferredConfig.
     */
    private static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;
    private static final Bitmap.CompressFormat COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
    /**
     * Upper bound of 2 MiB (2,097,152 bytes) on the scratch buffer handed to the decoder; a stream
     * reporting this many bytes or more gets no inTempStorage.
     */
    private static int MAX_TEMP_STORAGE = 1024 * 1024 * 2;

    /**
     * 计算缩放比例
     *
     * @param options BitmapFactory.Options
     * @param reqWidth  指定的宽度
     * @param reqHeight 指定的高度
     * @return 样本大小
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {

        // Starts at 1, meaning no downsampling, which is also the result for null options or an
        // image already within the requested size.
        int inSampleSize = 1;
        if (options != null) {
            final int height = options.outHeight;
            final int width = options.outWidth;
            if (height > reqHeight || width > reqWidth) {
                // 计算出实际宽高和目标宽高的比率
                final int halfHeight = height / 2;
                final int halfWidth = width / 2;
                // Doubling continues only while both halved dimensions still exceed their targets,
                // so each side stays above its target. Example: 4000x3000 with a 500x500 request
                // gives halves 2000 and 1500; factor 2 gives 1000 and 750, both above 500, so the
                // factor becomes 4; at 4 the height gives 375, the loop stops, and the image
                // decodes at about 1000x750.
                while (((halfHeight / inSampleSize) > reqHeight) && ((halfWidth / inSampleSize) > reqWidth)) {
                    inSampleSize <<= 1;
                }

            }
        }
        return inSampleSize;
    }

    /**
     * Full-size decode of a drawable resource; returns null when AppResources has no Resources or
     * the decode throws OutOfMemoryError.
     */
    public static Bitmap decodeResource(int resId) {
        Bitmap bitmap = null;
        if (AppResources.getResources() == null) {
            return bitmap;
        }

        try {
            bitmap = BitmapFactory.decodeResource(AppResources.getResources(), resId);
        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, "Resource " + resId + " for bitmap is to big.Ignore.");

        }
        return bitmap;
    }

    /**
     * 从资源中读取Bitmap
     *
     * @param resId     资源ID
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     * @return 缩放后的Bitmap
     */
    public static Bitmap decodeResourceScaled(int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        // A non-positive width or height means no target, so the resource is decoded at full size.
        if ((reqWidth <= 0) || (reqHeight <= 0)) {
            return decodeResource(resId);
        }
        if (AppResources.getResources() == null) {
            return bitmap;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = DEFAULT_CONFIG;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        // With inJustDecodeBounds set, the first pass only fills outWidth and outHeight and
        // allocates no pixels.
        options.inJustDecodeBounds = true;
        try {

            bitmap = BitmapFactory.decodeResource(AppResources.getResources(), resId, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            // Bounds mode must be switched off before the second call, otherwise it would again
            // return no bitmap.
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeResource(AppResources.getResources(), resId, options);
        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, "Resource " + resId + " for bitmap is to big.Ignore.");

        }
        return bitmap;
    }

    /**
     * 从流中读取Bitmap
     *
     * @param is 流
     * @return Bitmap
     */
    public static Bitmap decodeStream(InputStream is) {
        Bitmap bitmap = null;
        if (is == null) {
            return bitmap;
        }
        try {
            // File streams are decoded from their descriptor instead of being read through the
            // stream.
            if (is instanceof FileInputStream) {
                bitmap = BitmapFactory.decodeFileDescriptor(((FileInputStream) is).getFD());
            } else {
                bitmap = BitmapFactory.decodeStream(is);
            }

        } catch (IOException e) {
            Logger.error(TAG, "FileInputStream " + e.getMessage());

        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, "InputStream for bitmap is to big.Ignore.");

        } finally {
            // The stream is closed here on every outcome, so callers must not reuse it after this
            // call.
            try {
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * 从流中读取Bitmap
     *
     * @param is        流
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     * @return 缩放后的Bitmap
     */
    public static Bitmap decodeStreamScaled(InputStream is, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        if ((reqWidth <= 0) || (reqHeight <= 0)) {
            return decodeStream(is);
        }

        if (is == null) {
            return bitmap;
        }

        // The whole stream is buffered in memory because it is decoded twice, once for bounds and
        // once for pixels, and an arbitrary InputStream cannot be rewound.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            int b = 0;
            while (-1 != (b = is.read())) {
                os.write(b);
            }
        } catch (IOException e1) {
            // On a read failure the input is closed and null returned without decoding.
            e1.printStackTrace();
            closeQuietly(is);
            return bitmap;
        }
        byte[] data = os.toByteArray();

        BitmapFactory.Options options = new BitmapFactory.Options();

        options.inPreferredConfig = DEFAULT_CONFIG;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        try {
            // A failing available() is only printed; decoding then goes ahead without
            // inTempStorage.
            int size = is.available();
            if (size < MAX_TEMP_STORAGE) {
                options.inTempStorage = new byte[size];
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

        // Both streams are closed before decoding; the rest works only on the byte array.
        try {
            is.close();
            os.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // Bounds pass; its return value is discarded since only outWidth and outHeight are
            // needed.
            BitmapFactory.decodeByteArray(data, 0, data.length, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);

        } catch (OutOfMemoryError oomErr) {
            oomErr.printStackTrace();
            Logger.error(TAG, "InputStream for bitmap is to big.Ignore.");
        }
        return bitmap;
    }

    /**
     * 从assets目录下加载bitmap
     *
     * @param path 路径
     * @return Bitmap
     */
    public static Bitmap decodeAsset(String path) {
        Bitmap bitmap = null;
        // A null, empty or whitespace-only path yields null without touching the assets.
        if ((path == null) || ("".equals(path.trim()))) {
            return bitmap;
        }
        InputStream is = null;
        try {
            is = AppResources.getAssets().open(path);
            bitmap = BitmapFactory.decodeStream(is);
        } catch (IOException e) {
            // Any IOException from opening or reading is reported as a missing asset.
            Logger.error(TAG, path + " is not exist.");
        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, path + " for bitmap is to big.Ignore.");
        } finally {
            closeQuietly(is);
        }
        return bitmap;
    }

    /**
     * 从assets目录下加载bitmap
     *
     * @param path      路径
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     * @return Bitmap
     */
    public static Bitmap decodeAssetScaled(String path, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        if ((reqWidth <= 0) || (reqHeight <= 0)) {
            return decodeAsset(path);
        }
        if ((path == null) || ("".equals(path.trim()))) {
            return bitmap;
        }
        if (AppResources.getAssets() == null) {
            return bitmap;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = DEFAULT_CONFIG;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        InputStream boundsIs = null;
        InputStream is = null;
        try {
            // The asset is opened twice because the bounds pass consumes boundsIs, so the pixel
            // pass needs a fresh stream from the start.
            boundsIs = AppResources.getAssets().open(path);
            BitmapFactory.decodeStream(boundsIs, null, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;

            is = AppResources.getAssets().open(path);
            int size = is.available();
            if (size < MAX_TEMP_STORAGE) {
                options.inTempStorage = new byte[size];
            }

            bitmap = BitmapFactory.decodeStream(is, null, options);
        } catch (IOException e) {
            Logger.error(TAG, path + " is not exist.");
        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, path + " for bitmap is to big.Ignore.");
        } finally {
            // Both streams are closed whatever happened; either may still be null if opening
            // failed.
            closeQuietly(boundsIs);
            closeQuietly(is);
        }
        return bitmap;
    }

    /**
     * 将Bitmap封装成 BitmapDrawable
     *
     * @param bitmap Bitmap
     * @return BitmapDrawable
     */
    public static Drawable toDrawable(Bitmap bitmap) {
        BitmapDrawable bd = null;
        if (bitmap == null) {
            return bd;
        }

        // BitmapDrawable takes its target density from the given Resources; anti-aliasing and
        // bitmap filtering smooth the result when it is scaled.
        bd = new BitmapDrawable(AppResources.getResources(), bitmap);
        bd.setAntiAlias(true);
        bd.setFilterBitmap(true);
        return bd;
    }

    /**
     * 从raw资源下加载bitmap
     *
     * @param resId raw的ID
     * @return Bitmap
     */
    public static Bitmap decodeRawResource(int resId) {
        InputStream is = null;
        try {
            is = AppResources.openRawResource(resId);
            // Returning inside try still runs finally, so the raw stream is closed on success too.
            return BitmapFactory.decodeStream(is);
        } catch (Resources.NotFoundException e) {
            Logger.error(TAG, "Raw " + resId + " not found.");

        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, "Raw " + resId + " for bitmap is to big.Ignore.");

        } finally {
            closeQuietly(is);
        }
        return null;
    }

    /**
     * 从raw资源下加载bitmap
     *
     * @param resId     raw的ID
     * @param reqWidth  目标宽
     * @param reqHeight 目标高
     * @return Bitmap
     */
    public static Bitmap decodeRawResourceScaled(int resId, int reqWidth, int reqHeight) {
        Bitmap bitmap = null;
        if ((reqWidth <= 0) || (reqHeight <= 0)) {
            return decodeRawResource(resId);
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = DEFAULT_CONFIG;
        options.inDither = false;
        options.inPurgeable = true;
        options.inInputShareable = true;
        options.inJustDecodeBounds = true;
        InputStream is = null;
        InputStream second = null;
        try {
            is = AppResources.openRawResource(resId);
            // A failing available() is ignored and the decode proceeds without a scratch buffer.
            try {
                int size = is.available();
                if (size < MAX_TEMP_STORAGE) {
                    options.inTempStorage = new byte[size];
                }
            } catch (IOException e) {
            }
            BitmapFactory.decodeStream(is, null, options);

            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            // A second stream is opened since the first was consumed by the bounds pass.
            second = AppResources.openRawResource(resId);
            bitmap = BitmapFactory.decodeStream(second, null, options);
        } catch (Resources.NotFoundException e) {
            Logger.error(TAG, "Raw " + resId + " not found.");

        } catch (OutOfMemoryError oomErr) {
            Logger.error(TAG, "Raw " + resId + " for bitmap is to big.Ignore.");

        } finally {
            closeQuietly(is);
            closeQuietly(second);
        }
        return bitmap;
    }

    /**
     * Closes a possibly null stream, printing rather than throwing any close failure.
     */
    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

}
