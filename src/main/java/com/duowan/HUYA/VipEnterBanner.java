/*
 * Holds one user's entry-banner data and converts it to and from the tagged JCE binary format, and
 * through that into an Android Parcel. writeTo emits fields under tags 0 to 15, and readFrom reads
 * them back under the same tags. The nine static cache_ templates are created on first use and
 * tell the stream which types the struct and list tags hold. writeToParcel stores the encoded
 * bytes, and CREATOR decodes them with readFrom into an instance made by the no-argument
 * constructor. equals, hashCode and display cover all sixteen fields in tag order.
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

public class VipEnterBanner extends JceStruct implements Cloneable, Parcelable{
    public static final Creator<VipEnterBanner> CREATOR = new Creator<VipEnterBanner>() {
        // Reverses writeToParcel. It reads the single byte array, wraps it in a JCE stream, and
        // decodes it into a new instance.
        public VipEnterBanner createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            // The bytes must be wrapped into the stream before readFrom runs, or there is nothing
            // for readFrom to decode.
            inputStream.warp(bytes);
            VipEnterBanner temp = new VipEnterBanner();
            temp.readFrom(inputStream);
            return temp;
        }
        public VipEnterBanner[] newArray(int size) {
            return new VipEnterBanner[size];
        }
    };
    /**
     * Tag 0. It is always written, and on read an absent tag keeps the current value.
     */
    public long lUid = 0L;

    @Nullable
    public String sNickName = "";

    public long lPid = 0L;

    @Nullable
    public NobleInfo tNobleInfo = null;

    @Nullable
    public GuardInfo tGuardInfo = null;

    @Nullable
    public WeekRankInfo tWeekRankInfo = null;

    @Nullable
    public String sLogoURL = "";

    /**
     * Tag 7. A boolean, so it is always written and needs no null check.
     */
    public boolean bFromNearby = false;

    @Nullable
    public String sLocation = "";

    @Nullable
    public DecorationInfoRsp tDecorationInfo = null;

    /**
     * Shares the WeekRankInfo type with tWeekRankInfo and tWeekHeartBlockRankInfo. The three are
     * told apart only by tags 5, 10 and 11.
     */
    @Nullable
    public WeekRankInfo tWeekHeartStirRankInfo = null;

    @Nullable
    public WeekRankInfo tWeekHeartBlockRankInfo = null;

    public int iMasterRank = 0;

    @Nullable
    public ACEnterBanner tACInfo = null;

    /**
     * Null by default, so tag 14 is written only after a list is assigned.
     */
    @Nullable
    public ArrayList<CommEnterBanner> vCommEnterBanner = null;

    @Nullable
    public UserRidePetInfo tRidePetInfo = null;

    /**
     * Stores each argument as given. Null references are accepted here and later skipped by
     * writeTo.
     */
    public VipEnterBanner(long lUid, String sNickName, long lPid, NobleInfo tNobleInfo, GuardInfo tGuardInfo, WeekRankInfo tWeekRankInfo, String sLogoURL, boolean bFromNearby, String sLocation, DecorationInfoRsp tDecorationInfo, WeekRankInfo tWeekHeartStirRankInfo, WeekRankInfo tWeekHeartBlockRankInfo, int iMasterRank, ACEnterBanner tACInfo, ArrayList<CommEnterBanner> vCommEnterBanner, UserRidePetInfo tRidePetInfo) {
        this.lUid = lUid;
        this.sNickName = sNickName;
        this.lPid = lPid;
        this.tNobleInfo = tNobleInfo;
        this.tGuardInfo = tGuardInfo;
        this.tWeekRankInfo = tWeekRankInfo;
        this.sLogoURL = sLogoURL;
        this.bFromNearby = bFromNearby;
        this.sLocation = sLocation;
        this.tDecorationInfo = tDecorationInfo;
        this.tWeekHeartStirRankInfo = tWeekHeartStirRankInfo;
        this.tWeekHeartBlockRankInfo = tWeekHeartBlockRankInfo;
        this.iMasterRank = iMasterRank;
        this.tACInfo = tACInfo;
        this.vCommEnterBanner = vCommEnterBanner;
        this.tRidePetInfo = tRidePetInfo;
    }

    /**
     * Used by CREATOR, so readFrom starts from these initializers: 0, false, "" and null structs.
     */
    public VipEnterBanner() {
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.tNobleInfo, "tNobleInfo");
        _ds.display(this.tGuardInfo, "tGuardInfo");
        _ds.display(this.tWeekRankInfo, "tWeekRankInfo");
        _ds.display(this.sLogoURL, "sLogoURL");
        _ds.display(this.bFromNearby, "bFromNearby");
        _ds.display(this.sLocation, "sLocation");
        _ds.display(this.tDecorationInfo, "tDecorationInfo");
        _ds.display(this.tWeekHeartStirRankInfo, "tWeekHeartStirRankInfo");
        _ds.display(this.tWeekHeartBlockRankInfo, "tWeekHeartBlockRankInfo");
        _ds.display(this.iMasterRank, "iMasterRank");
        _ds.display(this.tACInfo, "tACInfo");
        _ds.display(this.vCommEnterBanner, "vCommEnterBanner");
        _ds.display(this.tRidePetInfo, "tRidePetInfo");
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(null != o && VipEnterBanner.class == o.getClass()) {
            VipEnterBanner tc = (VipEnterBanner)o;
            return !JceUtil.equals(this.lUid, tc.lUid)?false:(!JceUtil.equals(this.sNickName, tc.sNickName)?false:(!JceUtil.equals(this.lPid, tc.lPid)?false:(!JceUtil.equals(this.tNobleInfo, tc.tNobleInfo)?false:(!JceUtil.equals(this.tGuardInfo, tc.tGuardInfo)?false:(!JceUtil.equals(this.tWeekRankInfo, tc.tWeekRankInfo)?false:(!JceUtil.equals(this.sLogoURL, tc.sLogoURL)?false:(!JceUtil.equals(this.bFromNearby, tc.bFromNearby)?false:(!JceUtil.equals(this.sLocation, tc.sLocation)?false:(!JceUtil.equals(this.tDecorationInfo, tc.tDecorationInfo)?false:(!JceUtil.equals(this.tWeekHeartStirRankInfo, tc.tWeekHeartStirRankInfo)?false:(!JceUtil.equals(this.tWeekHeartBlockRankInfo, tc.tWeekHeartBlockRankInfo)?false:(!JceUtil.equals(this.iMasterRank, tc.iMasterRank)?false:(!JceUtil.equals(this.tACInfo, tc.tACInfo)?false:(!JceUtil.equals(this.vCommEnterBanner, tc.vCommEnterBanner)?false:JceUtil.equals(this.tRidePetInfo, tc.tRidePetInfo)))))))))))))));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        int[] result = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.tGuardInfo), JceUtil.hashCode(this.tWeekRankInfo), JceUtil.hashCode(this.sLogoURL), JceUtil.hashCode(this.bFromNearby), JceUtil.hashCode(this.sLocation), JceUtil.hashCode(this.tDecorationInfo), JceUtil.hashCode(this.tWeekHeartStirRankInfo), JceUtil.hashCode(this.tWeekHeartBlockRankInfo), JceUtil.hashCode(this.iMasterRank), JceUtil.hashCode(this.tACInfo), JceUtil.hashCode(this.vCommEnterBanner), JceUtil.hashCode(this.tRidePetInfo)};
        return Arrays.hashCode(result);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sNickName = _is.readString(1, false);
        // The current lPid is the default, so a stream without tag 2 leaves it unchanged.
        this.lPid = _is.read(this.lPid, 2, false);
        // The template is created only once and reused by all later reads on any instance. It is
        // passed so the stream knows tag 3 holds a NobleInfo.
        if(null == cache_tNobleInfo) {
            cache_tNobleInfo = new NobleInfo();
        }

        this.tNobleInfo = _is.read(cache_tNobleInfo, 3, false);
        if(null == cache_tGuardInfo) {
            cache_tGuardInfo = new GuardInfo();
        }

        this.tGuardInfo = _is.read(cache_tGuardInfo, 4, false);
        if(null == cache_tWeekRankInfo) {
            cache_tWeekRankInfo = new WeekRankInfo();
        }

        this.tWeekRankInfo = _is.read(cache_tWeekRankInfo, 5, false);
        this.sLogoURL = _is.readString(6, false);
        this.bFromNearby = _is.read(this.bFromNearby, 7, false);
        this.sLocation = _is.readString(8, false);
        if(null == cache_tDecorationInfo) {
            cache_tDecorationInfo = new DecorationInfoRsp();
        }

        this.tDecorationInfo = _is.read(cache_tDecorationInfo, 9, false);
        // A separate template from cache_tWeekRankInfo, although it has the same type. Each tag
        // keeps its own template.
        if(null == cache_tWeekHeartStirRankInfo) {
            cache_tWeekHeartStirRankInfo = new WeekRankInfo();
        }

        this.tWeekHeartStirRankInfo = _is.read(cache_tWeekHeartStirRankInfo, 10, false);
        if(null == cache_tWeekHeartBlockRankInfo) {
            cache_tWeekHeartBlockRankInfo = new WeekRankInfo();
        }

        this.tWeekHeartBlockRankInfo = _is.read(cache_tWeekHeartBlockRankInfo, 11, false);
        this.iMasterRank = _is.read(this.iMasterRank, 12, false);
        if(null == cache_tACInfo) {
            cache_tACInfo = new ACEnterBanner();
        }

        this.tACInfo = _is.read(cache_tACInfo, 13, false);
        // The template list carries one CommEnterBanner so the stream knows the element type of
        // tag 14. An empty list would give no element type.
        if(null == cache_vCommEnterBanner) {
            cache_vCommEnterBanner = new ArrayList();
            CommEnterBanner banner = new CommEnterBanner();
            cache_vCommEnterBanner.add(banner);
        }

        // A raw cast back to ArrayList, because read returns the template's declared type.
        this.vCommEnterBanner = (ArrayList)_is.read(cache_vCommEnterBanner, 14, false);
        if(null == cache_tRidePetInfo) {
            cache_tRidePetInfo = new UserRidePetInfo();
        }

        this.tRidePetInfo = _is.read(cache_tRidePetInfo, 15, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if(null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }

        _os.write(this.lPid, 2);
        if(null != this.tNobleInfo) {
            _os.write(this.tNobleInfo, 3);
        }

        if(null != this.tGuardInfo) {
            _os.write(this.tGuardInfo, 4);
        }

        if(null != this.tWeekRankInfo) {
            _os.write(this.tWeekRankInfo, 5);
        }

        if(null != this.sLogoURL) {
            _os.write(this.sLogoURL, 6);
        }

        // The boolean always goes out under tag 7, even when it is false.
        _os.write(this.bFromNearby, 7);
        if(null != this.sLocation) {
            _os.write(this.sLocation, 8);
        }

        if(null != this.tDecorationInfo) {
            _os.write(this.tDecorationInfo, 9);
        }

        if(null != this.tWeekHeartStirRankInfo) {
            _os.write(this.tWeekHeartStirRankInfo, 10);
        }

        if(null != this.tWeekHeartBlockRankInfo) {
            _os.write(this.tWeekHeartBlockRankInfo, 11);
        }

        // iMasterRank is written every time under tag 12, including when it is 0.
        _os.write(this.iMasterRank, 12);
        if(null != this.tACInfo) {
            _os.write(this.tACInfo, 13);
        }

        if(null != this.vCommEnterBanner) {
            _os.write(this.vCommEnterBanner, 14);
        }

        if(null != this.tRidePetInfo) {
            _os.write(this.tRidePetInfo, 15);
        }

    }

    public String className() {
        // The HUYA-module name. fullClassName gives the Java package path instead.
        return "HUYA.VipEnterBanner";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VipEnterBanner";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        out.writeByteArray(os.toByteArray());
    }

    /**
     * Shared by all instances and set lazily in readFrom. These serve only as read templates and
     * never hold banner data.
     */
    public static NobleInfo cache_tNobleInfo;
    public static GuardInfo cache_tGuardInfo;
    public static WeekRankInfo cache_tWeekRankInfo;
    public static DecorationInfoRsp cache_tDecorationInfo;
    public static WeekRankInfo cache_tWeekHeartStirRankInfo;
    public static WeekRankInfo cache_tWeekHeartBlockRankInfo;
    public static ACEnterBanner cache_tACInfo;
    public static ArrayList<CommEnterBanner> cache_vCommEnterBanner;
    public static UserRidePetInfo cache_tRidePetInfo;
}
