/* Stand-in for the com.appbrain SDK. */
package com.appbrain.util;

public final class Assertions {
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
