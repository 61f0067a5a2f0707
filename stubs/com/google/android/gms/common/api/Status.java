// Stand-in for the Play services status: a message and a code.
package com.google.android.gms.common.api;

public final class Status {
    public final String message;
    public final int code;

    /**
     * The message comes first, unlike Play services' Status(int, String).
     */
    public Status(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
