package com.facebook.ads;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for a Facebook Audience Network interstitial; no ad is fetched. Loading with a
 * placement id tells the listener it loaded, and the ad stays loaded until shown or destroyed; an
 * empty id reports an error. Showing logs "show" and the id under the tag "FacebookAds" and tells
 * the listener it was displayed.
 */
public class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (placementId == null || placementId.isEmpty()) {
            listener.onError(this, new AdError("Invalid placement id"));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (loaded) {
            loaded = false;
            Log.i("FacebookAds", "show " + placementId);
            listener.onInterstitialDisplayed(this);
        }
    }

    public void destroy() {
        loaded = false;
    }
}
