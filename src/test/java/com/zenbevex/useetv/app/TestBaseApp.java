package com.zenbevex.useetv.app;

/**
 * The app under Robolectric, which picks this class by its name. Robolectric ends every test with
 * Application.onTerminate (Android never calls it on a device), and BaseApp's ends the process
 * with System.exit, which would end the test JVM; here it ends nothing.
 */
public class TestBaseApp extends BaseApp {
    @Override
    public void onTerminate() {
    }
}
