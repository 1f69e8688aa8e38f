// Stand-in for the TopOn (AnyThink) ad SDK's splash: a plain ad view in the container, dismissed after a 5 s countdown.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;

import java.util.Map;

public class ATSplashAd {
    private final Context context;
    private final String placementId;
    private final ATSplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int width = ViewGroup.LayoutParams.MATCH_PARENT, height = ViewGroup.LayoutParams.MATCH_PARENT;
    private boolean ready;

    /**
     * defaultRequestInfo and fetchTimeout are ignored, so a load here never times out; in the
     * TopOn SDK, fetchTimeout limits how long the load waits.
     */
    public ATSplashAd(Context context, String placementId, Object defaultRequestInfo, ATSplashAdListener listener, int fetchTimeout) {
        this.context = context;
        this.placementId = placementId;
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> localExtra) {
        width = (Integer) localExtra.get("key_width");
        height = (Integer) localExtra.get("key_height");
    }

    public boolean isAdReady() {
        return ready;
    }

    public void loadAd() {
        ATSDK.request(context, handler, placementId, error -> {
            if (error != null) {
                listener.onNoAdError(error);
                return;
            }
            ready = true;
            listener.onAdLoaded();
        });
    }

    public void show(Activity activity, ViewGroup container) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        container.addView(ATSDK.placeholder(activity, placementId, false, v -> listener.onAdClick(info)), 0,
                new ViewGroup.LayoutParams(width, height));
        listener.onAdShow(info);
        handler.postDelayed(() -> listener.onAdDismiss(info), 5000);
    }

    /** Stops the countdown and any load still to answer. */
    public void onDestory() {
        handler.removeCallbacksAndMessages(null);
    }

    public void checkSplashDefaultConfigList(Context context, String placementId, Object localExtra) {
    }
}
