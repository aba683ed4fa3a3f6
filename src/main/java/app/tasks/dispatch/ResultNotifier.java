/*
 * TaskListener that, when a task finishes without success and without cancellation, queues a
 * NotifyTask on its executor to forward the exception to the ErrorForwarder.
 */
package app.tasks.dispatch;

import app.tasks.internal.ErrorForwarder;

import java.util.concurrent.Executor;

public final class ResultNotifier<TResult> implements TaskListener<TResult> {
    public final Object lock = new Object();

    public final Executor executor;

    public ErrorForwarder listener;

    public ResultNotifier(Executor executor, ErrorForwarder listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            return;
        }
        if (task.cancelled) {
            return;
        }
        // The listener is checked under lock here and again inside NotifyTask, because it may
        // become null between the two checks.
        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new NotifyTask(this, task));
    }
}
