/*
 * Computes MD5 digests of byte arrays or strings and returns them as 32 lowercase hex characters.
 */
package com.talletia.iptvclient.android.baseclient.dlna;

import java.security.MessageDigest;

public class HexMd5 {

    /**
     * 方法说明:获得字节数组的md5
     */
    public static String md5Hex (final byte[] b) {
        final char[] resArray = {
                '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'
        };
        byte[] digestA;
        int index = 0;
        int i = 0;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(b);
            digestA = md.digest();
            // 16 symbols times 2 gives 32 characters, exactly two per byte of the 16-byte digest.
            final char[] resultA = new char[resArray.length * 2];
            while (i < 16) {
                // Example: digest byte 0xAB is -85 as an int; shifting and masking with 0xf keeps
                // 0xa, giving 'a', and the next line's low nibble gives 'b'.
                resultA[index++] = resArray[((int) digestA[i] >>> 4) & 0xf];
                resultA[index++] = resArray[digestA[i] & 0xf];
                i++;
            }
            return new String(resultA);
        } catch (final Exception ex) {
            // Checked exceptions such as NoSuchAlgorithmException escape unchanged even though the
            // method declares none.
            throw sneakyThrow(ex);
        }

    }

    /**
     * 方法说明:获得字符串md5
     */
    public static String md5Hex (final String s) {
        // getBytes() uses the platform default charset, so non-ASCII text can hash differently
        // between devices; a null string throws NullPointerException.
        return md5Hex(s.getBytes());
    }

    // rethrows the exception unchanged without declaring checked exceptions
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

}
