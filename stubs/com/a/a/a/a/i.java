/*
 * Stand-in for the licensing client library's checker. The licence server can't be had here, so
 * every check is refused: the callback's b is called, never a. No key, flag or setting changes
 * that.
 */
package com.a.a.a.a;

import android.content.Context;

public class i {
    /** The reason handed to the callback's b. */
    public static final int NOT_LICENSED = 1;

    public i(Context context, t policy, String publicKey) {
    }

    /** Starts a check: the answer is always a refusal. */
    public void a(m callback) {
        // This stub calls back before returning, whereas the library's checker usually answers
        // later, once the licence server replies.
        callback.b(NOT_LICENSED);
    }

    /** Ends the checker; the stand-in holds no connection to close. */
    public void a() {
    }
}
