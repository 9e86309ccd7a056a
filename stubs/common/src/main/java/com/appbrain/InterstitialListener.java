/* Stand-in for the com.appbrain SDK. */
package com.appbrain;

public interface InterstitialListener {
    void onPresented();

    void onDismissed(boolean clicked);

    void onClick();

    void onAdLoaded();

    void onAdFailedToLoad(InterstitialError error);

    enum InterstitialError {
        NO_FILL
    }
}
