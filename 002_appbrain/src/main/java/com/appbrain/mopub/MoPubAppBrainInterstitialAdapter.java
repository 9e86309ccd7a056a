/*
 * Runs a MoPub interstitial for AppBrain mediation. requestInterstitialAd checks that the context
 * is an Activity, reads the ad unit from JSON, creates and loads one MoPubInterstitial, and
 * forwards its events. showInterstitial displays it once ready. The single interstitial field is
 * shared by all methods and cleared on failure, dismissal or onDestroy.
 */
package com.appbrain.mopub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.data.mediation.MediationError;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.appbrain.util.Assertions;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {
  private static final String tag = MoPubAppBrainInterstitialAdapter.class.getSimpleName();

  /**
   * At most one instance lives at a time; it is null before a request and after it is destroyed.
   */
  private MoPubInterstitial interstitial;

  public void requestInterstitialAd(Context context, String adConfig,
      final InterstitialCallback listener) {
    // MoPubInterstitial is constructed with an Activity, so any other Context fails at once with
    // ERROR.
    if (!(context instanceof Activity)) {
      Log.println(Log.ERROR, "AppBrain",
          "The MoPub interstitial only works if the Context is an Activity");
      listener.onAdFailed(MediationError.ERROR);
      return;
    }

    Activity activity = (Activity) context;
    final String adUnitId;
    try {
      JSONObject config = new JSONObject(adConfig);
      adUnitId = config.getString("adUnitId");
    } catch (JSONException e) {
      listener.onAdFailed(MediationError.ERROR);
      return;
    }

    // A second request is only expected after the previous interstitial was destroyed and the
    // field set back to null.
    Assertions.check(interstitial == null, "Interstitial should be null here");
    interstitial = new MoPubInterstitial(activity, adUnitId);
    interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

      @Override
      public void onInterstitialLoaded(MoPubInterstitial i) {
        listener.onAdLoaded();
      }

      @Override
      public void onInterstitialFailed(MoPubInterstitial i, MoPubErrorCode errorCode) {
        // The field is cleared before the listener runs, so a new request made from inside the
        // callback passes the null assertion.
        destroyInterstitial();
        MediationError error = ErrorMapper.mapError(errorCode);
        listener.onAdFailed(error);
      }

      @Override
      public void onInterstitialShown(MoPubInterstitial i) {
        listener.onAdShown();
      }

      @Override
      public void onInterstitialClicked(MoPubInterstitial i) {
        listener.onAdClicked();
      }

      @Override
      public void onInterstitialDismissed(MoPubInterstitial i) {
        // The same reason applies here: a dismissed ad is destroyed first, so the adapter can
        // request again from inside onAdDismissed.
        destroyInterstitial();
        listener.onAdDismissed();
      }
    });

    interstitial.load();
  }

  /**
   * Returns false without showing if no request succeeded yet or MoPub has not finished loading.
   */
  public boolean showInterstitial() {
    if (interstitial != null && interstitial.isReady()) {
      interstitial.show();
      return true;
    }
    return false;
  }

  public void onDestroy() {
    destroyInterstitial();
  }

  /**
   * Safe to call repeatedly: later calls find the field null and do nothing.
   */
  private void destroyInterstitial() {
    if (interstitial != null) {
      interstitial.destroy();
      interstitial = null;
    }
  }
}
