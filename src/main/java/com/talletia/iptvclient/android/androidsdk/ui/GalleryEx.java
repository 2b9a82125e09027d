package com.talletia.iptvclient.android.androidsdk.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.Gallery;

/**
 * Gallery that can run in a circle: stepping right past the last item shows the first one, and
 * stepping left before the first shows the last. A step moves the selection without a fling.
 */
public class GalleryEx extends Gallery {
    private boolean circular;

    public GalleryEx(Context context) {
        super(context);
    }

    public GalleryEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCircular(boolean circular) {
        this.circular = circular;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        int count = getCount();
        if (circular && count > 1) {
            int position = getSelectedItemPosition();
            if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position == count - 1) {
                setSelection(0);
                return true;
            }
            if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position == 0) {
                setSelection(count - 1);
                return true;
            }
        }
        // Any other step moves the selection by one item at once (the banner's auto-scroll sends one every 5 s).
        int position = getSelectedItemPosition();
        if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && position < count - 1) {
            setSelection(position + 1);
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT && position > 0) {
            setSelection(position - 1);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
