// Stand-in for the TopOn (AnyThink) ad SDK's load and play error.
package com.anythink.core.api;

public class AdError {
    private final String code, desc, platformMSG;

    AdError(String code, String desc, String platformMSG) {
        this.code = code;
        this.desc = desc;
        this.platformMSG = platformMSG;
    }

    public String getCode() { return code; }

    public String getDesc() { return desc; }

    public String getPlatformMSG() { return platformMSG; }

    public String getFullErrorInfo() { return "code[" + code + "] desc[" + desc + "] platformMSG[" + platformMSG + "]"; }
}
