package com.talletia.iptvclient.android.androidsdk.uiframe;

/**
 * The login state of the app as LoginManager sets it: 0 failed or logged out, 1 logging in, 2 user,
 * 3 logging out, 5 guest. Screens wait for or test the state.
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
