package app.tasks.dispatch;

/**
 * Called when a task has finished.
 */
public interface TaskListener<TResult> {
    void onComplete(Task<TResult> task);
}
