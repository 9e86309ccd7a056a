/* Stand-in for the com.appbrain SDK. */
package com.appbrain;

import android.content.Context;

public final class AppBrain {
    static boolean initialized;

    /**
     * Here initApp only raises the flag that AdService.shouldShowInterstitial reads, and the
     * context goes unused; the real SDK initializes itself from that context.
     */
    public static void initApp(Context context) {
        initialized = true;
    }

    public static AdService getAds() {
        return new AdService();
    }
}
