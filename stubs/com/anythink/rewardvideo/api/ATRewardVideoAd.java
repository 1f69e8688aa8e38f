// Stand-in for the TopOn (AnyThink) ad SDK's reward video: shows a plain full-screen view in place of the video.
package com.anythink.rewardvideo.api;

import android.content.Context;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.core.api.FullScreenAd;

public class ATRewardVideoAd extends FullScreenAd {
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void failed(AdError error) { listener.onRewardedVideoAdFailed(error); }

    @Override
    protected void loaded() { listener.onRewardedVideoAdLoaded(); }

    @Override
    protected void clicked(ATAdInfo info) { listener.onRewardedVideoAdPlayClicked(info); }

    @Override
    protected void shown(ATAdInfo info) { listener.onRewardedVideoAdPlayStart(info); }

    /**
     * Every close here rewards, even at once; TopOn rewards only once the network grants it.
     */
    @Override
    protected void closed(ATAdInfo info) {
        listener.onRewardedVideoAdPlayEnd(info);
        listener.onReward(info);
        listener.onRewardedVideoAdClosed(info);
    }
}
