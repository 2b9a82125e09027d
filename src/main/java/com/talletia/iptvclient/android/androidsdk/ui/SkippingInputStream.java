/*
 * Wraps a stream so that skip keeps skipping until n bytes are passed or the stream ends.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

class SkippingInputStream extends FilterInputStream {
    public SkippingInputStream(InputStream in) {
        super(in);
    }

    @Override
    public long skip(long n) throws IOException {
        long totalBytesSkipped = 0L;
        while (totalBytesSkipped < n) {
            long bytesSkipped = in.skip(n - totalBytesSkipped);
            // A zero skip does not tell whether the stream has ended, so one byte is read: -1
            // stops the loop, and anything else counts as one skipped byte.
            if (bytesSkipped == 0L) {
                if (read() < 0) {
                    break;
                } else {
                    bytesSkipped = 1L;
                }
            }
            totalBytesSkipped += bytesSkipped;
        }
        return totalBytesSkipped;
    }
}
