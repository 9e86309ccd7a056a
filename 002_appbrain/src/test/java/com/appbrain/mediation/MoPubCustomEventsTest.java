/*
 * Loads the MoPub-facing custom events with recording listeners and null extras, then checks what
 * they reported. The banner test takes the View passed to onBannerLoaded and checks that it is a
 * full-width, wrap-content AppBrainBanner. The interstitial test checks the exact sequence of
 * calls through one show.
 */
package com.appbrain.mediation;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.appbrain.AppBrainBanner;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** MoPubBanner and MoPubInterstitial, as the com.mopub.mobileads SDK loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MoPubCustomEventsTest {
  private final CallRecorder recorder = new CallRecorder(false);

  @Test
  public void bannerLoadsFullWidthAppBrainBanner() {
    new MoPubBanner().loadBanner(RuntimeEnvironment.getApplication(),
        recorder.as(CustomEventBannerListener.class), null, null);
    assertEquals(1, recorder.calls.size());
    assertTrue(recorder.calls.get(0).startsWith("onBannerLoaded("));
    View banner = (View) recorder.args.get(0)[0];
    assertTrue(banner instanceof AppBrainBanner);
    assertEquals(MATCH_PARENT, banner.getLayoutParams().width);
    assertEquals(WRAP_CONTENT, banner.getLayoutParams().height);
  }

  @Test
  public void interstitialReportsLoadedAtOnceThenAgainWhenShown() {
    MoPubInterstitial interstitial = new MoPubInterstitial();
    interstitial.loadInterstitial(RuntimeEnvironment.getApplication(),
        recorder.as(CustomEventInterstitialListener.class), null, null);
    assertEquals(asList("onInterstitialLoaded()"), recorder.calls);
    interstitial.showInterstitial();
    // The show reports onInterstitialLoaded a second time before shown and dismissed. This fits
    // the stub AdService, which signals loaded, presented and dismissed within one call.
    assertEquals(asList("onInterstitialLoaded()", "onInterstitialLoaded()",
        "onInterstitialShown()", "onInterstitialDismissed()"), recorder.calls);
  }
}
