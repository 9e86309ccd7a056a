/* Stand-in for the com.appbrain SDK. */
package com.appbrain.util;

public final class AssertUtil {
    public static void assertTrue(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError(message);
        }
    }
}
