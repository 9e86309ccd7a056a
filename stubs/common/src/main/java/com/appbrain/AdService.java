/*
 * Stand-in for the com.appbrain SDK, with no ad server: an interstitial may be shown once the SDK
 * is initialized, and a shown one loads and is dismissed at once.
 */
package com.appbrain;

import android.content.Context;

public class AdService {
    public boolean shouldShowInterstitial(Context context) {
        return AppBrain.initialized;
    }

    public void showInterstitial(Context context, AdOptions options) {
        options.listener.onAdLoaded();
        options.listener.onPresented();
        options.listener.onDismissed(false);
    }
}
