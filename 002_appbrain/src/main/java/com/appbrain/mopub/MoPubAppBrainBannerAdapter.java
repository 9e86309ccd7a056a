/*
 * Wraps a MoPubView as an AppBrain mediated banner. createBanner reads the ad unit from a JSON
 * config, sets up the view and forwards MoPub's banner events to the AppBrain callback. It returns
 * a Banner handle whose load and destroy drive the view.
 */
package com.appbrain.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.data.mediation.MediationError;
import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.util.DisplayUtil;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAppBrainBannerAdapter implements AppBrainBannerAdapter {
  private static final String tag = MoPubAppBrainBannerAdapter.class.getSimpleName();

  /**
   * Returns null instead of throwing when adConfig is not valid JSON or lacks a string "adUnitId";
   * a config such as {"adUnitId":"abc"} passes.
   */
  public Banner createBanner(Context context, String adConfig, final BannerCallback listener) {
    final String adUnitId;
    try {
      JSONObject config = new JSONObject(adConfig);
      adUnitId = config.getString("adUnitId");
    } catch (JSONException e) {
      return null;
    }

    final MoPubView view = new MoPubView(context);
    view.setAdUnitId(adUnitId);
    // Fills the parent's width, with a fixed height of 50 dp converted to pixels.
    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        DisplayUtil.dpToPx(50.0F)));
    view.setBannerAdListener(new MoPubView.BannerAdListener() {
      @Override
      public void onBannerLoaded(MoPubView banner) {
        listener.onAdLoaded();
      }

      @Override
      public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        MediationError error = ErrorMapper.mapError(errorCode);
        listener.onAdFailed(error);
        // The view is destroyed right after a failure is reported, so it should not be loaded
        // again afterwards.
        banner.destroy();
      }

      @Override
      public void onBannerClicked(MoPubView banner) {
        listener.onAdClicked();
      }

      // Expand and collapse are not forwarded; the callback only hears load, failure and click.
      @Override
      public void onBannerExpanded(MoPubView banner) {
      }

      @Override
      public void onBannerCollapsed(MoPubView banner) {
      }
    });

    // Nothing is requested until load() is called, so the caller can attach getView() first.
    return new Banner() {

      @Override
      public View getView() {
        return view;
      }

      @Override
      public void load() {
        view.loadAd();
      }

      // Pause and resume do nothing; the MoPub view is not told about lifecycle changes.
      @Override
      public void pause() {
      }

      @Override
      public void resume() {
      }

      @Override
      public void destroy() {
        view.destroy();
      }
    };
  }
}
