/* Stand-in for the com.mopub.mobileads SDK: the banner custom event it loads. */
package com.mopub.mobileads;

import android.content.Context;
import android.view.View;

import java.util.Map;

public abstract class CustomEventBanner {

    protected abstract void loadBanner(Context context, CustomEventBannerListener listener,
            Map<String, Object> localExtras, Map<String, String> serverExtras);

    protected abstract void onInvalidate();

    /**
     * The real MoPub listener also declares methods such as onBannerExpanded and
     * onLeaveApplication, which this stub leaves out.
     */
    public interface CustomEventBannerListener {
        void onBannerLoaded(View view);

        void onBannerFailed(MoPubErrorCode errorCode);

        void onBannerClicked();
    }
}
