/*
 * Bundles a video ad's source info with its brand, title, template URL, video and image URLs, sdk
 * config and action text. The fields are public and mutable, and the getters return them as
 * stored.
 */
package com.duowan.kiwi.livead.api.adfloat.data;

import com.duowan.HUYA.AdInfo;

public class VideoPubAd {
    public AdInfo mAdInfo;
    public String mBrand;
    public String mTitle;
    public String mTplUrl;
    public String mVideoUrl;
    public String mImageUrl;
    public String mSdkConf;
    public String mActionTxt;

    /**
     * The argument order differs from the field order: the template URL comes second, before
     * brand, so callers must pass it in that position.
     */
    public VideoPubAd(AdInfo adInfo, String tplUrl, String brand, String title, String videoUrl, String imageUrl, String sdkConf, String actionTxt) {
        this.mBrand = brand;
        this.mTitle = title;
        this.mTplUrl = tplUrl;
        this.mVideoUrl = videoUrl;
        this.mImageUrl = imageUrl;
        this.mSdkConf = sdkConf;
        this.mActionTxt = actionTxt;
        this.mAdInfo = adInfo;
    }

    public AdInfo getAdInfo(){
        return mAdInfo;
    }

    public String getBrand() {
        return mBrand;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getTplUrl() {
        return mTplUrl;
    }

    public String getVideoUrl() {
        return mVideoUrl;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getSdkConf() {
        return mSdkConf;
    }

    public String getActionTxt() {
        return mActionTxt;
    }

    @Override
    public String toString() {
        // Prints only the video and image URLs, leaving out the other fields.
        return "VideoAd{" +
                "mVideoUrl='" + mVideoUrl + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                '}';
    }
}
