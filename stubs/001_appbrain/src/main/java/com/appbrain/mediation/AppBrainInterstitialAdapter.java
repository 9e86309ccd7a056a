/* Stand-in for the com.appbrain SDK, as part 001 knows it: the interstitial adapter it loads. */
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.error.MediationError;

public interface AppBrainInterstitialAdapter {
    void requestInterstitialAd(Context context, String config, Callback callback);

    boolean showInterstitial();

    void onDestroy();

    interface Callback {
        void onAdLoaded();

        void onAdFailed(MediationError error);

        void onAdOpened();

        void onAdClicked();

        void onAdClosed();
    }
}
