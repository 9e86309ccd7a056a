/*
 * Adapts an AppBrain banner to MoPub's custom banner event, so MoPub mediation can fill a slot
 * with it. loadBanner builds the banner, relays its outcome to the MoPub listener, then starts the
 * request.
 */
package com.appbrain.mediation;

import android.content.Context;
import android.widget.FrameLayout;

import com.appbrain.AppBrainBanner;
import com.appbrain.BannerListener;
import com.appbrain.KeepClass;
import com.mopub.mobileads.CustomEventBanner;
import com.mopub.mobileads.MoPubErrorCode;

import java.util.Map;

/** MoPub custom banner that shows the AppBrain banner */
public class MoPubBanner extends CustomEventBanner implements KeepClass {

  @Override
  protected void loadBanner(Context context,
      final CustomEventBannerListener listener,
      Map<String, Object> localExtras,
      Map<String, String> serverExtras) {
    // A new banner is built on each load, and the anonymous listener captures it so the same view
    // can be handed to MoPub on success.
    final AppBrainBanner banner = new AppBrainBanner(context);
    banner.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
        FrameLayout.LayoutParams.WRAP_CONTENT));
    // Set before requestAd so no outcome can arrive without a listener to relay it.
    banner.setBannerListener(new BannerListener() {
      @Override
      public void onClick() {
        listener.onBannerClicked();
      }

      @Override
      public void onAdRequestDone(boolean adReceived) {
        // An unsuccessful request is always reported as no fill, never as another error code.
        if (adReceived) {
          listener.onBannerLoaded(banner);
        } else {
          listener.onBannerFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
      }
    });
    banner.setIsMediatedBanner(true, "mopub");
    banner.requestAd();
  }

  /**
   * Nothing is released here; the banner view is owned by whatever MoPub attached it to.
   */
  @Override
  protected void onInvalidate() {
  }
}
