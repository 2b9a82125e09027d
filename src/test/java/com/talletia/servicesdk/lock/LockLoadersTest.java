/*
 * Runs the SDK's add, query and delete lock loaders against a local PortalServer while logged in
 * as one user, and checks the answers through the whole sequence. Each helper subclasses a loader
 * anonymously: getRequest is routed through addressed() to reach the portal, and showView stores
 * the Response in the shared answer field. run() sets the loader's content code by reflection,
 * starts load, and pumps the main looper until showView fires. Calls must run one after another,
 * because every call shares answer.
 */
package com.talletia.servicesdk.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.talletia.androidsdk.http.bean.HttpRequest;
import com.talletia.androidsdk.http.client.HttpSender;
import com.talletia.iptvclient.android.androidsdk.operation.message.Request;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;
import com.talletia.iptvclient.android.androidsdk.uiframe.AndroidSdkManager;
import com.talletia.iptvclient.android.androidsdk.uiframe.CommonDataLoader;

import java.lang.reflect.Field;
import java.util.Arrays;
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

/** The parental lock round trip through the SDK's own loaders: 4502 adds, 4506 finds it, 4504 deletes it. */
@RunWith(RobolectricTestRunner.class)
public class LockLoadersTest {
    /**
     * The field names given to each loader; the query's rows are read under these keys.
     */
    private static final List<String> FIELDS = Arrays.asList("limittype", "contentcode");

    private PortalServer portal;

    private String frame;

    /**
     * Set by showView of the loader that ran last; run() clears it before each load.
     */
    private Response answer;

    @Before
    public void setUp() throws Exception {
        portal = PortalServer.start(0);
        AndroidSdkManager.initSDK(RuntimeEnvironment.getApplication());
        // a session, kept by HttpSender as the portal's JSESSIONID, and the user's EPG frame
        frame = new JSONObject(HttpSender.sendRequest(new HttpRequest("Get",
                "http://127.0.0.1:" + portal.port() + "/iptvepg/login.jsp?UserID=bob&Password=bob123")).getBody())
                .getString("StypeUrl");
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    /** The loader's request, sent to this portal. */
    private Request addressed(Request request) {
        // Adds the address, port and frame under the same keys that ListRequestTest uses for its
        // list requests.
        Map<String, String> params = request.getRequestParamsMap();
        params.put("requestIP", "127.0.0.1");
        params.put("requestPort", String.valueOf(portal.port()));
        params.put("{frame}", frame);
        return request;
    }

    /** Loads with the content code that the loader keeps (it has no setter) and waits for the answer. */
    private Response run(CommonDataLoader loader, String contentCode) throws Exception {
        // loader.getClass() is the anonymous subclass, so getSuperclass() is the SDK loader that
        // declares contentCode; a loader that declared it anywhere else would throw
        // NoSuchFieldException here.
        Field field = loader.getClass().getSuperclass().getDeclaredField("contentCode");
        field.setAccessible(true);
        field.set(loader, contentCode);
        answer = null;
        // A non-zero return from load fails the test before any waiting starts.
        assertEquals(0, loader.load());
        // Waits at most 250 rounds of 20 ms, about 5 seconds; on timeout it returns null, and the
        // caller's next method call throws.
        for (int i = 0; i < 250 && answer == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        return answer;
    }

    private Response add(String code) throws Exception {
        // The query and delete helpers are built the same way, differing only in the loader class.
        return run(new AddLockLoader(FIELDS) {
            public Request getRequest() {
                return addressed(super.getRequest());
            }

            public void showView(Request request, Response response) {
                answer = response;
            }
        }, code);
    }

    private Response query(String code) throws Exception {
        return run(new QueryLockLoader(FIELDS) {
            public Request getRequest() {
                return addressed(super.getRequest());
            }

            public void showView(Request request, Response response) {
                answer = response;
            }
        }, code);
    }

    private Response delete(String code) throws Exception {
        return run(new DeleteLockLoader(FIELDS) {
            public Request getRequest() {
                return addressed(super.getRequest());
            }

            public void showView(Request request, Response response) {
                answer = response;
            }
        }, code);
    }

    @Test
    public void lockAddedIsFoundUntilDeleted() throws Exception {
        // At the start, no lock exists for m01.
        assertEquals(0, query("m01").getResponseDataList().size());
        assertEquals(0, add("m01").getResultCode());
        List<?> rows = query("m01").getResponseDataList();
        assertEquals(1, rows.size());
        assertEquals("m01", ((Map<?, ?>) rows.get(0)).get("contentcode"));
        // The lock that was added reads back with limittype "1".
        assertEquals("1", ((Map<?, ?>) rows.get(0)).get("limittype"));

        assertEquals(0, delete("m01").getResultCode());
        assertEquals(0, query("m01").getResponseDataList().size());
        // Deleting the same code a second time no longer succeeds, and the portal refuses to add
        // the code "nothing".
        assertNotEquals(0, delete("m01").getResultCode());
        assertNotEquals(0, add("nothing").getResultCode());
    }
}
