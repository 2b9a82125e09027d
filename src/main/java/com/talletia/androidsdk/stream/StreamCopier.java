/*
 * Copies an input stream to an output stream in chunks of a size the caller chooses. An optional
 * callback gets the progress before the first read and after each write. The callback can stop the
 * copy early, but a stop request is ignored once at least 75% of the estimated length has been
 * written. Neither stream is flushed or closed here.
 */
package com.talletia.androidsdk.stream;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StreamCopier {
    private StreamCopier() {
    }

    // 返回true时停止拷贝：回调要求停止且进度未达75%
    private static boolean shouldContinueCopy(ProgressCallback callback, int progress, int totalLength) {
        // Only evaluated when the callback returns false. When totalLength is zero the percentage is
        // unknown, so the copy stops.
        return null != callback && !callback.onProgress(progress, totalLength) && (totalLength == 0 || (long) progress * 100 / totalLength < 75);
    }

    public static boolean copy(InputStream inStream, OutputStream outStream, ProgressCallback callback, int size) throws IOException {
        int totalLength = inStream.available();
        byte[] buffer = new byte[size];
        if (shouldContinueCopy(callback, 0, totalLength)) {
            return false;
        }
        int total = 0;
        int length;
        // Example: size 4096 and 10000 available bytes give reads of 4096, 4096 and 1808; a stop
        // at 4096 (40%) ends the copy with false, while a stop at 8192 (81%) is ignored.
        while ((length = inStream.read(buffer, 0, size)) != -1) {
            outStream.write(buffer, 0, length);
            total += length;
            if (shouldContinueCopy(callback, total, totalLength)) {
                return false;
            }
        }
        return true;
    }
}
