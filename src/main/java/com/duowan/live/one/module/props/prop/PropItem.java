/*
 * Holds one gift prop's configuration as public fields: prices, send limits, supported channels,
 * resource URLs, banner colours and display scopes, with defaults of -1, empty or null. isValid
 * requires a set id and a non-empty mResUrl. getResPacketName and getResPacket derive the resource
 * package name from the last path segment of mResUrl. Items sort by weight and then id, while
 * equals and hashCode look at the id alone.
 */
package com.duowan.live.one.module.props.prop;

import android.util.Pair;

import com.dallevex.mtp.utils.StringUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.core.CrashSafeListUtil;

public class PropItem implements Comparable<PropItem>{
    public static final int INVALID = -1;
    /**
     * A 0 in mSupportChannel means every channel is supported; see supportChannel.
     */
    public static final long SUPPORT_ALL_CHANNEL = 0;
    public static final int ENABLE_GIFT_UPGRADE = 1;
    public static final int DEFAULT_COLOR = -1;

    /**
     * Separates the image name from the render zip name in the last URL segment, as the comment on
     * mResUrl describes.
     */
    public static final String NAME_SPLIT = "-";
    public static final String RES_FORMAT = ".zip";
    public static final String PATH_SPLIT = "/";

    public int mId = INVALID;
    public String mName = "";
    public int mWeight = -1;
    public float mYB = -1;
    public float mGreenBean = -1;
    public float mWhiteBean = -1;
    public int mMaxSend = -1;
    public List<String> mSendNumber = new LinkedList<>();
    public ArrayList<Long> mSupportChannel = new ArrayList<>();
    public String mResUrl = ""; //name format : pic_imageName-renderZipName
    public String mExtendResUrl = "";
    public String mFaceUResUrl = "";
    public int mBannerBasicColor = DEFAULT_COLOR;
    public int mBannerNickColor = DEFAULT_COLOR;
    public int mBannerNumberColor = DEFAULT_COLOR;

    /**
     * Stays null until assigned, and getMarqueeScope returns it unchanged, so callers can receive
     * null.
     */
    public Pair<Integer, Integer> mMarqueeScope = null;
    public ArrayList<Pair<Integer, Integer>> mInsideBannerScope = new ArrayList<>();
    public ArrayList<Pair<Integer, Integer>> mBroadcastBannerScope = new ArrayList<>();

    public short iDisplayCd = 0;
    public short iCount = 0;
    public int iPropsUseType = 0;
    public int iPropsType;
    public int iShelfStatus;
    public int iPropsPermission;
    public String mPropsWeb;
    public String mPropsPicGif;
    public int iPropsUpgradeType = 0;

    public ArrayList<Long> mPresenterUid = new ArrayList<>();

    public String sGodBasicColor = "";
    public String sGodNickColor = "";
    public String sGodNumberColor = "";
    public String sBasicColorHigh = "";
    public String sNickColorHigh = "";
    public String sNumberColorHigh = "";
    public String sGodBasicColorHigh = "";
    public String sGodNickColorHigh = "";
    public String sGodNumberColorHigh = "";

    public String getPropsWeb() {
        return mPropsWeb;
    }

    public void setPropsWeb(String propsWeb) {
        mPropsWeb = propsWeb;
    }

    public String getPropsPicGif() {
        return mPropsPicGif;
    }

    public void setPropsPicGif(String mPropsPicGif) {
        this.mPropsPicGif = mPropsPicGif;
    }

    public String getExtendResUrl() {
        return mExtendResUrl;
    }

    public String getFaceUResUrl() {
        return mFaceUResUrl;
    }

    public Pair<Integer, Integer> getMarqueeScope()
    {
        return mMarqueeScope;
    }

    public List<Pair<Integer, Integer>> getInsideBannerScope()
    {
        return mInsideBannerScope;
    }

    public List<Pair<Integer, Integer>> getBroadcastBannerScope()
    {
        return mBroadcastBannerScope;
    }

    public short getIDisplayCd() {
        return iDisplayCd;
    }

    public short getICount() {
        return iCount;
    }

    public int getPropsUseType() {
        return iPropsUseType;
    }

    public int getPropsType() {
        return iPropsType;
    }

    public ArrayList<Long> getPresenterUid() {
        return mPresenterUid;
    }

    public int getPropsUpgradeType() {
        return iPropsUpgradeType;
    }

    public void setPropsUpgradeType(int iPropsUpgradeType) {
        this.iPropsUpgradeType = iPropsUpgradeType;
    }


    public int getId() {
        return mId;
    }

    @Override
    public int hashCode() {
        return getId() % 10;
    }

    @Override
    public boolean equals(Object obj) {
        PropItem item = (PropItem)obj;
        return getId() == item.getId();
    }

    public boolean isValid() {
        // Requires both an assigned id and a non-empty resource URL; an item left with defaults is
        // invalid.
        return (INVALID != mId) && !StringUtils.isNullOrEmpty(mResUrl);
    }

    /**
     * Strips the last ".zip" from the package name; for "star_anim.zip" this gives "star_anim",
     * and without ".zip" it returns "".
     */
    public String getResPacket() {
        String fname = getResPacketName();
        int idx = fname.lastIndexOf(RES_FORMAT);
        if (INVALID == idx)
            return "";
        return fname.substring(0, idx);
    }

    public String getResPacketName() {
        if (mResUrl == null || mResUrl.isEmpty()) {
            return "";
        }

        // A URL with no "/" yields "", which also makes getResPacket return "".
        int idx = mResUrl.lastIndexOf(PATH_SPLIT);
        if (INVALID == idx) {
            return "";
        }

        String fname = mResUrl.substring(idx + 1, mResUrl.length());
        idx = fname.lastIndexOf(NAME_SPLIT);
        return fname.substring(idx + 1, fname.length());
    }

    public boolean supportChannel(long pid) {

        // The wildcard 0 is checked first, so pid is checked only when no wildcard entry is
        // present.
        return CrashSafeListUtil.contains(mSupportChannel, SUPPORT_ALL_CHANNEL) ||
                CrashSafeListUtil.contains(mSupportChannel, pid);
    }

    public String getName() {
        return mName;
    }

    public List<String> getSendNumber() {
        return mSendNumber;
    }

    public float getYB() {
        return mYB;
    }

    public float getGreenBean() {
        return mGreenBean;
    }

    public float getWhiteBean() {
        return mWhiteBean;
    }

    /**
     * Ignores every colour field and always returns -1, the same value as DEFAULT_COLOR.
     */
    public int getMarqueeColor() {
        return -1;
    }

    public int getBannerBasicColor() {
        return mBannerBasicColor;
    }

    public int getBannerNickColor() {
        return mBannerNickColor;
    }

    public int getBannerNumberColor() {
        return mBannerNumberColor;
    }

    public int getMaxSend() {
        return mMaxSend;
    }

    public int getWeight() {
        return mWeight;
    }

    public String getResUrl() {
        return mResUrl;
    }

    public int getiPropsPermission() {
        return iPropsPermission;
    }

    public int getiShelfStatus() {
        return iShelfStatus;
    }

    @Override
    public String toString() {
        // Includes only the id and name, not the prices or URLs.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("[").append("id:").append(mId).append(", name:").append(mName)
                .append("]");
        return stringBuffer.toString();
    }

    @Override
    public int compareTo(@NotNull PropItem another) {
        // Lower weight sorts first, and equal weights fall back to lower id. For example, weights
        // 5 and 2 give 3, so the weight-2 item comes first.
        return mWeight == another.getWeight()? mId - another.getId() : mWeight - another.getWeight();
    }
}
