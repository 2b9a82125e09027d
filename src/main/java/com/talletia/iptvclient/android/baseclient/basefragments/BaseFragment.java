package com.talletia.iptvclient.android.baseclient.basefragments;

import android.support.v4.app.Fragment;

/**
 * Base of the app's screens. The host activity asks the shown fragment to handle Back through
 * handleBackPressed(); the screens answer under the other names below, which are joined here.
 */
public abstract class BaseFragment extends Fragment {

    public boolean handleBackPressed() {
        return onBackPressed() || onKeyBack() || isBackHandled() || onBackPressedHandled();
    }

    public boolean onBackPressed() {
        return false;
    }

    public boolean onKeyBack() {
        return false;
    }

    public boolean isBackHandled() {
        return false;
    }

    public boolean onBackPressedHandled() {
        return false;
    }

    public boolean needsLogin() {
        return false;
    }

    public boolean isRefreshing() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isPlayerShowing() {
        return false;
    }

    public void refresh() {
    }
}
