/* Stand-in for the com.appbrain SDK, with no ad server: every request finds a banner. */
package com.appbrain;

import android.content.Context;
import android.widget.FrameLayout;

public class AppBrainBanner extends FrameLayout {
    private BannerListener listener;
    private AdId adId;

    public AppBrainBanner(Context context) {
        super(context);
    }

    public void setBannerListener(BannerListener listener) {
        this.listener = listener;
    }

    public void setIsMediatedBanner(boolean mediated, String mediator) {
    }

    public void setAdId(AdId adId) {
        this.adId = adId;
    }

    public AdId getAdId() {
        return adId;
    }

    public void requestAd() {
        listener.onAdRequestDone(true);
    }
}
