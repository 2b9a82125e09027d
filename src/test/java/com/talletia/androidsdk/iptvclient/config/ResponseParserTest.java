/*
 * Checks that ResponseParser.parseResponse turns a portal JSON answer into a Response with a
 * return code, an error message and rows built from the requested keys.
 */
package com.talletia.androidsdk.iptvclient.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import com.talletia.androidsdk.iptvclient.session.SessionInfo;
import com.talletia.iptvclient.android.androidsdk.operation.message.Response;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResponseParserTest {

    private static SessionInfo config() {
        SessionInfo config = new SessionInfo();
        // Each parse gets a fresh SessionInfo with a user id set.
        config.setUserId("1500");
        return config;
    }

    @Test
    public void parallelArraysBecomeRowsAndScalarsRepeat() {
        String json = "{\"returncode\":\"0\",\"errormsg\":\"ok\",\"totalcount\":\"3\","
                + "\"columncode\":[\"c1\",\"c2\",\"c3\"],\"columnname\":[\"A\",\"B\"],\"status\":\"1\"}";
        // Three rows come out. Arrays are read by index, so row 1 gets c2 and B. The scalar status
        // is copied into each row, so row 2 also has status "1".
        Response response = ResponseParser.parseResponse(json,
                Arrays.asList("columncode", "columnname", "status", "absent"), config());

        assertEquals(0, response.getResultCode());
        assertEquals("ok", response.getErrorMsg());
        List<Map<String, Object>> rows = response.getResponseDataList();
        assertEquals(3, rows.size());
        assertEquals("c2", rows.get(1).get("columncode"));
        assertEquals("B", rows.get(1).get("columnname"));
        assertEquals("1", rows.get(2).get("status"));
        // the shorter array leaves the last row without a value
        assertNull(rows.get(2).get("columnname"));
    }

    @Test
    public void numericReturnCodeAndErrorsAreRead() {
        // A numeric returncode is read as the int -1001, and an answer without the requested
        // arrays gives zero rows.
        Response failed = ResponseParser.parseResponse("{\"returncode\":-1001,\"errormsg\":\"session\"}",
                Arrays.asList("columncode"), config());
        assertEquals(-1001, failed.getResultCode());
        assertEquals(0, failed.getResponseDataList().size());

        // Text that is not JSON must still produce a Response, with a nonzero result code.
        Response notJson = ResponseParser.parseResponse("<html/>", Arrays.asList("columncode"), config());
        assertNotEquals(0, notJson.getResultCode());
    }
}
