/*
 * Builds int ids as a fixed base plus category times 1000 plus a number.
 */
package com.talletia.iptvclient.android.androidsdk.uiframe;

import com.talletia.iptvclient.android.androidsdk.operation.message.ErrorCodes;

public class IdGenerator extends ErrorCodes {
    public static int BASE_ID = 1800000000;

    public static int generateId(final int categoryId, final int nId) {
        // Example: category 3, number 7 gives 1800003007; ids stay distinct while nId is 0 to 999.
        return BASE_ID + (categoryId * 1000) + nId;
    }
}
