/*
 * Converts MoPub error codes into AppBrain's two mediation outcomes for the adapters in this
 * package.
 */
package com.appbrain.mopub;

import com.appbrain.data.mediation.MediationError;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.EnumSet;
import java.util.Set;

/**
 * Maps MoPubErrorCodes to {@link MediationError} instances
 */
public final class ErrorMapper {
  private static final Set<MoPubErrorCode> noFillCodes = EnumSet.of(
      MoPubErrorCode.NO_FILL,
      MoPubErrorCode.NETWORK_NO_FILL);

  /**
   * For example, NETWORK_NO_FILL gives NO_FILL, while INTERNAL_ERROR or a null code
   * (EnumSet.contains returns false) gives ERROR.
   */
  public static MediationError mapError(MoPubErrorCode code) {
    if (noFillCodes.contains(code)) {
      return MediationError.NO_FILL;
    }
    return MediationError.ERROR;
  }
}
