/*
 * Stand-in for the licensing client library's callback interface (the licence server can't be
 * had here). a: allow, b: don't allow, c: application error.
 */
package com.a.a.a.a;

public interface m {
    void a(int code);

    void b(int code);

    void c(int code);
}
