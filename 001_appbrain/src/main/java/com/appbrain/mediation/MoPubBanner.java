/*
 * Serves an AppBrain banner through MoPub's custom banner event. MoPub calls loadBanner, which
 * builds the AppBrain view, routes its click and request-result events to MoPub's listener, and
 * starts the request. MoPub gets the view only once AppBrain reports an ad, and a no-ad result
 * becomes a no-fill failure. Nothing is kept between calls, so invalidation has nothing to
 * release.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.appbrain.AdId;
import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.KeepClass;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

public class MoPubBanner extends CustomEventBanner implements KeepClass {

    @Override
    protected void loadBanner(final Context context, final CustomEventBannerListener listener,
            Map<String, Object> localExtras, final Map<String, String> serverExtras) {
        final AppBrainBanner banner = new AppBrainBanner(context);
        // Fills the parent's width and lets the ad content set the height.
        banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT));
        banner.setBannerListener(new BannerListener() {
            @Override
            public void onClick() {
                listener.onBannerClicked();
            }

            @Override
            public void onAdRequestDone(boolean adAvailable) {
                if (adAvailable) {
                    // The same view built above goes to MoPub for display, and only on success.
                    listener.onBannerLoaded(banner);
                } else {
                    listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
                }
            }
        });
        banner.setIsMediatedBanner(true, "mopub");
        // The ad id is optional: with no server extras or an empty "adid" value, the banner keeps
        // its default id.
        if (serverExtras != null && !TextUtils.isEmpty(serverExtras.get("adid"))) {
            banner.setAdId(AdId.parse(serverExtras.get("adid")));
        }
        // Runs last so the listener, mediation flag and ad id are all in place before any result
        // can arrive.
        banner.requestAd();
    }

    @Override
    protected void onInvalidate() {
    }
}
