/*
 * Holds per-key state for LruDiskCache: one recorded length per cache value, parsed from a journal
 * line, plus the file for each value. Value i lives in key.i once committed and in key.i.tmp while
 * being written.
 */
package com.talletia.androidsdk;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

/**
 * 功能描述：缓存入口
 */

 final class CacheEntry {

    final String key;

    final long[] lengths;
    final LruDiskCache cache;
    boolean readable;

    Editor currentEditor;
    long sequenceNumber;
    CacheEntry(LruDiskCache cache, String key) {
        this.cache = cache;
        this.key = key;
        // Sized once from the cache's valueCount, so a journal line must supply exactly that many
        // lengths.
        this.lengths = new long[cache.valueCount];
    }

    /**
     * 解析日志行中各缓存文件的长度
     * @throws IOException
     */
    private void setLengths(String[] strings) throws IOException {
        // A count mismatch or any entry that is not a long rejects the whole line with
        // IOException.
        if (strings.length != cache.valueCount) {
            throw invalidLengths(strings);
        }

        try {
            for (int i = 0; i < strings.length; i++) {
                lengths[i] = Long.parseLong(strings[i]);
            }
        } catch (NumberFormatException e) {
            throw invalidLengths(strings);
        }
    }

    /**
     * 日志行格式错误时抛出异常
     */
    private IOException invalidLengths(String[] strings) throws IOException {
        throw new IOException("unexpected journal line: " + Arrays.toString(strings));
    }

    public File getCleanFile(int i) {
        return new File(cache.directory, key + "." + i);
    }

    public String getLengths() {
        StringBuilder result = new StringBuilder();
        for (long size : lengths) {
            // Each length is preceded by a space, so lengths {12, 340} give " 12 340".
            result.append(' ').append(size);
        }
        return result.toString();
    }

    public File getDirtyFile(int i) {
        return new File(cache.directory, key + "." + i + ".tmp");
    }
}
