/*
 * Pull modes a scroll view can use, parsed from layout attribute integers.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

public enum Mode
{
    PULL_FROM_START,
    PULL_FROM_END,
    BOTH,
    NONE,
    NOSCROLL;
    
    /**
     * Maps the attribute value to a mode in declaration order, so 0 is PULL_FROM_START and 4 is
     * NOSCROLL.
     */
    static Mode fromInt(int value)
    {
        switch (value)
        {
            case 0x0:
                return PULL_FROM_START;
                
            case 0x1:
                return PULL_FROM_END;
                
            case 0x2:
                return BOTH;
                
            case 0x3:
                return NONE;
            case 0x4:
                return NOSCROLL;
            // Any out-of-range value, such as 7, falls back to BOTH, which matches the attribute
            // default used by MyScrollViewBase.
            default:
            {
                return BOTH;
            }
        }
    }
}
