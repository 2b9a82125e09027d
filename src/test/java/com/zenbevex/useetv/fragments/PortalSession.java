package com.zenbevex.useetv.fragments;

import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.talletia.iptvclient.android.baseclient.netstate.NetworkStateReceiver;
import com.zenbevex.useetv.receiver.MessageReceiver;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import stubs.portal.PortalServer;

/** The stand-in portal around one job test that logs in: started logged out, stopped with what the login left. */
public class PortalSession extends ExternalResource {

    public PortalServer server;

    @Override
    protected void before() throws Exception {
        server = PortalServer.start(8080);
        LoginStateManager.getInstance().setState(0);
    }

    @Override
    protected void after() {
        // the receiver the login registered belongs to this test's application
        NetworkStateReceiver.unregisterNetworkStateReceiver(RuntimeEnvironment.getApplication());
        // the main screen set itself as the (static) receiver of message broadcasts
        MessageReceiver.setCallback(null);
        server.stop();
    }
}
