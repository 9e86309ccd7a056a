/* Stand-in for the com.appbrain SDK: marks classes that the SDK loads by name. */
package com.appbrain;

public interface KeepClass {
}
