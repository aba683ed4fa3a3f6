/*
 * Runnable queued by ResultNotifier that reads the current listener under the notifier's lock and
 * passes the task's exception to that listener's target.
 */
package app.tasks.dispatch;

public final class NotifyTask implements Runnable {
    public NotifyTask(ResultNotifier notifier, Task task) {
        this.notifier = notifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (notifier.lock) {
            // The listener may be set to null between queuing and running, so it is checked again
            // here.
            if (notifier.listener != null) {
                notifier.listener.target.fail(task.getException());
            }
        }
    }

    public final ResultNotifier notifier;

    public final Task task;

}
