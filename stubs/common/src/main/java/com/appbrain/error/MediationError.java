/* Stand-in for the com.appbrain SDK. */
package com.appbrain.error;

public enum MediationError {
    NO_FILL, ERROR
}
