/*
 * Stand-in for the licensing client library's policy. It keeps no licence response: the
 * stand-in checker always refuses.
 */
package com.a.a.a.a;

import android.content.Context;

public class t {
    public t(Context context, a_2 obfuscator) {
    }
}
