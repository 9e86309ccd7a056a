/*
 * Checks the MoPub-facing custom events under Robolectric by giving them proxy listeners and
 * reading what was recorded. The loadBanner helper requires exactly one onBannerLoaded call and
 * returns the view passed to it as an AppBrainBanner. The banner tests then inspect that view's
 * layout and ad id. The interstitial test follows the recorded sequence through load, show and
 * invalidate.
 */
package com.appbrain.mediation;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.appbrain.AppBrainBanner;
import com.mopub.mobileads.CustomEventBanner.CustomEventBannerListener;
import com.mopub.mobileads.CustomEventInterstitial.CustomEventInterstitialListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Map;

/** MoPubBanner and MoPubInterstitial, as the com.mopub.mobileads SDK loads them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MoPubCustomEventsTest {
    private static final Map<String, String> EXTRAS = Collections.singletonMap("adid", "x");

    private static AppBrainBanner loadBanner(Map<String, String> serverExtras) {
        CallRecorder recorder = new CallRecorder(false);
        new MoPubBanner().loadBanner(RuntimeEnvironment.getApplication(),
                recorder.as(CustomEventBannerListener.class), null, serverExtras);
        assertEquals(1, recorder.calls.size());
        assertTrue(recorder.calls.get(0).startsWith("onBannerLoaded("));
        // The first argument of the first call is the banner view; the cast fails the test if any
        // other View type was passed.
        return (AppBrainBanner) recorder.args.get(0)[0];
    }

    @Test
    public void bannerLoadsFullWidthWithAdIdFromServerExtras() {
        AppBrainBanner banner = loadBanner(EXTRAS);
        assertEquals(MATCH_PARENT, banner.getLayoutParams().width);
        assertEquals(WRAP_CONTENT, banner.getLayoutParams().height);
        assertEquals("x", banner.getAdId().toString());
    }

    @Test
    public void bannerWithEmptyOrMissingAdidKeepsDefaultAdId() {
        // An empty "adid" value and a null serverExtras map are both expected to leave getAdId
        // null, so no AdId is parsed from either.
        assertNull(loadBanner(Collections.singletonMap("adid", "")).getAdId());
        assertNull(loadBanner(null).getAdId());
    }

    @Test
    public void interstitialLoadsThenShowsAndAfterInvalidateShowsNothing() {
        CallRecorder recorder = new CallRecorder(false);
        MoPubInterstitial interstitial = new MoPubInterstitial();
        interstitial.loadInterstitial(RuntimeEnvironment.getApplication(),
                recorder.as(CustomEventInterstitialListener.class), null, EXTRAS);
        assertEquals(asList("onInterstitialLoaded()"), recorder.calls);
        interstitial.showInterstitial();
        // The stub SDK presents and dismisses a shown interstitial within one call, so shown and
        // dismissed follow each other at once.
        assertEquals(asList("onInterstitialLoaded()", "onInterstitialShown()",
                "onInterstitialDismissed()"), recorder.calls);

        interstitial.onInvalidate();
        interstitial.showInterstitial();
        // After onInvalidate, a show must add no call, so the list keeps the three calls recorded
        // before.
        assertEquals(3, recorder.calls.size());
    }
}
