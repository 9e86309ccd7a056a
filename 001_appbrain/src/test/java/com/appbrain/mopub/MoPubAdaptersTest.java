/*
 * Tests the AppBrain-facing adapters, which drive the stub MoPubView and MoPubInterstitial, and
 * also tests MoPubErrorMapper. JUnit makes a new instance for each test, so each test gets fresh
 * adapters and one non-printing CallRecorder whose proxy callbacks record every report. Config is
 * JSON text carrying an adUnitId. The stubs load at once for a non-empty id and fail with NO_FILL
 * for an empty one, so outcomes can be read from recorder.calls as soon as each call returns.
 */
package com.appbrain.mopub;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appbrain.error.MediationError;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.mediation.AppBrainInterstitialAdapter;
import com.appbrain.mediation.CallRecorder;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The two adapters, as the com.appbrain SDK loads them, and MoPubErrorMapper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MoPubAdaptersTest {
    /**
     * The adUnitId "u" is non-empty, so the stub MoPub classes load it at once.
     */
    private static final String CONFIG = "{\"adUnitId\": \"u\"}";

    private final CallRecorder recorder = new CallRecorder(false);
    private final MoPubAppBrainBannerAdapter banner = new MoPubAppBrainBannerAdapter();
    private final MoPubAppBrainInterstitialAdapter interstitial =
            new MoPubAppBrainInterstitialAdapter();

    private boolean loadBanner(String config) {
        return banner.loadBanner(RuntimeEnvironment.getApplication(), config,
                recorder.as(AppBrainBannerAdapter.Callback.class));
    }

    private void requestInterstitial(Context context, String config) {
        interstitial.requestInterstitialAd(context, config,
                recorder.as(AppBrainInterstitialAdapter.Callback.class));
    }

    /**
     * A set-up Activity is used because the interstitial adapter is expected to fail with ERROR
     * when it gets only the application Context.
     */
    private static Activity activity() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void bannerLoadsFullWidthFiftyDpHigh() {
        assertTrue(loadBanner(CONFIG));
        View view = banner.getView();
        assertTrue(view instanceof MoPubView);
        assertEquals(MATCH_PARENT, view.getLayoutParams().width);
        // 50 dp at the xhdpi density of 2, set by @Config, gives 100 pixels.
        assertEquals(100, view.getLayoutParams().height);
        assertEquals(asList("onAdLoaded()"), recorder.calls);
    }

    @Test
    public void bannerWithEmptyAdUnitIdFailsWithNoFill() {
        // An empty adUnitId still counts as valid config, so loadBanner returns true. The stub
        // MoPubView then fails with NO_FILL, which is reported as onAdFailed(NO_FILL).
        assertTrue(loadBanner("{\"adUnitId\": \"\"}"));
        assertEquals(asList("onAdFailed(NO_FILL)"), recorder.calls);
    }

    @Test
    public void bannerWithBadConfigReturnsFalseWithNoCallbackAndNoView() {
        assertFalse(loadBanner("not json"));
        // Unparseable text and JSON without adUnitId both make loadBanner return false before any
        // callback fires or any view is made.
        assertFalse(loadBanner("{}"));
        assertTrue(recorder.calls.isEmpty());
        assertNull(banner.getView());
    }

    @Test
    public void interstitialLoadsThenShowsOnce() {
        requestInterstitial(activity(), CONFIG);
        assertEquals(asList("onAdLoaded()"), recorder.calls);
        assertTrue(interstitial.showInterstitial());
        assertEquals(asList("onAdLoaded()", "onAdOpened()", "onAdClosed()"), recorder.calls);
        // The stub MoPubInterstitial clears its ready flag on show, so a second show is expected
        // to return false.
        assertFalse(interstitial.showInterstitial());
    }

    @Test
    public void interstitialFailsWithErrorWithoutActivityOrAdUnitId() {
        requestInterstitial(RuntimeEnvironment.getApplication(), CONFIG);
        requestInterstitial(activity(), "{}");
        assertEquals(asList("onAdFailed(ERROR)", "onAdFailed(ERROR)"), recorder.calls);
    }

    @Test
    public void newInterstitialRequestNeedsOnDestroyFirst() {
        requestInterstitial(activity(), CONFIG);
        // A second request before onDestroy is expected to throw AssertionError, which is what the
        // SDK assertion helpers throw on a failed check.
        assertThrows(AssertionError.class, () -> requestInterstitial(activity(), CONFIG));
        interstitial.onDestroy();
        requestInterstitial(activity(), CONFIG);
        assertEquals(asList("onAdLoaded()", "onAdLoaded()"), recorder.calls);
    }

    @Test
    public void errorMapperMapsNoFillCodesToNoFillAndOthersToError() {
        assertEquals(MediationError.NO_FILL,
                MoPubErrorMapper.toAppBrainError(MoPubErrorCode.NO_FILL));
        // NETWORK_NO_FILL also counts as no fill; other codes, tested here with INTERNAL_ERROR,
        // map to ERROR.
        assertEquals(MediationError.NO_FILL,
                MoPubErrorMapper.toAppBrainError(MoPubErrorCode.NETWORK_NO_FILL));
        assertEquals(MediationError.ERROR,
                MoPubErrorMapper.toAppBrainError(MoPubErrorCode.INTERNAL_ERROR));
    }
}
