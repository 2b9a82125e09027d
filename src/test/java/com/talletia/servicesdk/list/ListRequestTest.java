/*
 * Checks ListRequest against a local PortalServer, together with the ListDataLoader that fills its
 * items. setUp starts the portal, reached through port(), initialises the SDK, and logs in as
 * guest so that HttpSender holds the session; it keeps the StypeUrl frame for later requests.
 * load() addresses each request to that portal through requestParams, starts it, and pumps the
 * main looper until a listener callback sets resultCode. The last test feeds rows to the loader
 * directly to show where rows that arrive out of order are placed.
 */
package com.talletia.servicesdk.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.bean.HttpResponse;
import com.talletia.androidsdk.http.client.HttpSender;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class ListRequestTest {
    /**
     * A new portal is started for each test and stopped in tearDown.
     */
    private PortalServer portal;

    /**
     * Collects the items of every onLoaded callback in the current test.
     */
    private final List<ColumnInfo> loaded = new ArrayList<ColumnInfo>();

    /**
     * Stays null until a listener callback fires; load() waits on it.
     */
    private String resultCode;

    /**
     * The frame taken from the login answer and sent with each list request.
     */
    private String frame;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(0);
        AndroidSdkManager.initSDK(RuntimeEnvironment.getApplication());
        // a guest session, kept by HttpSender as the portal's JSESSIONID, and the user's EPG frame
        HttpResponse login = HttpSender.sendRequest(new HttpRequest("Get",
                "http://127.0.0.1:" + portal.port() + "/iptvepg/login.jsp?UserID=guest&Password=guest"));
        frame = new JSONObject(login.getBody()).getString("StypeUrl");
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    private ListRequest load(String columnCode, int columnLevel) throws InterruptedException {
        ListRequest request = new ListRequest(columnCode, columnLevel, false, null);
        // The address, port and frame go into requestParams so that the request is sent to this
        // test's portal.
        request.requestParams = new HashMap<String, String>();
        request.requestParams.put("requestIP", "127.0.0.1");
        request.requestParams.put("requestPort", String.valueOf(portal.port()));
        request.requestParams.put("{frame}", frame);
        request.load(new ListListener() {
            @Override
            public void onLoaded(String code, String msg, int totalCount, List<ColumnInfo> items) {
                resultCode = code;
                loaded.addAll(items);
            }

            @Override
            public void onError(String code, String msg) {
                resultCode = code;
            }
        });
        // Waits at most 250 rounds of 20 ms, about 5 seconds, running the main looper's work each
        // round so posted callbacks can fire; if none fires, resultCode stays null and the asserts
        // fail.
        for (int i = 0; i < 250 && resultCode == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return request;
    }

    @Test
    public void loadsTheSubColumnsOfAColumnFromThePortal() throws Exception {
        // At level 1, C_TV gives two sub-columns in the portal's order.
        ListRequest request = load("C_TV", 1);
        assertEquals("0", resultCode);
        assertEquals(2, request.getTotalCount());
        assertEquals(2, loaded.size());
        assertEquals("C_TV_ALL", loaded.get(0).getColumnCode());
        assertEquals("C_TV_NEWS", loaded.get(1).getColumnCode());
    }

    @Test
    public void levelZeroAsksWithoutColumnLevel() throws Exception {
        // At level 0 the request leaves the level out, and the portal returns four columns with
        // C_SPORT fourth.
        ListRequest request = load("C_VOD", 0);
        assertEquals("0", resultCode);
        assertEquals(4, request.getTotalCount());
        assertEquals("C_SPORT", loaded.get(3).getColumnCode());
    }

    /**
     * Builds a row as the loader receives it, holding the column code and total count under lower
     * case keys.
     */
    private static Map<String, Object> row(String code, String totalCount) {
        Map<String, Object> row = new HashMap<String, Object>();
        row.put("columncode", code);
        row.put("totalcount", totalCount);
        return row;
    }

    @Test
    public void rowsOfALaterPageLandAtTheirPositions() {
        ListRequest request = new ListRequest("C_VOD", 1, false, null);
        ListDataLoader loader = new ListDataLoader(request, ColumnInfo.getFieldNames());
        // The rows arrive at positions 3, 0 and 7, out of order, and each one carries a total
        // count of 5.
        loader.onItemLoaded(3, row("c4", "5"));
        loader.onItemLoaded(0, row("c1", "5"));
        loader.onItemLoaded(7, row("c8", "5"));

        // The total comes from the rows' totalcount; items has 4 entries, with c1 at 0, null at
        // the gap at 1, and c4 at 3, so the row given for position 7 is not among them.
        assertEquals(5, request.getTotalCount());
        assertEquals(4, request.items.size());
        assertEquals("c1", request.items.get(0).getColumnCode());
        assertNull(request.items.get(1));
        assertEquals("c4", request.items.get(3).getColumnCode());
    }
}
