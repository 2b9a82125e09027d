/*
 * Drives DownloadTaskMgr against an in-process HttpServer that serves BODY at /movie.m3u8 and
 * honours a start-offset Range header. The store path is a temporary folder, and the minimum free
 * space is set to 0. Tests add or resume tasks, then poll the task state read through
 * getDownloadedSize, idling the main looper between polls. Some tests fill taskList directly and
 * set networkState or proxyState to reach the grouping, limit and network rules without real
 * downloads. DownloadSettings is a singleton, so values set in one test stay for the next unless
 * reset.
 */
package com.talletia.iptvclient.android.baseclient.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Download tasks: a task fetched from a local HTTP server lands in the finished list and its file
 * plays and is deleted; the limits give the codes the screens turn into messages.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadTaskMgrTest {

    /** A playlist padded to a little over 3 MB. */
    private static final byte[] BODY = java.util.Arrays.copyOf(
            "#EXTM3U\n#EXTINF:10,\nseg0.ts\n#EXT-X-ENDLIST\n".getBytes(), 3 * 1024 * 1024 + 512);

    private HttpServer server;
    private DownloadTaskMgr mgr;
    private File dir;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/movie.m3u8", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                String range = exchange.getRequestHeaders().getFirst("Range");
                // Keeps only the digits of the header, so "bytes=10-" gives a start of 10, and the
                // reply is a 206 with the remaining bytes.
                int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D", ""));
                exchange.sendResponseHeaders(from > 0 ? 206 : 200, BODY.length - from);
                OutputStream out = exchange.getResponseBody();
                out.write(BODY, from, BODY.length - from);
                out.close();
            }
        });
        server.start();
        dir = Files.createTempDirectory("downloads").toFile();
        mgr = new DownloadTaskMgr();
        mgr.updateStorePath(dir.getAbsolutePath());
        // A zero minimum keeps the free-space check from blocking the tests; limitsGiveTheirCodes
        // raises it and sets it back.
        DownloadSettings.getInstance().setMinimumSpace(0);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private DownloadInfo task(String id, String url) {
        DownloadInfo info = new DownloadInfo();
        info.setTaskId(id);
        info.setCode("series1");
        info.setDownloadUrl(url);
        return info;
    }

    /**
     * The state constants are compared with getDownloadedSize. It polls up to 100 rounds of 50 ms,
     * about 5 seconds, before the final assert fails.
     */
    private void waitForState(DownloadInfo info, int state) throws InterruptedException {
        for (int i = 0; i < 100 && info.getDownloadedSize() != state; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(state, info.getDownloadedSize());
    }

    @Test
    public void taskDownloadsLandsInFinishedListAndIsDeleted() throws Exception {
        DownloadInfo info = task("m1", "http://127.0.0.1:" + server.getAddress().getPort() + "/movie.m3u8");
        // 0 means the task was accepted; the other return codes are checked in
        // limitsGiveTheirCodes.
        assertEquals(0, mgr.addTask(info));
        waitForState(info, DownloadTaskMgr.STATE_FINISHED);

        assertEquals(1, mgr.getTasks(1).size());
        assertEquals(0, mgr.getTasks(0).size());
        assertEquals(1, mgr.queryTasks(0, "series1").size());
        // the sizes in whole MB, as the download screens format them
        assertEquals(3, info.getTotalSize());
        // With 3 * 1024 * 1024 + 512 bytes, both values round down to 3 whole MB.
        assertEquals(3, info.getStatus());
        File file = new File(mgr.getPlayUrl(info, false));
        // A length equal to BODY's shows that nothing was cut off, the zero padding included.
        assertTrue(Files.readAllBytes(file.toPath()).length == BODY.length);
        // The finished file is present and not expired, so checkDrm gives 0.
        assertEquals(0, mgr.checkDrm(info));

        // The series' tasks from getTasksOfHead are deleted together with their files.
        mgr.deleteTasks(mgr.getTasksOfHead(0, "series1"));
        assertFalse(file.exists());
        assertFalse(mgr.hasTask("m1"));
        // With the file gone, checkDrm gives -1, unlike the -2 an expired task gets in the last
        // test.
        assertEquals(-1, mgr.checkDrm(info));
    }

    /** The finished list holds a movie as itself and the episodes of one series as one head row. */
    @Test
    public void finishedEpisodesOfOneSeriesMakeOneHeadRow() {
        // Each row is a task id, a code and an image URL. A null image marks e3, which is left
        // paused, so e1 and e2 form the series1 head, m5 with an empty code stands alone, and e3
        // is the one unfinished task.
        String[][] rows = {{"e1", "series1", "Series"}, {"m5", "", "Movie"}, {"e2", "series1", "Series"}, {"e3", "series1", null}};
        for (String[] row : rows) {
            DownloadInfo info = task(row[0], "");
            info.setCode(row[1]);
            info.setImageUrl(row[2]);
            info.setStatus(100);
            info.setDownloadedSize(row[2] == null ? DownloadTaskMgr.STATE_PAUSED : DownloadTaskMgr.STATE_FINISHED);
            mgr.taskList.add(info);
        }
        java.util.ArrayList<DownloadInfo> finished = mgr.getTasks(1);
        assertEquals(2, finished.size());
        DownloadInfo head = finished.get(0);
        assertEquals("10", head.getSubtitle());
        assertEquals("series1", head.getCode());
        assertEquals("2", head.getDescription());
        assertEquals("Series", head.getImageUrl());
        // 200 equals the status of 100 set on each of the two finished episodes.
        assertEquals(200, head.getStatus());
        assertEquals("m5", finished.get(1).getTaskId());
        assertEquals(null, finished.get(1).getSubtitle());
        // The head's own list holds the two finished episodes, e1 and e2.
        assertEquals(2, mgr.getTasksOfHead(0, "series1").size());
        assertEquals(1, mgr.getTasks(0).size());
    }

    @Test
    public void pausedTaskGoesOnFromWhereItStopped() throws Exception {
        DownloadInfo info = task("m4", "http://127.0.0.1:" + server.getAddress().getPort() + "/movie.m3u8");
        // getPlayUrl gives the task's file path, and writing the first 10 bytes there leaves a
        // partial file to resume from.
        File file = new File(mgr.getPlayUrl(info, false));
        Files.write(file.toPath(), java.util.Arrays.copyOf(BODY, 10));
        mgr.taskList.add(info);
        // Added to taskList directly and marked paused, so that resumeDownload sees a paused task
        // with a partial file.
        info.setDownloadedSize(DownloadTaskMgr.STATE_PAUSED);
        assertEquals(0, mgr.resumeDownload(info));
        waitForState(info, DownloadTaskMgr.STATE_FINISHED);
        // The file equals BODY only if the resumed bytes were joined to the first 10 without
        // repeating them.
        assertEquals(new String(BODY), new String(Files.readAllBytes(file.toPath())));
    }

    /** An episode queued before its play URL is known waits; the URL found for it then starts it. */
    @Test
    public void episodeQueuedWithoutItsUrlStartsWhenTheUrlComes() throws Exception {
        DownloadInfo info = task("s1e1", "");
        assertEquals(0, mgr.addTask(info));
        // Idling runs anything posted to the main looper, so the check sees the state after any
        // start attempt.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DownloadTaskMgr.STATE_WAITING, info.getDownloadedSize());
        // The three-argument addTask gives the URL to the queued task with id s1e1 and starts it;
        // the finished list then holds only one task.
        assertEquals(0, mgr.addTask("http://127.0.0.1:" + server.getAddress().getPort() + "/movie.m3u8", "s1e1", "Episode 1"));
        waitForState(info, DownloadTaskMgr.STATE_FINISHED);
        assertEquals(1, mgr.getTasks(1).size());
    }

    @Test
    public void unreachableFileFails() throws Exception {
        // No context serves /missing, so the server answers 404 and the task must end failed.
        DownloadInfo info = task("m2", "http://127.0.0.1:" + server.getAddress().getPort() + "/missing");
        mgr.addTask(info);
        waitForState(info, DownloadTaskMgr.STATE_FAILED);
    }

    @Test
    public void limitsGiveTheirCodes() {
        // Port 1 on localhost: these tasks are only checked for their return codes.
        String url = "http://127.0.0.1:1/none";
        // Each limit is set, checked and put back to 3 before the next one, so only one limit
        // applies at a time.
        mgr.networkState = 1;
        assertEquals(-3, mgr.addTask(task("a", url)));
        mgr.networkState = 3;
        mgr.proxyState = 1;
        assertEquals(-2, mgr.addTask(task("a", url)));
        mgr.proxyState = 3;

        // No folder can hold Integer.MAX_VALUE as free space, so the space check gives -5.
        DownloadSettings.getInstance().setMinimumSpace(Integer.MAX_VALUE);
        assertEquals(-5, mgr.addTask(task("a", url)));
        DownloadSettings.getInstance().setMinimumSpace(0);

        // Fills taskList with MAX_TASKS paused tasks: adding the existing id p0 gives -4, and a
        // new id gives -6.
        for (int i = 0; i < DownloadTaskMgr.MAX_TASKS; i++) {
            DownloadInfo paused = task("p" + i, url);
            mgr.taskList.add(paused);
            paused.setDownloadedSize(DownloadTaskMgr.STATE_PAUSED);
        }
        assertEquals(-4, mgr.addTask(task("p0", url)));
        assertEquals(-6, mgr.addTask(task("new", url)));

        mgr.taskList.get(0).setDownloadedSize(DownloadTaskMgr.STATE_DOWNLOADING);
        mgr.taskList.get(1).setDownloadedSize(DownloadTaskMgr.STATE_DOWNLOADING);
        // With two tasks already downloading, resuming a third gives -91.
        assertEquals(-91, mgr.resumeDownload(mgr.taskList.get(2)));

        // Wi-Fi only (net permit 1, as the download settings screen stores it): a waiting task does not start on mobile data
        DownloadSettings.getInstance().init(org.robolectric.RuntimeEnvironment.getApplication());
        DownloadSettings.getInstance().setNetPermit(1);
        DownloadInfo waiting = task("w", url);
        mgr.taskList.add(waiting);
        waiting.setDownloadedSize(DownloadTaskMgr.STATE_WAITING);
        mgr.setNetworkState(2);
        assertEquals(DownloadTaskMgr.STATE_WAITING, waiting.getDownloadedSize());
        // nor when it is queued again
        mgr.startTask(waiting);
        assertEquals(DownloadTaskMgr.STATE_WAITING, waiting.getDownloadedSize());
    }

    @Test
    public void expiredTaskNeedsItsLicenceRenewed() throws Exception {
        DownloadInfo info = task("m3", "http://127.0.0.1:1/none");
        new File(mgr.getPlayUrl(info, false)).createNewFile();
        // An end time one second in the past makes the task expired, so checkDrm gives -2 even
        // though the file exists.
        info.setEndTime(new java.util.Date(System.currentTimeMillis() - 1000));
        assertTrue(mgr.isExpired(info));
        assertEquals(-2, mgr.checkDrm(info));
    }
}
