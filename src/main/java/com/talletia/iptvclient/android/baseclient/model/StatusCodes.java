/*
 * Numbered integer codes from 101 to 104, with values reused across groups: CODE_1, CODE_5, CODE_7
 * and many others are all 101, so a received code can't tell which named constant it matched. The
 * fields are static but not final, so they aren't compile-time constants and can't appear as case
 * labels in a switch.
 */
package com.talletia.iptvclient.android.baseclient.model;

import com.talletia.iptvclient.android.androidsdk.uiframe.IdGenerator;

public class StatusCodes extends IdGenerator {

    public static int CODE_1 = 101;
    public static int CODE_2 = 102;
    public static int CODE_3 = 103;
    /**
     * CODE_4 is the only 104; every later constant is 101, 102 or 103.
     */
    public static int CODE_4 = 104;

    public static int CODE_5 = 101;
    public static int CODE_6 = 102;
    public static int CODE_7 = 101;
    public static int CODE_8 = 102;
    public static int CODE_9 = 103;

    public static int CODE_10 = 101;
    public static int CODE_11 = 102;
    public static int CODE_12 = 101;
    public static int CODE_13 = 102;
    public static int CODE_14 = 101;
    public static int CODE_15 = 101;
    public static int CODE_16 = 103;
    public static int CODE_17 = 101;
    public static int CODE_18 = 102;
    public static int CODE_19 = 103;
    public static int CODE_20 = 101;
    public static int CODE_21 = 102;
    public static int CODE_22 = 103;
    public static int CODE_23 = 101;
    public static int CODE_24 = 102;

    public static int CODE_25 = 101;
    public static int CODE_26 = 102;
    public static int CODE_27 = 101;
    public static int CODE_28 = 102;
    public static int CODE_29 = 101;
    public static int CODE_30 = 102;
    public static int CODE_31 = 103;

    public static int CODE_32 = 101;
    public static int CODE_33 = 102;
    public static int CODE_34 = 101;
    public static int CODE_35 = 102;
    public static int CODE_36 = 101;
    public static int CODE_37 = 102;

    public static int CODE_38 = 101;
    public static int CODE_39 = 102;
    public static int CODE_40 = 103;

}
