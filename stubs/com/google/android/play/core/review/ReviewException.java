// Stand-in for the Play client's review failure.
package com.google.android.play.core.review;

import com.google.android.gms.common.api.Status;

public final class ReviewException extends Exception {
    public final int errorCode;

    public ReviewException(Status status) {
        super(status.message);
        this.errorCode = status.code;
    }
}
