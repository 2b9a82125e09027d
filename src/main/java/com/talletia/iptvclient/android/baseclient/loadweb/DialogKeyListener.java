/*
 * A key listener tied to a WebLoader that consumes no keys: onKey returns false, so the view
 * handles each key as it normally would.
 */
package com.talletia.iptvclient.android.baseclient.loadweb;

import android.view.KeyEvent;
import android.view.View;

class DialogKeyListener implements View.OnKeyListener {

    final WebLoader loader;

    DialogKeyListener(WebLoader webloader) {
        loader = webloader;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyevent) {
        return false;
    }
}
