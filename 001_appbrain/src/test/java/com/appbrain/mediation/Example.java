/*
 * Drives each class once and prints what happens, with no assertions. MoPubBanner and
 * MoPubInterstitial are loaded with recording listeners, as the MoPub SDK would do. Then the two
 * AppBrain-side adapters are loaded, shown and destroyed with recording callbacks. One printing
 * CallRecorder serves all four, so the output lists callbacks in call order under each section
 * header.
 */
package com.appbrain.mediation;

import android.app.Activity;
import android.content.Context;

import com.appbrain.mopub.MoPubAppBrainBannerAdapter;
import com.appbrain.mopub.MoPubAppBrainInterstitialAdapter;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.Map;

/** Starts part 001's four classes as their hosts do, printing each callback that reaches them. */
@RunWith(RobolectricTestRunner.class)
public class Example {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        CallRecorder recorder = new CallRecorder(true);
        // The ad id travels in serverExtras under "adid", and localExtras are passed as null.
        Map<String, String> serverExtras = Collections.singletonMap("adid", "example-ad-id");

        System.out.println("-- as the com.mopub.mobileads SDK: MoPubBanner, MoPubInterstitial");
        new MoPubBanner().loadBanner(context, recorder.as(CustomEventBannerListener.class), null,
                serverExtras);
        MoPubInterstitial interstitial = new MoPubInterstitial();
        interstitial.loadInterstitial(context, recorder.as(CustomEventInterstitialListener.class),
                null, serverExtras);
        // The show comes before onInvalidate, because MoPubCustomEventsTest expects a show after
        // it to report nothing.
        interstitial.showInterstitial();
        interstitial.onInvalidate();

        System.out.println("-- as the com.appbrain SDK: the two adapters");
        String config = "{\"adUnitId\": \"example-ad-unit\"}";
        MoPubAppBrainBannerAdapter banner = new MoPubAppBrainBannerAdapter();
        boolean loaded = banner.loadBanner(context, config,
                recorder.as(AppBrainBannerAdapter.Callback.class));
        System.out.println("loadBanner returned " + loaded);
        banner.onDestroy();
        MoPubAppBrainInterstitialAdapter adapter = new MoPubAppBrainInterstitialAdapter();
        // The interstitial adapter gets an Activity built through setup(), since MoPubAdaptersTest
        // expects an application Context to fail with ERROR.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        adapter.requestInterstitialAd(activity, config,
                recorder.as(AppBrainInterstitialAdapter.Callback.class));
        System.out.println("showInterstitial returned " + adapter.showInterstitial());
        adapter.onDestroy();
    }
}
