// Stand-in for Facebook Audience Network (an ad service, not rebuilt): a failed ad request.
package com.facebook.ads;

public class AdError {
}
