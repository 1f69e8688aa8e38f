// Stand-in for the TopOn (AnyThink) ad SDK's facts of a shown ad, from the stand-in's single ad source.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() { return topOnPlacementId; }

    public String getAdsourceId() { return "standin"; }

    public int getNetworkFirmId() { return 0; }

    public String getNetworkPlacementId() { return "standin-" + topOnPlacementId; }

    public double getEcpm() { return 0; }

    public int getEcpmPrecision() { return 0; }

    public String getCurrency() { return "CNY"; }
}
