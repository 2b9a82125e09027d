package com.talletia.iptvclient.android.androidsdk.operation.message;

/**
 * Error codes: product * 10000000 + module * 1000 + code, where the module is usually the msgCode
 * (0 for the SDK itself) and the product 170 unless given (172 HTTP, 176 user, 178 auth, 180 UI).
 * Codes: 2 invalid request, 3 time-out, 4 no response (network), 9 send failed. The
 * make/get/build/to names are one call under the names their callers use.
 */
public class ErrorCodes
{
    public static final int BASE_CODE = 1700000000;

    public static final int CODE_NETWORK = 4;

    public static int makeCode(int module, int code)
    {
        return getErrorCode(BASE_CODE / 10000000, module, code);
    }

    public static int getErrorCode(int product, int module, int code)
    {
        return product * 10000000 + module * 1000 + code;
    }

    public static int buildModuleError(int product, int module, int code)
    {
        return getErrorCode(product, module, code);
    }

    public static int makeErrorCode(int module, int code)
    {
        return makeCode(module, code);
    }

    public static int getErrorCode(int module, int code)
    {
        return makeCode(module, code);
    }

    public static int toErrorCode(int module, int code)
    {
        return makeCode(module, code);
    }

    public static int buildModuleError(int module, int code)
    {
        return makeCode(module, code);
    }

    public static int buildMessageError(int module, int code)
    {
        return makeCode(module, code);
    }

    /** True for the code of a request that got no answer from the server. */
    public static boolean isNetworkError(int code)
    {
        return code == CODE_NETWORK || (code >= BASE_CODE && code % 1000 == CODE_NETWORK);
    }
}
