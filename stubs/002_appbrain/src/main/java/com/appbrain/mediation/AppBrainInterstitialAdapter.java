/* Stand-in for the com.appbrain SDK, as part 002 knows it: the interstitial adapter it loads. */
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.data.mediation.MediationError;

public interface AppBrainInterstitialAdapter {
  void requestInterstitialAd(Context context, String config, InterstitialCallback callback);

  boolean showInterstitial();

  void onDestroy();

  interface InterstitialCallback {
    void onAdLoaded();

    void onAdFailed(MediationError error);

    void onAdShown();

    void onAdClicked();

    void onAdDismissed();
  }
}
