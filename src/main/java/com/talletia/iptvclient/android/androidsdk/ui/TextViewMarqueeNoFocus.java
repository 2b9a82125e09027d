/*
 * A TextView whose marquee scrolls without real focus. It always reports itself as focused and
 * ignores focus changes. After the superclass constructor runs, it uses reflection to reach
 * TextView's private marquee object, creating one if there is none. It then installs
 * MarqueeHandlerCallback as that object's Handler callback.
 */
package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;

public class TextViewMarqueeNoFocus
    extends TextView
    implements View.OnClickListener
{
    Object marquee = null;

    Field statusField = null;

    Field repeatLimitField = null;

    PlaybackStateListener marqueeCallback = new MarqueeFocusListener(this);

    private void initMarquee()
    {
        try
        {
            // Any failure in these reflective steps is caught and printed. In that case marquee,
            // statusField or repeatLimitField may still be null afterwards.
            Field fMarquee = TextView.class.getDeclaredField("mMarquee");
            fMarquee.setAccessible(true);

            marquee = fMarquee.get(this);

            if (marquee == null)
            {
                Class[] classes = new Class[1];
                classes[0] = TextView.class;
                Constructor con = fMarquee.getType().getDeclaredConstructor(classes);

                con.setAccessible(true);
                marquee = con.newInstance(this);
                fMarquee.set(this, marquee);
            }

            // The status and repeat-limit field handles are looked up once, on the class of
            // whatever marquee object is now in place.
            statusField = marquee.getClass().getDeclaredField("mStatus");

            statusField.setAccessible(true);

            repeatLimitField = marquee.getClass().getDeclaredField("mRepeatLimit");

            repeatLimitField.setAccessible(true);

            Field f = Handler.class.getDeclaredField("mCallback");
            f.setAccessible(true);
            // Handler's mCallback can only be set on the marquee if that object is a Handler;
            // otherwise set throws, and the catch below swallows it.
            f.set(marquee, new MarqueeHandlerCallback(this));
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * The body is empty and does not call super, so none of TextView's focus-change handling runs.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect)
    {
    }

    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initMarquee();
    }

    public TextViewMarqueeNoFocus(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initMarquee();
    }

    public TextViewMarqueeNoFocus(Context context)
    {
        super(context);
        initMarquee();
    }

    /**
     * Always returns true, because TextView only scrolls a marquee for a view it treats as focused
     * or selected.
     */
    @Override
    public boolean isFocused()
    {
        return true;
    }

    @Override
    public void onClick(View view)
    {
    }
}
