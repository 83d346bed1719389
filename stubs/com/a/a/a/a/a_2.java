/*
 * Stand-in for the licensing client library's obfuscator. The stand-in checker never stores or
 * reads a licence response, so nothing is kept.
 */
package com.a.a.a.a;

public class a_2 {
    public a_2(byte[] salt, String packageName, String deviceId) {
    }
}
