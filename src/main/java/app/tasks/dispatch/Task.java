package app.tasks.dispatch;

/**
 * A unit of work that ends either completed or failed with an exception, and may be cancelled.
 */
public class Task<TResult> {
    public boolean cancelled;

    public Exception exception;

    /**
     * True unless the task failed.
     */
    public boolean isSuccessful() {
        return exception == null;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * Marks the task as failed with the given exception.
     */
    public void fail(Exception e) {
        this.exception = e;
    }
}
