package com.dallevex.ai.adapt.utils;

/**
 * One SDK's license: where its license file lies, its name and whether it must be unzipped first.
 */
public class DetectToolLicenseSet {
    private HYDetectCommonNative.SDKType mSDKType;
    private String mLicPath;
    private String mLicName;
    private boolean mLicNeedUnzip;

    public DetectToolLicenseSet(HYDetectCommonNative.SDKType sdkType, String licPath, String licName, boolean licNeedUnzip) {
        mSDKType = sdkType;
        mLicPath = licPath;
        mLicName = licName;
        mLicNeedUnzip = licNeedUnzip;
    }

    public HYDetectCommonNative.SDKType getmSDKType() {
        return mSDKType;
    }
}
