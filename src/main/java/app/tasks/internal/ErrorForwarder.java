package app.tasks.internal;

import app.tasks.dispatch.Task;

/**
 * Names the task that receives another task's failure.
 */
public final class ErrorForwarder {
    public final Task target;

    public ErrorForwarder(Task target) {
        this.target = target;
    }
}
