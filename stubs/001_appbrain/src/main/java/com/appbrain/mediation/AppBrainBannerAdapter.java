/* Stand-in for the com.appbrain SDK, as part 001 knows it: the banner adapter it loads. */
package com.appbrain.mediation;

import android.content.Context;
import android.view.View;

import com.appbrain.error.MediationError;

public interface AppBrainBannerAdapter {
    boolean loadBanner(Context context, String config, Callback callback);

    View getView();

    void onResume();

    void onPause();

    void onDestroy();

    interface Callback {
        void onAdLoaded();

        void onAdFailed(MediationError error);

        void onAdClicked();
    }
}
