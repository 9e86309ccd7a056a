/* Stand-in for the com.appbrain SDK. */
package com.appbrain.data.mediation;

public enum MediationError {
    NO_FILL, ERROR
}
