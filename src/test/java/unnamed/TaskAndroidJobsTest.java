/*
 * Robolectric tests of camera, threading, lifecycle and job-service kinds, run through the dr and
 * rd helpers of TaskJobsTest. A SessionUpdater completes its completer on a result with sequence
 * id 1 but not 0, and kind 15 applies a thread priority and StrictMode policy around a runnable.
 * An entry map is cleared only on the main thread, and the job service finishes its job without
 * rescheduling.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static unnamed.TaskJobsTest.*;

import android.os.Process;
import android.os.StrictMode;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import java.util.concurrent.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.TotalCaptureResultBuilder;

@RunWith(RobolectricTestRunner.class)
public class TaskAndroidJobsTest {
    @Test
    public void sessionUpdateId() throws Exception {
        CaptureResultHub hub = new CaptureResultHub();
        SessionUpdater u = new SessionUpdater(hub);
        ResultCompleter c = completer(), bad = completer();
        // Kind 3 hands the completer to the updater, and capture results then reach the hub
        // through kind 6.
        dr(3, u, c);
        dr(6, hub, TotalCaptureResultBuilder.newBuilder().setSequenceId(0).build());
        assertFalse(c.future.isDone());
        dr(6, hub, TotalCaptureResultBuilder.newBuilder().setSequenceId(1).build());
        assertNull(c.future.get());
        // An updater with no hub fails its completer with NullPointerException instead of throwing
        // to the caller.
        dr(3, new SessionUpdater(null), bad);
        assertTrue(assertThrows(ExecutionException.class, bad.future::get).getCause() instanceof NullPointerException);
    }

    @Test
    public void threadSettings() {
        StrictMode.ThreadPolicy p = new StrictMode.ThreadPolicy.Builder().detectCustomSlowCalls().build();
        String[] seen = new String[1];
        // The runnable reads priority and policy while it runs, so it sees the settings that kind
        // 15 applied.
        dr(15, new ThreadSettings(10, p), (Runnable) () -> seen[0] =
                Process.getThreadPriority(Process.myTid()) + " " + StrictMode.getThreadPolicy());
        assertEquals("10 " + p, seen[0]);
    }

    @Test
    public void entriesClearedOnMain() {
        ComponentHolder h = new ComponentHolder();
        EntryMap m = new EntryMap();
        TrackedEntry e = new TrackedEntry();
        e.value = "v";
        m.put("k", e);
        h.entries = m;
        // On a pool thread kind 28 throws, wrapped in CompletionException, and leaves the entry
        // untouched; on the test's main thread it clears the value and marks the entry
        // invalidated.
        assertThrows(CompletionException.class, CompletableFuture.runAsync(() -> rd(28, h))::join);
        assertEquals("v", e.value);
        rd(28, h);
        assertNull(e.value);
        assertTrue(e.invalidated);
    }

    @Test
    public void jobFinished() {
        JobInfoSchedulerService s = Robolectric.setupService(JobInfoSchedulerService.class);
        // Kind 99 with null params marks the job finished, and the shadow records no reschedule
        // request.
        dr(99, s, null);
        assertTrue(shadowOf(s).getIsJobFinished());
        assertFalse(shadowOf(s).getIsRescheduleNeeded());
    }
}
