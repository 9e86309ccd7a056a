/* Stand-in for the com.appbrain SDK. */
package com.appbrain;

public class AdOptions {
    InterstitialListener listener;

    public void setListener(InterstitialListener listener) {
        this.listener = listener;
    }

    /**
     * The argument is ignored here, unlike the SDK's AdOptions, which keeps the string.
     */
    public void setAnalyticsString(String analyticsString) {
    }
}
