package app.tasks.dispatch;

import app.tasks.internal.ErrorForwarder;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

public class ResultNotifierTest {
    /** The work the notifier hands its executor, run only when the test says so. */
    public final List<Runnable> queued = new ArrayList<>();
    public final Task<String> target = new Task<>();
    public final ResultNotifier<String> notifier = new ResultNotifier<>(queued::add, new ErrorForwarder(target));

    public static Task<String> failed(Exception e) {
        Task<String> task = new Task<>();
        task.fail(e);
        return task;
    }

    /** A failed task's exception reaches the forwarder's target, on the executor only. */
    @Test
    public void failureReachesTheTargetOnTheExecutor() {
        Exception e = new IllegalStateException("boom");
        notifier.onComplete(failed(e));
        assertNull(target.getException());
        assertEquals(1, queued.size());
        queued.get(0).run();
        assertSame(e, target.getException());
    }

    /** A success or a cancelled failure queues nothing; a forwarder cleared before the work runs gets nothing. */
    @Test
    public void successCancelledOrClearedForwarderDeliversNothing() {
        notifier.onComplete(new Task<>());
        Task<String> cancelled = failed(new Exception("cancelled"));
        cancelled.cancelled = true;
        notifier.onComplete(cancelled);
        assertEquals(0, queued.size());

        notifier.onComplete(failed(new Exception("late")));
        notifier.listener = null;
        queued.get(0).run();
        assertNull(target.getException());
    }
}
