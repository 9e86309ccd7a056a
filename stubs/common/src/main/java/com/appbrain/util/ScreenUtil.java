/* Stand-in for the com.appbrain SDK. */
package com.appbrain.util;

import android.content.res.Resources;

public final class ScreenUtil {
    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
