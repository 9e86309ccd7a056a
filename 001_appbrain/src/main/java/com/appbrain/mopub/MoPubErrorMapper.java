package com.appbrain.mopub;

import com.appbrain.error.MediationError;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.EnumSet;
import java.util.Set;

/**
 * Converts MoPub error codes into AppBrain mediation errors.
 */
public final class MoPubErrorMapper {
    private static final Set<MoPubErrorCode> noFillCodes =
            EnumSet.of(MoPubErrorCode.NO_FILL, MoPubErrorCode.NETWORK_NO_FILL);

    // No-fill codes map to a no-fill error, every other code to a generic error.
    static MediationError toAppBrainError(MoPubErrorCode errorCode) {
        return noFillCodes.contains(errorCode) ? MediationError.NO_FILL : MediationError.ERROR;
    }
}
