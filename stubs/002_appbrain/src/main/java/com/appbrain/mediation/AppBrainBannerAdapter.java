/* Stand-in for the com.appbrain SDK, as part 002 knows it: the banner adapter it loads. */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.data.mediation.MediationError;

public interface AppBrainBannerAdapter {
  Banner createBanner(Context context, String config, BannerCallback callback);

  interface Banner {
    View getView();

    void load();

    void pause();

    void resume();

    void destroy();
  }

  interface BannerCallback {
    void onAdLoaded();

    void onAdFailed(MediationError error);

    void onAdClicked();
  }
}
