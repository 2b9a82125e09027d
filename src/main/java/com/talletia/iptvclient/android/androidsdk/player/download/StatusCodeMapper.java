package com.talletia.iptvclient.android.androidsdk.player.download;

public class StatusCodeMapper {

    /**
     * Maps a status string to a download status code.
     * @param statusCode status code
     * @return download status code
     */
    public static int parseStatus(String statusCode) {
        // The default 3 covers "2", null and any unlisted string. The other mappings are "0" → 4,
        // "1" → 0 and "-1" → 1.
        int status = 3;

        if("0".equals(statusCode)) {
            status = 4;
        } else if("1".equals(statusCode)) {
            status = 0;
        } else if("-1".equals(statusCode)) {
            status = 1;
        } else if("2".equals(statusCode)) {
            // "2" keeps the default status
        }

        return status;
    }
}
