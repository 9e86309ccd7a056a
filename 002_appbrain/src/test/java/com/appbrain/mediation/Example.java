/*
 * Runs each class once with one printing CallRecorder and no assertions, so a reader can see which
 * callbacks each host would get and in what order. The MoPub-facing custom events get empty extras
 * maps. On the AppBrain side, the banner is created first and loaded separately, and the
 * interstitial adapter is requested, shown and destroyed.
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

/** Starts part 002's four classes as their hosts do, printing each callback that reaches them. */
@RunWith(RobolectricTestRunner.class)
public class Example {

  @Test
  public void run() {
    Context context = RuntimeEnvironment.getApplication();
    CallRecorder recorder = new CallRecorder(true);

    System.out.println("-- as the com.mopub.mobileads SDK: MoPubBanner, MoPubInterstitial");
    new MoPubBanner().loadBanner(context, recorder.as(CustomEventBannerListener.class),
        Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap());
    MoPubInterstitial interstitial = new MoPubInterstitial();
    interstitial.loadInterstitial(context, recorder.as(CustomEventInterstitialListener.class),
        Collections.<String, Object>emptyMap(), Collections.<String, String>emptyMap());
    interstitial.showInterstitial();
    interstitial.onInvalidate();

    System.out.println("-- as the com.appbrain SDK: the two adapters");
    String config = "{\"adUnitId\": \"example-ad-unit\"}";
    AppBrainBannerAdapter.Banner banner = new MoPubAppBrainBannerAdapter().createBanner(context,
        config, recorder.as(AppBrainBannerAdapter.BannerCallback.class));
    // createBanner only builds the view; no callback arrives until load, as MoPubAdaptersTest
    // checks.
    banner.load();
    banner.destroy();
    MoPubAppBrainInterstitialAdapter adapter = new MoPubAppBrainInterstitialAdapter();
    // A set-up Activity is used because an application Context is expected to make the request
    // fail with ERROR.
    adapter.requestInterstitialAd(Robolectric.buildActivity(Activity.class).setup().get(), config,
        recorder.as(AppBrainInterstitialAdapter.InterstitialCallback.class));
    System.out.println("showInterstitial returned " + adapter.showInterstitial());
    adapter.onDestroy();
  }
}
