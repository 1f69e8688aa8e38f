// Stand-in for the ReYun tracking SDK, an ad-tracking service: each call writes one log line with its values.
package com.reyun.tracking.sdk;

import android.util.Log;

public class Tracking {
    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Log.i("Tracking", "setAdShow " + adPlatform + " " + adId + " " + isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Log.i("Tracking", "setAdClick " + adPlatform + " " + adId);
    }
}
