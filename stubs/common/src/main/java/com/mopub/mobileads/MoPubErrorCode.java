/* Stand-in for the com.mopub.mobileads SDK: the error codes that the parts use. */
package com.mopub.mobileads;

public enum MoPubErrorCode {
    NO_FILL, NETWORK_NO_FILL, INTERNAL_ERROR
}
