// Stand-in for the StartApp SDK (an ad service, not rebuilt): shows no ad.
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public class StartAppAd {

    public StartAppAd(Context context) {
    }

    /**
     * Shows nothing; the real call may show an ad.
     */
    public void onBackPressed() {
    }
}
