package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView whose text can scroll as a marquee on one line.
 */
public class TextViewEx extends TextView
{
    public TextViewEx(Context context)
    {
        super(context);
    }

    public TextViewEx(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public TextViewEx(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /** Turns the marquee on (repeating repeatLimit times, -1 for ever) or off (text ends in ...). */
    public void setMarquee(boolean enabled, int repeatLimit)
    {
        setSingleLine(true);
        setEllipsize(enabled ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(repeatLimit);
        setSelected(enabled);
    }

    public void setMarqueeEnabled(boolean enabled)
    {
        setMarquee(enabled, -1);
    }
}
