// Stand-in for the Play services error of a task completed twice.
package com.google.android.gms.tasks;

public final class DuplicateTaskCompletionException extends IllegalStateException {
    public static final int a = 0;

    public DuplicateTaskCompletionException(String message, Throwable cause) {
        super(message, cause);
    }
}
