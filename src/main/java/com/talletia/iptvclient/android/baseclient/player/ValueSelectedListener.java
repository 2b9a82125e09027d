package com.talletia.iptvclient.android.baseclient.player;

/**
 * Callback for a chosen entry. Implementations receive the item ID.
 */
public interface ValueSelectedListener
{
    /**
     * 选中值时调用
     * @param value 选择项的ID
     */
    public void onValueSelected(String value);
}
