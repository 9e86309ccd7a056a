/*
 * Tests the AppBrain-facing adapters and ErrorMapper under Robolectric at xhdpi. The banner
 * adapter returns a Banner, or null for bad config, and requests an ad only when load() is called.
 * The interstitial adapter reports through one CallRecorder, and the tests check that a finished
 * ad, whether dismissed or failed with no fill, frees the adapter for a new request. The stub
 * MoPub classes load at once for a non-empty adUnitId and fail with NO_FILL for an empty one.
 */
package com.appbrain.mopub;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.appbrain.data.mediation.MediationError;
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

/** The two adapters, as the com.appbrain SDK loads them, and ErrorMapper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class MoPubAdaptersTest {
  private static final String CONFIG = "{\"adUnitId\": \"u\"}";
  /**
   * Valid JSON whose empty id makes the stub MoPub classes fail with NO_FILL.
   */
  private static final String EMPTY_AD_UNIT_CONFIG = "{\"adUnitId\": \"\"}";

  private final CallRecorder recorder = new CallRecorder(false);
  private final MoPubAppBrainInterstitialAdapter interstitial =
      new MoPubAppBrainInterstitialAdapter();

  private AppBrainBannerAdapter.Banner createBanner(String config) {
    return new MoPubAppBrainBannerAdapter().createBanner(RuntimeEnvironment.getApplication(),
        config, recorder.as(AppBrainBannerAdapter.BannerCallback.class));
  }

  private void requestInterstitial(Context context, String config) {
    interstitial.requestInterstitialAd(context, config,
        recorder.as(AppBrainInterstitialAdapter.InterstitialCallback.class));
  }

  private static Activity activity() {
    return Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void bannerIsFullWidthFiftyDpHighAndLoadsOnLoad() {
    AppBrainBannerAdapter.Banner banner = createBanner(CONFIG);
    View view = banner.getView();
    assertTrue(view instanceof MoPubView);
    assertEquals(MATCH_PARENT, view.getLayoutParams().width);
    // 50 dp times the xhdpi density of 2 gives 100 pixels.
    assertEquals(100, view.getLayoutParams().height);
    // Creating the Banner must not start a request, so no callback has been recorded yet.
    assertTrue(recorder.calls.isEmpty());
    banner.load();
    assertEquals(asList("onAdLoaded()"), recorder.calls);
  }

  @Test
  public void bannerWithEmptyAdUnitIdFailsWithNoFill() {
    createBanner(EMPTY_AD_UNIT_CONFIG).load();
    assertEquals(asList("onAdFailed(NO_FILL)"), recorder.calls);
  }

  @Test
  public void bannerWithBadConfigIsNullWithNoCallback() {
    // Unparseable text and JSON without adUnitId are both rejected at creation with null, before
    // any callback could fire.
    assertNull(createBanner("not json"));
    assertNull(createBanner("{}"));
    assertTrue(recorder.calls.isEmpty());
  }

  @Test
  public void interstitialShowsOnceThenLoadsAgainAfterDismissal() {
    requestInterstitial(activity(), CONFIG);
    assertEquals(asList("onAdLoaded()"), recorder.calls);
    assertTrue(interstitial.showInterstitial());
    assertEquals(asList("onAdLoaded()", "onAdShown()", "onAdDismissed()"), recorder.calls);
    assertFalse(interstitial.showInterstitial());
    // No onDestroy is called here: after the dismissal, a new request on the same adapter is
    // expected to load and be recorded as the fourth call.
    requestInterstitial(activity(), CONFIG);
    assertEquals("onAdLoaded()", recorder.calls.get(3));
  }

  @Test
  public void interstitialNoFillFreesAdapterForNewRequest() {
    requestInterstitial(activity(), EMPTY_AD_UNIT_CONFIG);
    // The NO_FILL failure by itself must free the adapter, so this second request loads without an
    // onDestroy first.
    requestInterstitial(activity(), CONFIG);
    assertEquals(asList("onAdFailed(NO_FILL)", "onAdLoaded()"), recorder.calls);
  }

  @Test
  public void interstitialFailsWithErrorWithoutActivityOrAdUnitId() {
    // An application Context instead of an Activity is expected to fail with ERROR, and so is
    // config without adUnitId.
    requestInterstitial(RuntimeEnvironment.getApplication(), CONFIG);
    requestInterstitial(activity(), "{}");
    assertEquals(asList("onAdFailed(ERROR)", "onAdFailed(ERROR)"), recorder.calls);
  }

  @Test
  public void errorMapperMapsNoFillCodesToNoFillAndOthersAndNullToError() {
    assertEquals(MediationError.NO_FILL, ErrorMapper.mapError(MoPubErrorCode.NO_FILL));
    assertEquals(MediationError.NO_FILL, ErrorMapper.mapError(MoPubErrorCode.NETWORK_NO_FILL));
    assertEquals(MediationError.ERROR, ErrorMapper.mapError(MoPubErrorCode.INTERNAL_ERROR));
    // A null code is expected to map to ERROR rather than throw.
    assertEquals(MediationError.ERROR, ErrorMapper.mapError(null));
  }
}
