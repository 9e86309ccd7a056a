/*
 * Stand-in for the com.appbrain SDK, with no ad server: every preload loads, and a shown
 * interstitial is dismissed at once.
 */
package com.appbrain;

import android.content.Context;

public final class InterstitialBuilder {
    private InterstitialListener listener;

    public static InterstitialBuilder create() {
        return new InterstitialBuilder();
    }

    public InterstitialBuilder setAnalyticsString(String analyticsString) {
        return this;
    }

    public InterstitialBuilder setListener(InterstitialListener listener) {
        this.listener = listener;
        return this;
    }

    public InterstitialBuilder setAdId(AdId adId) {
        return this;
    }

    public void preload(Context context) {
        listener.onAdLoaded();
    }

    public void show(Context context) {
        listener.onPresented();
        listener.onDismissed(false);
    }
}
