/*
 * Holds one splash entry of 34 fields and converts it to and from the JCE tagged binary format,
 * with each field under a fixed tag from 0 to 33 in declaration order. The fields are strings,
 * ints, longs, lists of String or MSplashUrl, and nested SlotAd, SplashTrickOper and
 * SplashGameInfo structs. writeTo always writes the primitive fields and writes the others only
 * when they are not null; readFrom reads every tag as optional and builds the static prototypes on
 * first use. writeToParcel and CREATOR carry that same encoding in an Android Parcel, while
 * equals, hashCode and display cover all 34 fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class MSplash extends JceStruct implements Cloneable, Parcelable {
    /**
     * String fields start as empty strings rather than null, so a default-built instance writes
     * every string tag; setting one to null removes its tag from the output.
     */
    @Nullable
    public String sUrl = "";
    @Nullable
    public String sImage = "";
    @Nullable
    public String sTitle = "";
    public int iIsSkip = 0;
    public int iKeepTime = 0;
    /**
     * Tag 5 belongs to lEndDate and tag 6 to lBeginDate, so the end value comes before the begin
     * value in both readFrom and writeTo.
     */
    public long lEndDate = 0L;
    public long lBeginDate = 0L;
    @Nullable
    public String sTraceId = "";
    public int iType = 0;
    @Nullable
    public String sResourceUrl = "";
    public int iShowType = 0;
    public int iShowTimes = 0;
    public int iId = 0;
    @Nullable
    public String sMd5 = "";
    /**
     * vClickUrl and vExposureUrl hold plain strings under tags 14 and 15, while vNewExposureUrl
     * and vNewClickUrl hold MSplashUrl under tags 18 and 19; these are separate fields with
     * separate tags.
     */
    @Nullable
    public ArrayList<String> vClickUrl = null;
    @Nullable
    public ArrayList<String> vExposureUrl = null;
    /**
     * Nested structs default to null, so a fresh instance writes nothing for tags 16, 28 and 33.
     */
    @Nullable
    public SlotAd tSlotAd = null;
    public int iDownId = 0;
    @Nullable
    public ArrayList<MSplashUrl> vNewExposureUrl = null;
    @Nullable
    public ArrayList<MSplashUrl> vNewClickUrl = null;
    public int iNeedAdvertTips = 0;
    public int iAdvertClickRange = 0;
    @Nullable
    public String sAdvertTips = "";
    public int iAdvertScreenType = 0;
    @Nullable
    public String sGuideLottie = "";
    @Nullable
    public String sHoverBanner = "";
    public int iEnableShake = 0;
    public int iShake = 0;
    @Nullable
    public SplashTrickOper tTrickOper = null;
    public int iHasFloatBall = 0;
    @Nullable
    public String sFloatBallImg = "";
    @Nullable
    public String sAMSAppId = "";
    @Nullable
    public String sAMSPlacementId = "";
    @Nullable
    public SplashGameInfo tGameInfo = null;

    // Prototype values that tell the JCE reader the types of nested fields.
    public static ArrayList<String> cache_vClickUrl;
    public static ArrayList<String> cache_vExposureUrl;
    public static SlotAd cache_tSlotAd;
    public static ArrayList<MSplashUrl> cache_vNewExposureUrl;
    public static ArrayList<MSplashUrl> cache_vNewClickUrl;
    public static SplashTrickOper cache_tTrickOper;
    public static SplashGameInfo cache_tGameInfo;
    public static int cache_iShake;

    public MSplash() {
    }

    /**
     * Parameters follow tag order from 0 to 33 and are stored as given, without copying, so the
     * caller's lists and nested structs stay shared with this object. Null arguments are accepted
     * and are later skipped by writeTo.
     */
    public MSplash(String sUrl, String sImage, String sTitle, int iIsSkip, int iKeepTime, long lEndDate, long lBeginDate, String sTraceId, int iType, String sResourceUrl, int iShowType, int iShowTimes, int iId, String sMd5, ArrayList<String> vClickUrl, ArrayList<String> vExposureUrl, SlotAd tSlotAd, int iDownId, ArrayList<MSplashUrl> vNewExposureUrl, ArrayList<MSplashUrl> vNewClickUrl, int iNeedAdvertTips, int iAdvertClickRange, String sAdvertTips, int iAdvertScreenType, String sGuideLottie, String sHoverBanner, int iEnableShake, int iShake, SplashTrickOper tTrickOper, int iHasFloatBall, String sFloatBallImg, String sAMSAppId, String sAMSPlacementId, SplashGameInfo tGameInfo) {
        this.sUrl = sUrl;
        this.sImage = sImage;
        this.sTitle = sTitle;
        this.iIsSkip = iIsSkip;
        this.iKeepTime = iKeepTime;
        this.lEndDate = lEndDate;
        this.lBeginDate = lBeginDate;
        this.sTraceId = sTraceId;
        this.iType = iType;
        this.sResourceUrl = sResourceUrl;
        this.iShowType = iShowType;
        this.iShowTimes = iShowTimes;
        this.iId = iId;
        this.sMd5 = sMd5;
        this.vClickUrl = vClickUrl;
        this.vExposureUrl = vExposureUrl;
        this.tSlotAd = tSlotAd;
        this.iDownId = iDownId;
        this.vNewExposureUrl = vNewExposureUrl;
        this.vNewClickUrl = vNewClickUrl;
        this.iNeedAdvertTips = iNeedAdvertTips;
        this.iAdvertClickRange = iAdvertClickRange;
        this.sAdvertTips = sAdvertTips;
        this.iAdvertScreenType = iAdvertScreenType;
        this.sGuideLottie = sGuideLottie;
        this.sHoverBanner = sHoverBanner;
        this.iEnableShake = iEnableShake;
        this.iShake = iShake;
        this.tTrickOper = tTrickOper;
        this.iHasFloatBall = iHasFloatBall;
        this.sFloatBallImg = sFloatBallImg;
        this.sAMSAppId = sAMSAppId;
        this.sAMSPlacementId = sAMSPlacementId;
        this.tGameInfo = tGameInfo;
    }

    public String className() {
        return "HUYA.MSplash";
    }

    /**
     * super.clone supplies the copy; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Appends every field with its name to builder through a JceDisplayer at the given level, in
     * tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sUrl, "sUrl");
        displayer.display(this.sImage, "sImage");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iIsSkip, "iIsSkip");
        displayer.display(this.iKeepTime, "iKeepTime");
        displayer.display(this.lEndDate, "lEndDate");
        displayer.display(this.lBeginDate, "lBeginDate");
        displayer.display(this.sTraceId, "sTraceId");
        displayer.display(this.iType, "iType");
        displayer.display(this.sResourceUrl, "sResourceUrl");
        displayer.display(this.iShowType, "iShowType");
        displayer.display(this.iShowTimes, "iShowTimes");
        displayer.display(this.iId, "iId");
        displayer.display(this.sMd5, "sMd5");
        displayer.display(this.vClickUrl, "vClickUrl");
        displayer.display(this.vExposureUrl, "vExposureUrl");
        displayer.display(this.tSlotAd, "tSlotAd");
        displayer.display(this.iDownId, "iDownId");
        displayer.display(this.vNewExposureUrl, "vNewExposureUrl");
        displayer.display(this.vNewClickUrl, "vNewClickUrl");
        displayer.display(this.iNeedAdvertTips, "iNeedAdvertTips");
        displayer.display(this.iAdvertClickRange, "iAdvertClickRange");
        displayer.display(this.sAdvertTips, "sAdvertTips");
        displayer.display(this.iAdvertScreenType, "iAdvertScreenType");
        displayer.display(this.sGuideLottie, "sGuideLottie");
        displayer.display(this.sHoverBanner, "sHoverBanner");
        displayer.display(this.iEnableShake, "iEnableShake");
        displayer.display(this.iShake, "iShake");
        displayer.display(this.tTrickOper, "tTrickOper");
        displayer.display(this.iHasFloatBall, "iHasFloatBall");
        displayer.display(this.sFloatBallImg, "sFloatBallImg");
        displayer.display(this.sAMSAppId, "sAMSAppId");
        displayer.display(this.sAMSPlacementId, "sAMSPlacementId");
        displayer.display(this.tGameInfo, "tGameInfo");
    }

    /**
     * Requires the exact class and then compares all 34 fields with JceUtil. The first field that
     * differs makes the result false.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else if (MSplash.class != other.getClass()) {
            return false;
        } else {
            MSplash splash = (MSplash)other;
            return JceUtil.equals(this.sUrl, splash.sUrl) && JceUtil.equals(this.sImage, splash.sImage) && JceUtil.equals(this.sTitle, splash.sTitle) && JceUtil.equals(this.iIsSkip, splash.iIsSkip) && JceUtil.equals(this.iKeepTime, splash.iKeepTime) && JceUtil.equals(this.lEndDate, splash.lEndDate) && JceUtil.equals(this.lBeginDate, splash.lBeginDate) && JceUtil.equals(this.sTraceId, splash.sTraceId) && JceUtil.equals(this.iType, splash.iType) && JceUtil.equals(this.sResourceUrl, splash.sResourceUrl) && JceUtil.equals(this.iShowType, splash.iShowType) && JceUtil.equals(this.iShowTimes, splash.iShowTimes) && JceUtil.equals(this.iId, splash.iId) && JceUtil.equals(this.sMd5, splash.sMd5) && JceUtil.equals(this.vClickUrl, splash.vClickUrl) && JceUtil.equals(this.vExposureUrl, splash.vExposureUrl) && JceUtil.equals(this.tSlotAd, splash.tSlotAd) && JceUtil.equals(this.iDownId, splash.iDownId) && JceUtil.equals(this.vNewExposureUrl, splash.vNewExposureUrl) && JceUtil.equals(this.vNewClickUrl, splash.vNewClickUrl) && JceUtil.equals(this.iNeedAdvertTips, splash.iNeedAdvertTips) && JceUtil.equals(this.iAdvertClickRange, splash.iAdvertClickRange) && JceUtil.equals(this.sAdvertTips, splash.sAdvertTips) && JceUtil.equals(this.iAdvertScreenType, splash.iAdvertScreenType) && JceUtil.equals(this.sGuideLottie, splash.sGuideLottie) && JceUtil.equals(this.sHoverBanner, splash.sHoverBanner) && JceUtil.equals(this.iEnableShake, splash.iEnableShake) && JceUtil.equals(this.iShake, splash.iShake) && JceUtil.equals(this.tTrickOper, splash.tTrickOper) && JceUtil.equals(this.iHasFloatBall, splash.iHasFloatBall) && JceUtil.equals(this.sFloatBallImg, splash.sFloatBallImg) && JceUtil.equals(this.sAMSAppId, splash.sAMSAppId) && JceUtil.equals(this.sAMSPlacementId, splash.sAMSPlacementId) && JceUtil.equals(this.tGameInfo, splash.tGameInfo);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MSplash";
    }

    /**
     * Uses the same 34 fields in the same order as equals, so equal objects give equal hashes.
     * Arrays.hashCode combines them.
     */
    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.sUrl), JceUtil.hashCode(this.sImage), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iIsSkip), JceUtil.hashCode(this.iKeepTime), JceUtil.hashCode(this.lEndDate), JceUtil.hashCode(this.lBeginDate), JceUtil.hashCode(this.sTraceId), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sResourceUrl), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.iShowTimes), JceUtil.hashCode(this.iId), JceUtil.hashCode(this.sMd5), JceUtil.hashCode(this.vClickUrl), JceUtil.hashCode(this.vExposureUrl), JceUtil.hashCode(this.tSlotAd), JceUtil.hashCode(this.iDownId), JceUtil.hashCode(this.vNewExposureUrl), JceUtil.hashCode(this.vNewClickUrl), JceUtil.hashCode(this.iNeedAdvertTips), JceUtil.hashCode(this.iAdvertClickRange), JceUtil.hashCode(this.sAdvertTips), JceUtil.hashCode(this.iAdvertScreenType), JceUtil.hashCode(this.sGuideLottie), JceUtil.hashCode(this.sHoverBanner), JceUtil.hashCode(this.iEnableShake), JceUtil.hashCode(this.iShake), JceUtil.hashCode(this.tTrickOper), JceUtil.hashCode(this.iHasFloatBall), JceUtil.hashCode(this.sFloatBallImg), JceUtil.hashCode(this.sAMSAppId), JceUtil.hashCode(this.sAMSPlacementId), JceUtil.hashCode(this.tGameInfo)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Primitive reads pass the current value as the fallback, so on a fresh instance a missing tag
     * leaves 0. String reads use readString and take no fallback value.
     */
    public void readFrom(JceInputStream stream) {
        this.sUrl = stream.readString(0, false);
        this.sImage = stream.readString(1, false);
        this.sTitle = stream.readString(2, false);
        this.iIsSkip = stream.read(this.iIsSkip, 3, false);
        this.iKeepTime = stream.read(this.iKeepTime, 4, false);
        this.lEndDate = stream.read(this.lEndDate, 5, false);
        this.lBeginDate = stream.read(this.lBeginDate, 6, false);
        this.sTraceId = stream.readString(7, false);
        this.iType = stream.read(this.iType, 8, false);
        this.sResourceUrl = stream.readString(9, false);
        this.iShowType = stream.read(this.iShowType, 10, false);
        this.iShowTimes = stream.read(this.iShowTimes, 11, false);
        this.iId = stream.read(this.iId, 12, false);
        this.sMd5 = stream.readString(13, false);
        // The prototype holds one empty string to mark the list elements as String; tag 15 below
        // uses the same pattern.
        if (cache_vClickUrl == null) {
            cache_vClickUrl = new ArrayList<>();
            cache_vClickUrl.add("");
        }

        this.vClickUrl = (ArrayList)stream.read(cache_vClickUrl, 14, false);
        if (cache_vExposureUrl == null) {
            cache_vExposureUrl = new ArrayList<>();
            cache_vExposureUrl.add("");
        }

        this.vExposureUrl = (ArrayList)stream.read(cache_vExposureUrl, 15, false);
        // Each nested struct prototype is one instance, created once and shared by all later
        // reads; it gives the reader the type to decode for tag 16.
        if (cache_tSlotAd == null) {
            cache_tSlotAd = new SlotAd();
        }

        this.tSlotAd = stream.read(cache_tSlotAd, 16, false);
        this.iDownId = stream.read(this.iDownId, 17, false);
        // These prototypes hold one MSplashUrl each, so tags 18 and 19 decode to MSplashUrl
        // elements and not to strings as tags 14 and 15 do.
        if (cache_vNewExposureUrl == null) {
            cache_vNewExposureUrl = new ArrayList<>();
            MSplashUrl url = new MSplashUrl();
            cache_vNewExposureUrl.add(url);
        }

        this.vNewExposureUrl = (ArrayList)stream.read(cache_vNewExposureUrl, 18, false);
        if (cache_vNewClickUrl == null) {
            cache_vNewClickUrl = new ArrayList<>();
            MSplashUrl url = new MSplashUrl();
            cache_vNewClickUrl.add(url);
        }

        this.vNewClickUrl = (ArrayList)stream.read(cache_vNewClickUrl, 19, false);
        this.iNeedAdvertTips = stream.read(this.iNeedAdvertTips, 20, false);
        this.iAdvertClickRange = stream.read(this.iAdvertClickRange, 21, false);
        this.sAdvertTips = stream.readString(22, false);
        this.iAdvertScreenType = stream.read(this.iAdvertScreenType, 23, false);
        this.sGuideLottie = stream.readString(24, false);
        this.sHoverBanner = stream.readString(25, false);
        this.iEnableShake = stream.read(this.iEnableShake, 26, false);
        this.iShake = stream.read(this.iShake, 27, false);
        // Same lazy pattern for tag 28; cache_tGameInfo below does the same for tag 33, the last
        // tag read.
        if (cache_tTrickOper == null) {
            cache_tTrickOper = new SplashTrickOper();
        }

        this.tTrickOper = stream.read(cache_tTrickOper, 28, false);
        this.iHasFloatBall = stream.read(this.iHasFloatBall, 29, false);
        this.sFloatBallImg = stream.readString(30, false);
        this.sAMSAppId = stream.readString(31, false);
        this.sAMSPlacementId = stream.readString(32, false);
        if (cache_tGameInfo == null) {
            cache_tGameInfo = new SplashGameInfo();
        }

        this.tGameInfo = stream.read(cache_tGameInfo, 33, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes tags 0 to 33 in the same order readFrom reads them; a tag changed here must be
     * changed there too, or the field decodes into the wrong member.
     */
    public void writeTo(JceOutputStream stream) {
        if (this.sUrl != null) {
            stream.write(this.sUrl, 0);
        }

        if (this.sImage != null) {
            stream.write(this.sImage, 1);
        }

        if (this.sTitle != null) {
            stream.write(this.sTitle, 2);
        }

        // Primitives are written even when 0, so after a round trip every int and long tag is
        // present in the stream.
        stream.write(this.iIsSkip, 3);
        stream.write(this.iKeepTime, 4);
        stream.write(this.lEndDate, 5);
        stream.write(this.lBeginDate, 6);
        if (this.sTraceId != null) {
            stream.write(this.sTraceId, 7);
        }

        stream.write(this.iType, 8);
        if (this.sResourceUrl != null) {
            stream.write(this.sResourceUrl, 9);
        }

        stream.write(this.iShowType, 10);
        stream.write(this.iShowTimes, 11);
        stream.write(this.iId, 12);
        if (this.sMd5 != null) {
            stream.write(this.sMd5, 13);
        }

        // Lists and nested structs are written only when not null, so an empty list still appears
        // under its tag while a null one does not.
        if (this.vClickUrl != null) {
            stream.write(this.vClickUrl, 14);
        }

        if (this.vExposureUrl != null) {
            stream.write(this.vExposureUrl, 15);
        }

        if (this.tSlotAd != null) {
            stream.write(this.tSlotAd, 16);
        }

        stream.write(this.iDownId, 17);
        if (this.vNewExposureUrl != null) {
            stream.write(this.vNewExposureUrl, 18);
        }

        if (this.vNewClickUrl != null) {
            stream.write(this.vNewClickUrl, 19);
        }

        stream.write(this.iNeedAdvertTips, 20);
        stream.write(this.iAdvertClickRange, 21);
        if (this.sAdvertTips != null) {
            stream.write(this.sAdvertTips, 22);
        }

        stream.write(this.iAdvertScreenType, 23);
        if (this.sGuideLottie != null) {
            stream.write(this.sGuideLottie, 24);
        }

        if (this.sHoverBanner != null) {
            stream.write(this.sHoverBanner, 25);
        }

        stream.write(this.iEnableShake, 26);
        stream.write(this.iShake, 27);
        if (this.tTrickOper != null) {
            stream.write(this.tTrickOper, 28);
        }

        stream.write(this.iHasFloatBall, 29);
        if (this.sFloatBallImg != null) {
            stream.write(this.sFloatBallImg, 30);
        }

        if (this.sAMSAppId != null) {
            stream.write(this.sAMSAppId, 31);
        }

        if (this.sAMSPlacementId != null) {
            stream.write(this.sAMSPlacementId, 32);
        }

        if (this.tGameInfo != null) {
            stream.write(this.tGameInfo, 33);
        }

    }

    /**
     * Stores the whole JCE encoding as one byte array in the parcel; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MSplash> CREATOR = new Creator<MSplash>() {
        // Reads the byte array back, hands it to the reader with warp and fills a new instance
        // through readFrom; fields whose tags were absent keep their initial values, for example
        // "" for strings and 0 for ints.
        public MSplash createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MSplash splash = new MSplash();
            splash.readFrom(stream);
            return splash;
        }

        // Creates an array of nulls with the requested length, as Parcelable.Creator requires.
        public MSplash[] newArray(int size) {
            return new MSplash[size];
        }
    };
}
