// Stand-in for the TopOn (AnyThink) ad SDK's banner: a filled load shows a plain ad view with a close control.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

public class ATBannerView extends FrameLayout {
    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Each load answers once; unlike the TopOn SDK, whose banners can refresh on a timer, this
     * stub never calls onBannerAutoRefreshed or onBannerAutoRefreshFail.
     */
    public void loadAd() {
        ATSDK.request(getContext(), new Handler(Looper.getMainLooper()), placementId, error -> {
            if (error != null) {
                listener.onBannerFailed(error);
                return;
            }
            ATAdInfo info = new ATAdInfo(placementId);
            removeAllViews();
            addView(ATSDK.placeholder(getContext(), placementId, false, v -> listener.onBannerClicked(info)),
                    new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            addView(ATSDK.placeholder(getContext(), "Close", true, v -> listener.onBannerClose(info)),
                    new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            listener.onBannerLoaded();
            listener.onBannerShow(info);
        });
    }
}
