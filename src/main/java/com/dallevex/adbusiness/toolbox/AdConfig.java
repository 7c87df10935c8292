/*
 * Holds one ad's parsed data as a Serializable bean: display text, app download details, an origin
 * tag, interaction and ad type codes, and many lists of report and monitoring URLs. Fields are
 * public and also reachable through getters and setters, and the getters return the stored
 * reference, so a caller that edits a returned list edits this object. The isXxx methods classify
 * the ad by comparing adOrigin or the two int codes with fixed values. AdExposureManager reads the
 * origin checks, the impression lists, uuid, e and reportLink to decide what to request and when
 * to skip a repeat. No list field has an initializer, so any of them may be null.
 */
package com.dallevex.adbusiness.toolbox;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class AdConfig implements Serializable {

    /**
     * Key names for the URL lists. Each V2 key below appends -0 for its API variant and -1 for its
     * MMA variant.
     */
    public static final String KEY_CLICK_URL = "clickUrl";
    public static final String KEY_CONVERSION_URL = "conversionUrl";
    public static final String KEY_IMPRESSION_URL = "impressionUrl";

    public static final String KEY_PLAY_LINK = "playLink";       // 播放监测地址

    public static final String KEY_PLAY_URL = "playUrl";

    public static final String KEY_THIRD_IMPRESSION_V2 = "impressionUri";

    /**
     * Resolves to impressionUri-0, the same text AdExposureManager passes as the error type when
     * an rtb third-party impression GET fails.
     */
    public static final String KEY_THIRD_IMPRESSION_V2_API = KEY_THIRD_IMPRESSION_V2 + "-0";

    public static final String KEY_THIRD_IMPRESSION_V2_MMA = KEY_THIRD_IMPRESSION_V2 + "-1";

    public static final String KEY_THIRD_CLICK_V2 = "clickUri";

    /**
     * Resolves to clickUri-0; its MMA sibling below resolves to clickUri-1.
     */
    public static final String KEY_THIRD_CLICK_V2_API = KEY_THIRD_CLICK_V2 + "-0";

    public static final String KEY_THIRD_CLICK_V2_MMA = KEY_THIRD_CLICK_V2 + "-1";

    public static final String KEY_DEST_URL = "destUrl";

    /**
     * 广告的信息
     */
    public String title;
    public String description;
    /**
     * Plain int with no range check; it is 0 until set.
     */
    public int reportFrq;
    public String landingUrl;
    /**
     * AdManager.reportError only checks this for emptiness and never sends it. When it is empty,
     * failed requests for this ad are not logged.
     */
    public String reportLink;     // 上报链接
    /**
     * Copied unchanged into the e field of each track request and error-log request built for this
     * ad.
     */
    public String e;
    public String ext;

    public String appName;
    public String packageName;
    public String downloadUrl;//下载地址
    /**
     * AdExposureCacheManager uses this as its key for skipping repeat exposures; an empty uuid is
     * never cached.
     */
    public String uuid;
    /**
     * Every origin check below compares against this tag. A null or unrecognised value makes all
     * of them return false.
     */
    public String adOrigin;
    /**
     * GET targets for AD-type exposures. AdUrlUtil rewrites them first when the origin is df or
     * imb.
     */
    public List<String> impressionUrl;
    public String id;

    /**
     * A single jump URL. destUrls below is a separate list, and nothing here keeps the two fields
     * in step.
     */
    public String destUrl; // 广告native中直接跳转地址

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<String> getDestUrls() {
        return destUrls;
    }

    public void setDestUrls(List<String> destUrls) {
        this.destUrls = destUrls;
    }

    public List<String> destUrls; // 广告native中直接跳转地址
    /**
     * The shown code uses this only in exposure log lines, next to the id.
     */
    public String viewid;
    public List<String> clickUrl;    // 点击上报地址
    // 广告第三方点击监测上报地址
    public List<String> thirdClick;
    public List<String> voiceLink;
    public List<String> clickLink; // 点击监测地址
    public List<String> skipUrl; // 点击跳过监测地址
    public List<String> skipLink; // 点击跳过监测地址
    public List<String> impressionLink; // 曝光监测地址
    public List<String> receiveLink;
    public List<String> playUrl; // 播放上报地址
    public List<String> conversionUrl;
    public List<String> playLink; // 播放监测地址
    public List<String> limpLink;
    public List<String> conversionLink;

    // 广告第三方曝光监测上报地址
    public List<String> thirdImpression;

    public List<String> elementSkipUrl;
    public List<String> elementClickUrl;
    /**
     * GET targets for ELEMENT-type exposures, used in place of impressionUrl.
     */
    public List<String> elementImplUrl;

    // mma第三方监测上报地址
    public List<String> mmaThirdImpression;
    public List<String> mmaThirdClick;
    /**
     * Per isTypeOpenUrl and isTypeDownload, 1 means open a URL and 2 means download; any other
     * value, including the default 0, matches neither.
     */
    public int interactionType;
    /**
     * Only the value 1 is given a meaning here, through isDefAdType.
     */
    public int adType;

    /**
     * TextUtils.equals handles null, so a null adOrigin gives false. The isEmpty guard used by
     * isBSAd and its siblings reaches the same false result.
     */
    public boolean isDFAd() {
        return TextUtils.equals(adOrigin, "df");
    }

    public boolean isBSAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("bs");
    }

    public boolean isInMobi() {
        return TextUtils.equals(adOrigin, "imb");
    }

    public boolean isTTAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("tt");
    }

    public boolean isPresenterAd(){
        return TextUtils.equals(adOrigin, "presenterAd");
    }


    public boolean isAMSAd() {
        return TextUtils.equals(adOrigin, "ams");
    }

    public boolean isTypeOpenUrl() {
        return interactionType == 1;
    }

    public boolean isTypeDownload() {
        return interactionType == 2;
    }

    public boolean isCSJAd() {
        return TextUtils.equals(adOrigin, "csj");
    }

    public boolean isYYBAd() {
        return TextUtils.equals(adOrigin, "yyb");
    }

    public String getAdOrigin() {
        return adOrigin;
    }

    public boolean isGDTAd() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("gdt");
    }

    /**
     * An rtb origin makes AdExposureManager send thirdImpression and mmaThirdImpression, and it
     * does so before its repeat check.
     */
    public boolean isRTBType() {
        return !TextUtils.isEmpty(adOrigin) && adOrigin.equals("rtb");
    }

    public int getInteractionType() {
        return interactionType;
    }

    public boolean isDefAdType() {
        return adType == 1;
    }

    public String getViewid() {
        return viewid;
    }

    public String getDestUrl() {
        return destUrl;
    }

    public String getId() {
        return id;
    }

    public String getReportLink() {
        return reportLink;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public List<String> getClickUrl() {
        return clickUrl;
    }

    public List<String> getConversionUrl() {
        return conversionUrl;
    }

    public List<String> getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(List<String> playUrl) {
        this.playUrl = playUrl;
    }

    public List<String> getPlayLink() {
        return playLink;
    }

    public void setPlayLink(List<String> playLink) {
        this.playLink = playLink;
    }

    public List<String> getConversionLink() {
        return conversionLink;
    }

    public void setConversionLink(List<String> conversionLink) {
        this.conversionLink = conversionLink;
    }

    public List<String> getImpressionUrl() {
        return impressionUrl;
    }

    public List<String> getThirdImpression() {
        return thirdImpression;
    }

    public List<String> getThirdClick() {
        return thirdClick;
    }

    public List<String> getElementImplUrl() {
        return elementImplUrl;
    }

    public List<String> getElementSkipUrl() {
        return elementSkipUrl;
    }

    public List<String> getElementClickUrl() {
        return elementClickUrl;
    }

    public List<String> getMmaThirdImpression() {
        return mmaThirdImpression;
    }

    public List<String> getMmaThirdClick() {
        return mmaThirdClick;
    }

    public void setViewid(String s) {
        this.viewid = s;
    }

    public void setClickUrl(List<String> clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setConversionUrl(List<String> conversionUrl) {
        this.conversionUrl = conversionUrl;
    }

    public void setImpressionUrl(List<String> impressionUrl) {
        this.impressionUrl = impressionUrl;
    }

    public void setThirdImpression(List<String> thirdImpression) {
        this.thirdImpression = thirdImpression;
    }

    public void setThirdClick(List<String> thirdClick) {
        this.thirdClick = thirdClick;
    }

    public void setElementClickUrl(List<String> elementUpload) {
        this.elementClickUrl = elementUpload;
    }

    public void setElementImplUrl(List<String> elementUpload) {
        this.elementImplUrl = elementUpload;
    }

    public void setElementSkipUrl(List<String> skipUrl) {
        this.elementSkipUrl = skipUrl;
    }

    public void setMmaThirdImpression(List<String> mmaThirdImpression) {
        this.mmaThirdImpression = mmaThirdImpression;
    }

    public void setMmaThirdClick(List<String> mmaThirdClick) {
        this.mmaThirdClick = mmaThirdClick;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setReportLink(String reportLink) {
        this.reportLink = reportLink;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setDestUrl(String destUrl) {
        this.destUrl = destUrl;
    }

    public void setInteractionType(int interactionType) {
        this.interactionType = interactionType;
    }

    public void setAdOrigin(String adOrigin) {
        this.adOrigin = adOrigin;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public String getE() {
        return e;
    }

    public void setE(String e) {
        this.e = e;
    }

    public List<String> getVoiceLink() {
        return voiceLink;
    }

    public void setVoiceLink(List<String> voiceLink) {
        this.voiceLink = voiceLink;
    }

    public List<String> getClickLink() {
        return clickLink;
    }

    public void setClickLink(List<String> clickLink) {
        this.clickLink = clickLink;
    }

    public List<String> getSkipUrl() {
        return skipUrl;
    }

    /**
     * Unlike most setters, this one, setSkipLink and setLimpLink return this, so those three can
     * be chained.
     */
    public AdConfig setSkipUrl(List<String> skipUrls) {
        this.skipUrl = skipUrls;
        return this;
    }

    public List<String> getSkipLink() {
        return skipLink;
    }

    public AdConfig setSkipLink(List<String> skipLinks) {
        this.skipLink = skipLinks;
        return this;
    }

    public List<String> getImpressionLink() {
        return impressionLink;
    }

    public void setImpressionLink(List<String> impressionLink) {
        this.impressionLink = impressionLink;
    }

    public List<String> getReceiveLink() {
        return receiveLink;
    }

    public void setReceiveLink(List<String> receiveLink) {
        this.receiveLink = receiveLink;
    }

    public int getReportFrq() {
        return reportFrq;
    }

    public void setReportFrq(int reportFrq) {
        this.reportFrq = reportFrq;
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public List<String> getLimpLink() {
        return limpLink;
    }

    public AdConfig setLimpLink(List<String> limpLink) {
        this.limpLink = limpLink;
        return this;
    }



    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }
}
