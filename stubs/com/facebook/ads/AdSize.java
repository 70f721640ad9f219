// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a banner size.
package com.facebook.ads;

public class AdSize {

    /**
     * Only the height is kept; the real size also has a width of 320.
     */
    public static final AdSize BANNER_320_50 = new AdSize(50);

    final int heightDp;

    AdSize(int heightDp) {
        this.heightDp = heightDp;
    }
}
