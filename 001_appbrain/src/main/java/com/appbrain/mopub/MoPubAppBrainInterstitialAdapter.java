/*
 * Lets AppBrain mediation show a MoPub interstitial. requestInterstitialAd checks that it was
 * given an Activity, reads the ad unit id, creates a single MoPubInterstitial, maps its events to
 * AppBrain's callback, and starts loading. showInterstitial shows the ad only once MoPub reports
 * it ready. onDestroy destroys the ad and clears the field so a later request can create a new
 * one. Problems before loading are reported through onAdFailed with a generic error, since the
 * method returns nothing.
 */
package com.appbrain.mopub;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.appbrain.error.MediationError;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.appbrain.util.AssertUtil;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAppBrainInterstitialAdapter implements AppBrainInterstitialAdapter {

    private static final String simpleName = MoPubAppBrainInterstitialAdapter.class.getSimpleName();
    private MoPubInterstitial interstitial;

    @Override
    public void requestInterstitialAd(Context context, String config, final Callback listener) {
        // MoPubInterstitial is built from an Activity. Any other Context, such as an application
        // context, fails at once and nothing is created.
        if (!(context instanceof Activity)) {
            Log.println(Log.ERROR, "AppBrain", "The MoPub interstitial only works if the Context is an Activity");
            listener.onAdFailed(MediationError.ERROR);
            return;
        }
        Activity activity = (Activity) context;
        String adUnitId;
        try {
            // A config that is not JSON or has no string "adUnitId" fails the same way, before any
            // interstitial is created.
            adUnitId = new JSONObject(config).getString("adUnitId");
        } catch (JSONException e) {
            listener.onAdFailed(MediationError.ERROR);
            return;
        }

        // The field holds at most one interstitial, so a second request without onDestroy in
        // between trips this assertion.
        AssertUtil.assertTrue(interstitial == null, "Interstitial should be null here");
        interstitial = new MoPubInterstitial(activity, adUnitId);
        interstitial.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {

            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                listener.onAdLoaded();
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                listener.onAdClosed();
            }

            @Override
            public void onInterstitialClicked(MoPubInterstitial interstitial) {
                listener.onAdClicked();
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode error) {
                // NO_FILL and NETWORK_NO_FILL become AppBrain's no-fill; every other MoPub code
                // becomes a generic error.
                listener.onAdFailed(MoPubErrorMapper.toAppBrainError(error));
            }

            @Override
            public void onInterstitialShown(MoPubInterstitial interstitial) {
                listener.onAdOpened();
            }
        });
        interstitial.load();
    }

    @Override
    public boolean showInterstitial() {
        // Returns false when no request was made, after onDestroy, or while the ad is still
        // loading, so the caller can try again later.
        if (interstitial != null && interstitial.isReady()) {
            interstitial.show();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        if (interstitial != null) {
            interstitial.destroy();
            // Clearing the field after destroy lets the assertion in the next request pass.
            interstitial = null;
        }
    }
}
