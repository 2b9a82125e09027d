package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * The login state of the app as LoginManager sets it: 0 logged out, 2 logged in, 3 and 5 as its
 * other outcomes. Screens wait for or test the state.
 */
public class LoginStateManager
{
    private static final LoginStateManager instance = new LoginStateManager();

    private volatile int state = 0;

    public static LoginStateManager getInstance()
    {
        return instance;
    }

    public void setState(int state)
    {
        this.state = state;
    }

    public int getState()
    {
        return state;
    }
}
