package com.google.gson.internal;

/**
 * The major version of the running Java, read once.
 */
public final class g {
    public static final int a = JavaVersion.getMajorJavaVersion();

    private g() {
    }
}
