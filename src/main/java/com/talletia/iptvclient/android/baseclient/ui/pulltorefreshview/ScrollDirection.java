/*
 * Scroll axes for MyScrollViewBase, parsed from the layout attribute integer.
 */
package com.talletia.iptvclient.android.baseclient.ui.pulltorefreshview;

public enum ScrollDirection
{
    SCROLL_DIRECTION_VERTICAL, SCROLL_DIRECTION_HORIZONTAL;
    
    static ScrollDirection fromInt(int value)
    {
        
        switch (value)
        {
            case 1:
                return SCROLL_DIRECTION_HORIZONTAL;
            case 0:
                return SCROLL_DIRECTION_VERTICAL;
            // Any value other than 1 or 0, such as 5, falls back to vertical, which is also the
            // attribute default.
            default:
                return SCROLL_DIRECTION_VERTICAL;
        }
    }
    
}
