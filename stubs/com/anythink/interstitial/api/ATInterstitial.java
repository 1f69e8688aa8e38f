// Stand-in for the TopOn (AnyThink) ad SDK's interstitial: shows a plain full-screen view in place of the ad.
package com.anythink.interstitial.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

public class ATInterstitial extends FullScreenAd {
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    @Override
    protected void failed(AdError error) { listener.onInterstitialAdLoadFail(error); }

    @Override
    protected void loaded() { listener.onInterstitialAdLoaded(); }

    @Override
    protected void clicked(ATAdInfo info) { listener.onInterstitialAdClicked(info); }

    /**
     * Every show and close here also reports a video start and end, which the real SDK reports
     * only for video creatives.
     */
    @Override
    protected void shown(ATAdInfo info) {
        listener.onInterstitialAdShow(info);
        listener.onInterstitialAdVideoStart(info);
    }

    @Override
    protected void closed(ATAdInfo info) {
        listener.onInterstitialAdVideoEnd(info);
        listener.onInterstitialAdClose(info);
    }
}
