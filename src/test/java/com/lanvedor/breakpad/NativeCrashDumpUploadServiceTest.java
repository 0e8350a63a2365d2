/*
 * Robolectric tests for the native crash dump upload service. Dump files are written into the
 * app's crash dump directory with chosen modification times, and the service's intent handler is
 * then called directly. Outcomes are read from the files left on disk, from a temp crash-server
 * directory that receives uploads, from the counts of EventLogger events, and from the log.
 */
package com.lanvedor.breakpad;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import org.apache.commons.io.FileUtils;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.zip.GZIPInputStream;

import shared.AppDirectories;
import shared.EventLogger;
import shared.NativeCrashEvent;

@RunWith(RobolectricTestRunner.class)
public class NativeCrashDumpUploadServiceTest {
    private final File server = new File(System.getProperty("java.io.tmpdir"), "crash-server");
    private final File dumps = AppDirectories.getCrashDumpDirectory(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws IOException {
        // The temp directory and the singleton's event list outlive a single test, so both are
        // reset first.
        FileUtils.deleteDirectory(server);
        EventLogger.getInstance().events.clear();
    }

    private File file(String name, String text, long modified) throws IOException {
        File file = new File(dumps, name);
        FileUtils.writeStringToFile(file, text, "UTF-8");
        // The modification time decides which dump is the newest, so every file gets an explicit
        // one.
        file.setLastModified(modified);
        return file;
    }

    private long[] run(Intent intent) {
        // After create() sets the service up, onHandleIntent is called directly, so the work runs
        // synchronously inside the test.
        NativeCrashDumpUploadService service =
                Robolectric.buildIntentService(NativeCrashDumpUploadService.class, intent).create().get();
        service.onHandleIntent(intent);
        // One number per logged event, in order, so a test can assert both how many events there
        // were and each event's count.
        return EventLogger.getInstance().events.stream().mapToLong(event -> event.count).toArray();
    }

    @Test
    public void sendsNewestDumpOnceAndClearsTheRest() throws IOException {
        // A file in the separate minidumps directory, which the run is expected to delete as well.
        File leftover = new File(RuntimeEnvironment.getApplication().getDir("minidumps", Context.MODE_PRIVATE), "old");
        leftover.createNewFile();
        File a = file("a.dmp", "a", 1_000_000L);
        File b = file("b.dmp", "b", 2_000_000L);
        File c = file("c.dmp", "newest", 3_000_000L);
        File other = file("notes.txt", "keep", 4_000_000L);

        // Two events are expected, with counts 2 then 1, matching the two older dumps and the
        // single newest one. The second event is checked as a native crash with status 0.
        assertArrayEquals(new long[] {2, 1}, run(new Intent()));
        NativeCrashEvent event = EventLogger.getInstance().events.get(1);
        assertEquals("native", event.crashType);
        assertEquals(0, event.status);
        assertFalse(leftover.exists() || a.exists() || b.exists() || c.exists());
        // The local compressed copy is gone after upload. Only the server copy remains, and it
        // decompresses to the newest dump's text.
        assertFalse(new File(dumps, "c.dmp.gz").exists());
        // A file without the .dmp suffix is left untouched.
        assertTrue(other.exists());
        try (InputStream in = new GZIPInputStream(new FileInputStream(new File(server, "c.dmp.gz")))) {
            assertEquals("newest", new String(in.readAllBytes(), "UTF-8"));
        }
    }

    @Test
    public void versionChangeDiscardsNewestWithoutSending() throws IOException {
        File a = file("a.dmp", "a", 1_000_000L);
        File b = file("b.dmp", "b", 2_000_000L);
        File c = file("c.dmp", "newest", 3_000_000L);

        // The event counts match an ordinary run, but with app_version_changed nothing is
        // uploaded, so the server directory is never created.
        assertArrayEquals(new long[] {2, 1}, run(new Intent().putExtra("app_version_changed", true)));
        assertFalse(a.exists() || b.exists() || c.exists());
        assertFalse(server.exists());
    }

    @Test
    public void emptyDumpStopsAfterCompress() throws IOException {
        File empty = file("empty.dmp", "", 1_000_000L);

        // An empty dump logs no event and is not deleted. The last log line under the app's tag
        // records the exit at the compress step.
        assertArrayEquals(new long[0], run(new Intent()));
        assertTrue(empty.exists());
        assertFalse(server.exists());
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("minerix");
        assertEquals("NativeCrashDumpUpload/compress/empty; exit", logs.get(logs.size() - 1).msg);
    }

    @Test
    public void noDumpsNoEvent() throws IOException {
        // Neither an empty directory nor one that holds only a non-dump file produces an event.
        assertArrayEquals(new long[0], run(new Intent()));
        file("notes.txt", "keep", 1_000_000L);
        assertArrayEquals(new long[0], run(new Intent()));
    }
}
