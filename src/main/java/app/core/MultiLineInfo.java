/*
 * Mutable holder for one playback line of a stream: CDN type, stream name, FLV, HLS and P2P
 * address parts, IP lists, a bitrate list and extra arguments. Its fields are public, and each
 * setter and getter is a plain field assignment or read with no checks, so fields and accessors
 * can be used interchangeably. Setters keep lists and the map by reference.
 */
package app.core;

import com.duowan.kiwi.live.model.MultiBitrateInfo;

import java.util.List;
import java.util.Map;

public class MultiLineInfo {

    public int mLineIndex;
    public String mCdnType;
    public int mIsMaster;
    public String mStreamName;
    /**
     * FLV address parts are stored separately as base URL, suffix and anti-code, and this class
     * never joins them into one address.
     */
    public String mFlvUrl;
    public String mFlvUrlSuffix;
    public String mFlvAntiCode;
    /**
     * HLS and P2P addresses use the same three-part split as FLV.
     */
    public String mHlsUrl;
    public String mHlsUrlSuffix;
    public String mHlsAntiCode;
    public int mIsMultiStream;
    public int mMobilePriorityRate;
    /**
     * Starts null rather than empty, so callers of getFlvIPList must handle null, and mP2PIPList
     * behaves the same way.
     */
    public List<String> mFlvIPList;
    public int mIsP2pSupport;
    public String mP2pUrl;
    public String mP2pUrlSuffix;
    public String mP2pAntiCode;
    public List<String> mP2PIPList;
    public long mFreeFlag;
    public int mIsHEVCSupport;
    /**
     * Left out of the constructor, so it keeps Java's default null until setBitrateList runs.
     */
    public List<MultiBitrateInfo> mBitrateList;//码率列表
    public Map<String, String> mpExtArgs;
    /**
     * Every String field starts as an empty string and every numeric field as 0, so string getters
     * return an empty string rather than null until a setter stores null. Both IP lists and
     * mpExtArgs start null, and mBitrateList is not touched.
     */
    public MultiLineInfo() {
        mLineIndex = 0;
        mCdnType = "";
        mIsMaster = 0;
        mStreamName = "";
        mFlvUrl = "";
        mFlvUrlSuffix = "";
        mFlvAntiCode = "";
        mHlsUrl = "";
        mHlsUrlSuffix = "";
        mHlsAntiCode = "";
        mIsMultiStream = 0;
        mMobilePriorityRate = 0;
        mFlvIPList = null;
        mIsP2pSupport = 0;
        mP2pUrl = "";
        mP2pUrlSuffix = "";
        mP2pAntiCode = "";
        mP2PIPList = null;
        mFreeFlag = 0;
        mIsHEVCSupport = 0;
        mpExtArgs = null;
    }

    /**
     * Takes any int, and nothing limits the flag fields to particular values.
     */
    public void setIsMaster(int mIsMaster) {
        this.mIsMaster = mIsMaster;
    }

    public void setIsMultiStream(int mIsMultiStream) {
        this.mIsMultiStream = mIsMultiStream;
    }

    public void setIsP2pSupport(int mIsP2pSupport) {
        this.mIsP2pSupport = mIsP2pSupport;
    }

    public void setLineIndex(int mLineIndex) {
        this.mLineIndex = mLineIndex;
    }

    public void setMobilePriorityRate(int mMobilePriorityRate) {
        this.mMobilePriorityRate = mMobilePriorityRate;
    }

    /**
     * String setters accept null, which then replaces the empty-string default.
     */
    public void setP2pAntiCode(String mP2pAntiCode) {
        this.mP2pAntiCode = mP2pAntiCode;
    }

    public void setP2pUrl(String mP2pUrl) {
        this.mP2pUrl = mP2pUrl;
    }

    public void setP2pUrlSuffix(String mP2pUrlSuffix) {
        this.mP2pUrlSuffix = mP2pUrlSuffix;
    }

    public void setStreamName(String mStreamName) {
        this.mStreamName = mStreamName;
    }

    /**
     * Returns an empty string on a fresh object, and returns null only if null was set.
     */
    public String getCdnType() {
        return mCdnType;
    }

    public String getFlvAntiCode() {
        return mFlvAntiCode;
    }

    public String getFlvUrl() {
        return mFlvUrl;
    }

    public String getFlvUrlSuffix() {
        return mFlvUrlSuffix;
    }

    public long getFreeFlag() {
        return mFreeFlag;
    }

    public String getHlsUrl() {
        return mHlsUrl;
    }

    public String getHlsUrlSuffix() {
        return mHlsUrlSuffix;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object, and returns
     * null if nothing was set.
     */
    public List<MultiBitrateInfo> getBitrateList() {
        return mBitrateList;
    }

    public List<String> getFlvIPList() {
        return mFlvIPList;
    }

    /**
     * Null unless setMpExtArgs has been called with a map.
     */
    public Map<String, String> getMpExtArgs() {
        return mpExtArgs;
    }

    public List<String> getP2PIPList() {
        return mP2PIPList;
    }

    public int getIsHEVCSupport() {
        return mIsHEVCSupport;
    }

    public int getIsMaster() {
        return mIsMaster;
    }

    public int getIsMultiStream() {
        return mIsMultiStream;
    }

    public int getIsP2pSupport() {
        return mIsP2pSupport;
    }

    public int getLineIndex() {
        return mLineIndex;
    }

    public int getMobilePriorityRate() {
        return mMobilePriorityRate;
    }

    public String getP2pAntiCode() {
        return mP2pAntiCode;
    }

    public String getP2pUrl() {
        return mP2pUrl;
    }

    public String getP2pUrlSuffix() {
        return mP2pUrlSuffix;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public void setCdnType(String mCdnType) {
        this.mCdnType = mCdnType;
    }

    public void setFlvAntiCode(String mFlvAntiCode) {
        this.mFlvAntiCode = mFlvAntiCode;
    }

    public void setFlvUrl(String mFlvUrl) {
        this.mFlvUrl = mFlvUrl;
    }

    /**
     * Keeps the caller's list object, so later edits to that list show through getBitrateList.
     */
    public void setBitrateList(List<MultiBitrateInfo> mBitrateList) {
        this.mBitrateList = mBitrateList;
    }

    public void setFlvIPList(List<String> mFlvIPList) {
        this.mFlvIPList = mFlvIPList;
    }

    public void setMpExtArgs(Map<String, String> mpExtArgs) {
        this.mpExtArgs = mpExtArgs;
    }

    public void setP2PIPList(List<String> mP2PIPList) {
        this.mP2PIPList = mP2PIPList;
    }

    public void setFlvUrlSuffix(String mFlvUrlSuffix) {
        this.mFlvUrlSuffix = mFlvUrlSuffix;
    }

    public void setFreeFlag(long mFreeFlag) {
        this.mFreeFlag = mFreeFlag;
    }

    public void setHlsAntiCode(String mHlsAntiCode) {
        this.mHlsAntiCode = mHlsAntiCode;
    }

    public void setHlsUrl(String mHlsUrl) {
        this.mHlsUrl = mHlsUrl;
    }

    public void setHlsUrlSuffix(String mHlsUrlSuffix) {
        this.mHlsUrlSuffix = mHlsUrlSuffix;
    }

    public void setIsHEVCSupport(int mIsHEVCSupport) {
        this.mIsHEVCSupport = mIsHEVCSupport;
    }

    /**
     * Lists and the map print through their own toString, and unset ones print as null. String
     * fields are wrapped in single quotes, while numbers are not.
     */
    @Override
    public String toString() {
        return "MultiLineInfo{" +
                "mLineIndex=" + mLineIndex +
                ", mCdnType='" + mCdnType + '\'' +
                ", mIsMaster=" + mIsMaster +
                ", mStreamName='" + mStreamName + '\'' +
                ", mFlvUrl='" + mFlvUrl + '\'' +
                ", mFlvUrlSuffix='" + mFlvUrlSuffix + '\'' +
                ", mFlvAntiCode='" + mFlvAntiCode + '\'' +
                ", mHlsUrl='" + mHlsUrl + '\'' +
                ", mHlsUrlSuffix='" + mHlsUrlSuffix + '\'' +
                ", mHlsAntiCode='" + mHlsAntiCode + '\'' +
                ", mIsMultiStream=" + mIsMultiStream +
                ", mMobilePriorityRate=" + mMobilePriorityRate +
                ", mFlvIPList=" + mFlvIPList +
                ", mIsP2PSupport=" + mIsP2pSupport +
                ", mP2pUrl='" + mP2pUrl + '\'' +
                ", mP2pUrlSuffix='" + mP2pUrlSuffix + '\'' +
                ", mP2pAntiCode='" + mP2pAntiCode + '\'' +
                ", mP2PIPList=" + mP2PIPList +
                ", mFreeFlag=" + mFreeFlag +
                ", mIsHEVCSupport=" + mIsHEVCSupport +
                ", mBitrateList=" + mBitrateList +
                ", mpExtArgs=" + mpExtArgs +
                '}';
    }
}
