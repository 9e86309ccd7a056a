/*
 * Serves an AppBrain interstitial through MoPub's custom interstitial event. loadInterstitial
 * stores the context and a builder, routes AppBrain's events to MoPub's listener, and preloads the
 * ad. showInterstitial later shows that preloaded builder with the same stored context, so a load
 * has to come before a show. onInvalidate drops the builder, after which nothing can be shown.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.text.TextUtils;

import com.appbrain.AdId;
import com.appbrain.InterstitialBuilder;
import com.appbrain.InterstitialListener;
import com.appbrain.KeepClass;
import com.mopub.mobileads.CustomEventInterstitial;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class MoPubInterstitial extends CustomEventInterstitial implements KeepClass {

    /**
     * Kept from the load call because showInterstitial takes no arguments but the builder needs a
     * context to show.
     */
    private Context context;
    private InterstitialBuilder builder;

    @Override
    protected void loadInterstitial(final Context context, final CustomEventInterstitialListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras) {
        this.context = context;
        this.builder = InterstitialBuilder.create()
                .setAnalyticsString("mopub_int")
                .setListener(new InterstitialListener() {
                    @Override
                    public void onPresented() {
                        listener.onInterstitialShown();
                    }

                    @Override
                    public void onDismissed(boolean clicked) {
                        // The clicked flag is not passed on; MoPub sees the same dismissal whether
                        // or not the ad was clicked.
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
                        // Only AppBrain's NO_FILL maps to a network no-fill; every other load
                        // error reaches MoPub as an internal error.
                        listener.onInterstitialFailed(error == InterstitialError.NO_FILL ? 
                            MoPubErrorCode.NETWORK_NO_FILL :
                            MoPubErrorCode.INTERNAL_ERROR);
                    }
                });
        if (serverExtras != null && !TextUtils.isEmpty(serverExtras.get("adid"))) {
            builder.setAdId(AdId.parse(serverExtras.get("adid")));
        }
        builder.preload(context);
    }

    @Override
    protected void showInterstitial() {
        // Any Throwable from show is printed and swallowed, including the one thrown when the
        // builder is null before a load or after onInvalidate.
        try {
            builder.show(context);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    protected void onInvalidate() {
        // Only the builder is released; the stored context stays until the next load overwrites
        // it.
        builder = null;
    }
}
