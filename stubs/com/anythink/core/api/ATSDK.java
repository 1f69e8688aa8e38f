// Stand-in for the TopOn (AnyThink) ad SDK, an ad service not rebuilt here: its one ad source fills
// every request while the device has a network, and shows plain views in place of ads.
package com.anythink.core.api;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import java.util.function.Consumer;

public class ATSDK {
    private static String appId;
    private static boolean networkLogDebug;

    /**
     * Context and appKey are ignored here, whereas the TopOn SDK uses both to start up; this stub
     * keeps only the id, for its request log.
     */
    public static void init(Context context, String appId, String appKey) {
        ATSDK.appId = appId;
    }

    public static void setNetworkLogDebug(boolean on) {
        networkLogDebug = on;
    }

    /** The stand-in's request, shared by the four kinds: answered later on the handler, with null for a fill. */
    public static void request(Context context, Handler handler, String placementId, Consumer<AdError> answer) {
        if (networkLogDebug) Log.i("ATSDK", "app " + appId + " requests " + placementId);
        handler.post(() -> {
            ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo network = manager.getActiveNetworkInfo();
            answer.accept(network != null && network.isConnected() ? null : new AdError("4004", "no fill", "no network"));
        });
    }

    /** A placeholder view in place of an ad: white on blue for the ad, white on red for a close control. */
    public static TextView placeholder(Context context, String text, boolean close, View.OnClickListener onClick) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(close ? 0xFFC62828 : 0xFF1565C0);
        view.setPadding(24, 24, 24, 24);
        view.setOnClickListener(onClick);
        return view;
    }
}
