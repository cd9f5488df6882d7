/*
 * Stand-in for Play services' Task: already complete when made, with either a result or an
 * exception; success listeners are called on the main looper.
 */
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Has no failure or completion listeners, unlike Play services' Task.
 */
public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        if (exception != null) {
            if (exceptionType.isInstance(exception)) {
                throw exceptionType.cast(exception);
            }
            // Google's wraps it in RuntimeExecutionException.
            throw new RuntimeException(exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(result);
                }
            });
        }
        return this;
    }
}
