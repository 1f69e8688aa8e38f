// Stand-in for the TopOn (AnyThink) ad SDK's facts of a shown ad, from the stand-in's single ad source.
package com.anythink.core.api;

public class ATAdInfo {
    private final String topOnPlacementId;

    public ATAdInfo(String topOnPlacementId) {
        this.topOnPlacementId = topOnPlacementId;
    }

    public String getTopOnPlacementId() { return topOnPlacementId; }

    /**
     * Fixed here; the SDK gives the filling source's id.
     */
    public String getAdsourceId() { return "standin"; }
}
