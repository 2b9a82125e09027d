package com.talletia.iptvclient.android.baseclient.loadweb;

import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;

/**
 * Error codes of the client (module * 1000 + number above the SDK's base) and the texts shown
 * for a server's result code.
 */
public class ErrorCodeMapper extends IdGenerator {

    public static int getErrorCode(int module, int number) {
        return generateId(module, number);
    }

    public static int mapErrorCode(int module, int number) {
        return generateId(module, number);
    }

    /** The text with the code it failed with, e.g. "Login failed [1101]"; an empty text stays as it is. */
    public static String getErrorMessage(String message, int code) {
        if (message == null || message.length() == 0) {
            return message;
        }
        return message + " [" + code + "]";
    }

    public static String getMessage(String message, int code) {
        return getErrorMessage(message, code);
    }

    public static String mapError(String message, int code) {
        return getErrorMessage(message, code);
    }
}
