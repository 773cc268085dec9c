// Stand-in for Huawei Mobile Services (HMS Core, not served by Maven Central; see README): a task that is
// complete when made and calls each listener at once.
package com.huawei.hmf.tasks;

/**
 * Listeners run inside the add call here; HMS tasks complete asynchronously and call them later.
 */
public class Task<TResult> {
    private final TResult result;
    private final Exception exception;

    /**
     * @param exception null for a task that succeeded with result
     */
    public Task(TResult result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener) {
        if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
