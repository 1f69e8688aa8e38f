// Stand-in's own base of the TopOn (AnyThink) ad SDK's interstitial and reward video: a filled load makes
// the ad ready, and show puts a plain full-screen view over the activity, which the back key closes.
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private final Context context;
    private final String placementId;
    private boolean ready;

    protected FullScreenAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public boolean isAdReady() {
        return ready;
    }

    public void load() {
        ATSDK.request(context, new Handler(Looper.getMainLooper()), placementId, error -> {
            if (error != null) {
                failed(error);
                return;
            }
            ready = true;
            loaded();
        });
    }

    public void show(Activity activity) {
        ready = false;
        ATAdInfo info = new ATAdInfo(placementId);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(ATSDK.placeholder(activity, placementId, false, v -> clicked(info)));
        dialog.setOnDismissListener(d -> closed(info));
        dialog.show();
        shown(info);
    }

    protected abstract void failed(AdError error);

    protected abstract void loaded();

    protected abstract void clicked(ATAdInfo info);

    protected abstract void shown(ATAdInfo info);

    protected abstract void closed(ATAdInfo info);
}
