/*
 * Stand-in for the licensing client library's obfuscator. It only holds what it was given: the
 * stand-in checker never stores or reads a licence response.
 */
package com.a.a.a.a;

public class a_2 {
    final byte[] salt;
    final String packageName;
    final String deviceId;

    public a_2(byte[] salt, String packageName, String deviceId) {
        this.salt = salt;
        this.packageName = packageName;
        this.deviceId = deviceId;
    }
}
