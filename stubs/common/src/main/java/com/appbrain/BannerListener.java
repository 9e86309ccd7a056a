/* Stand-in for the com.appbrain SDK. */
package com.appbrain;

public interface BannerListener {
    void onClick();

    void onAdRequestDone(boolean adAvailable);
}
