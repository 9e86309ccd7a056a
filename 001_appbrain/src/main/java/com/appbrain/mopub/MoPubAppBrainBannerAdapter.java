/*
 * Lets AppBrain mediation show a MoPub banner. loadBanner reads the MoPub ad unit id from a JSON
 * config, creates a MoPubView, routes its load, failure and click events to AppBrain's callback,
 * and starts loading. getView hands out that same view, and onDestroy destroys it. The view exists
 * only after loadBanner has parsed the config, so getView returns null before that.
 */
package com.appbrain.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.appbrain.mediation.AppBrainBannerAdapter;
import com.appbrain.util.ScreenUtil;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

import org.json.JSONException;
import org.json.JSONObject;

public class MoPubAppBrainBannerAdapter implements AppBrainBannerAdapter {
    private static final String simpleName = MoPubAppBrainBannerAdapter.class.getSimpleName();

    private MoPubView bannerView;

    @Override
    public boolean loadBanner(Context context, String config, final Callback listener) {
        String adUnitId;
        try {
            // The config must be a JSON object with a string "adUnitId". If it is malformed or the
            // key is missing, the method returns false and makes no callback.
            adUnitId = new JSONObject(config).getString("adUnitId");
        } catch (JSONException e) {
            return false;
        }
        bannerView = new MoPubView(context);
        bannerView.setAdUnitId(adUnitId);
        // The height is fixed at 50 dp, converted to pixels for the current screen.
        bannerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtil.dpToPx(50.0F)));
        bannerView.setBannerAdListener(new MoPubView.BannerAdListener() {
            @Override
            public void onBannerLoaded(MoPubView banner) {
                listener.onAdLoaded();
            }

            @Override
            public void onBannerFailed(MoPubView banner,
                    MoPubErrorCode errorCode) {
                listener.onAdFailed(MoPubErrorMapper.toAppBrainError(errorCode));
                // The failure is reported first and the view destroyed afterwards; the bannerView
                // field still refers to the destroyed view.
                banner.destroy();
            }

            @Override
            public void onBannerClicked(MoPubView banner) {
                listener.onAdClicked();
            }

            // Expand and collapse events are received but not passed on to AppBrain.
            @Override
            public void onBannerExpanded(MoPubView banner) {
            }

            @Override
            public void onBannerCollapsed(MoPubView banner) {
            }
        });
        bannerView.loadAd();
        // True only means the request started; whether it loads arrives later through the
        // callback.
        return true;
    }

    @Override
    public View getView() {
        return bannerView;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onDestroy() {
        bannerView.destroy();
    }
}
