/*
 * Each method passes its strings unchanged to the matching static Tracking call; isSuccess is
 * text, and the tests expect "1" for a successful show.
 */
package org.cocos2dx.javascript;

import com.reyun.tracking.sdk.Tracking;

/**
 * Reports shown and clicked ads to the ReYun tracking SDK.
 */
public class ReYunTracking {
    public static void setAdShow(String adPlatform, String adId, String isSuccess) {
        Tracking.setAdShow(adPlatform, adId, isSuccess);
    }

    public static void setAdClick(String adPlatform, String adId) {
        Tracking.setAdClick(adPlatform, adId);
    }
}
