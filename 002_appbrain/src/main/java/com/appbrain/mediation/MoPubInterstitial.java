/*
 * Lets MoPub mediation show the AppBrain interstitial. loadInterstitial does no network fetch: it
 * asks AppBrain whether an interstitial should be shown and reports loaded or no fill at once.
 * showInterstitial then displays it and relays its events to the listener stored during loading.
 */
package com.appbrain.mediation;

import android.content.Context;

import com.appbrain.AdOptions;
import com.appbrain.AppBrain;
import com.appbrain.InterstitialListener;
import com.appbrain.KeepClass;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/** MoPub custom interstitial that shows the AppBrain interstitial */
public class MoPubInterstitial extends CustomEventInterstitial implements KeepClass {

  /**
   * Stored only when loading succeeded, so showInterstitial relies on a successful
   * loadInterstitial having run first.
   */
  Context context;
  CustomEventInterstitialListener listener;

  @Override
  protected void loadInterstitial(Context context, CustomEventInterstitialListener listener,
      Map<String, Object> localExtras, Map<String, String> serverExtras) {
    // AppBrain is initialised before its ads are queried, because shouldShowInterstitial needs an
    // initialised app.
    AppBrain.initApp(context);
    if (AppBrain.getAds().shouldShowInterstitial(context)) {
      this.context = context;
      this.listener = listener;
      listener.onInterstitialLoaded();
    } else {
      listener.onInterstitialFailed(MoPubErrorCode.NETWORK_NO_FILL);
    }
  }

  @Override
  protected void showInterstitial() {
    // Any Throwable from building options or showing is printed and swallowed, so MoPub receives
    // no failure callback in that case.
    try {
      AdOptions options = new AdOptions();
      options.setListener(new InterstitialListener() {
        @Override
        public void onPresented() {
          listener.onInterstitialShown();
        }

        @Override
        public void onDismissed(boolean userInitiated) {
          listener.onInterstitialDismissed();
        }

        @Override
        public void onClick() {
          listener.onInterstitialClicked();
        }

        @Override
        public void onAdLoaded() {
          listener.onInterstitialLoaded();
        }

        @Override
        public void onAdFailedToLoad(InterstitialError error) {
          // NO_FILL maps to NETWORK_NO_FILL; any other error, including null, becomes
          // INTERNAL_ERROR.
          listener.onInterstitialFailed(error == InterstitialError.NO_FILL
              ? MoPubErrorCode.NETWORK_NO_FILL : MoPubErrorCode.INTERNAL_ERROR);
        }
      });
      // Tags the request with a fixed string for AppBrain's analytics.
      options.setAnalyticsString("mopub_int");
      AppBrain.getAds().showInterstitial(context, options);
    } catch (Throwable e) {
      e.printStackTrace();
    }
  }

  @Override
  protected void onInvalidate() {
  }
}
