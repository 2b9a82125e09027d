package com.zenbevex.useetv.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;

import com.talletia.iptvclient.android.androidsdk.operation.nativesdk.AccessLocalInfo;
import com.talletia.iptvclient.android.androidsdk.uiframe.LoginStateManager;
import com.zenbevex.useetv.MainActivityNew;
import com.zenbevex.useetv.R;
import com.zenbevex.useetv.WebPages;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Issue 4 job 4: a Discover row opens the web page that the portal's settings name for it. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFragmentTest {


    @Test
    public void cinemaRowLoadsThePortalsPage() {
        String page = "http://127.0.0.1:8080/iptvepg/pages/discovery-cinema.html";
        AccessLocalInfo.setPortalPropertyValue("Column_Discovery_Cinema_Url", page);
        LoginStateManager.getInstance().setState(5);
        MainActivityNew main = Robolectric.buildActivity(MainActivityNew.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        main.showDiscoverFragment();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.rl_cinema).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment web = main.getSupportFragmentManager().findFragmentByTag("webFragment");
        assertTrue(web instanceof MobileWebFragment);
        assertEquals(page, WebPages.loaded(web.getView()));
    }
}
