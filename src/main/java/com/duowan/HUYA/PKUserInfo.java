/*
 * Holds one PK user record as a JCE struct of eleven fields under wire tags 0 to 10, and moves it
 * between the JCE byte format and Android parcels. writeTo writes each field under its tag, and
 * readFrom reads the same tags back. writeToParcel and CREATOR wrap those two methods around one
 * byte array. readFrom shares three static cache_ prototypes across all instances and creates each
 * one on its first call. equals, hashCode and display all cover the same eleven fields, so a new
 * field needs a matching tag in both stream methods and an entry in each of these.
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

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PKUserInfo extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;

    @Nullable
    public String sNickName = "";

    @Nullable
    public String sAvatarUrl = "";

    public long lScore = 0L;

    @Nullable
    public PresenterChannelInfo tLiveInfo = null;

    @Nullable
    public MultiPKUserContext tContext = null;

    public long lPopularity = 0L;

    public int iWinning = 0;

    public int iSpecialState = 0;

    public long lSupplyScore = 0L;

    @Nullable
    public Map<String, String> mpExtraInfo = null;

    public PKUserInfo() {
    }

    /**
     * Stores each argument as given, without null checks or copies, so the caller's map and nested
     * structs stay shared with this object.
     */
    public PKUserInfo(long lPid, String sNickName, String sAvatarUrl, long lScore,
            PresenterChannelInfo tLiveInfo, MultiPKUserContext tContext, long lPopularity,
            int iWinning, int iSpecialState, long lSupplyScore,
            Map<String, String> mpExtraInfo) {
        this.lPid = lPid;
        this.sNickName = sNickName;
        this.sAvatarUrl = sAvatarUrl;
        this.lScore = lScore;
        this.tLiveInfo = tLiveInfo;
        this.tContext = tContext;
        this.lPopularity = lPopularity;
        this.iWinning = iWinning;
        this.iSpecialState = iSpecialState;
        this.lSupplyScore = lSupplyScore;
        this.mpExtraInfo = mpExtraInfo;
    }

    public String className() {
        return "HUYA.PKUserInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PKUserInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The result comes from super.clone(); if that throws CloneNotSupportedException, the
     * exception is swallowed and null is returned, so callers must null-check the result as well
     * as cast it.
     */
    @Nullable
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends each field with its label to sb at the given indent level, in tag order.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.lPid, "lPid");
        _os.display(this.sNickName, "sNickName");
        _os.display(this.sAvatarUrl, "sAvatarUrl");
        _os.display(this.lScore, "lScore");
        _os.display(this.tLiveInfo, "tLiveInfo");
        _os.display(this.tContext, "tContext");
        _os.display(this.lPopularity, "lPopularity");
        _os.display(this.iWinning, "iWinning");
        _os.display(this.iSpecialState, "iSpecialState");
        _os.display(this.lSupplyScore, "lSupplyScore");
        _os.display(this.mpExtraInfo, "mpExtraInfo");
    }

    /**
     * Requires the exact runtime class, so a subclass instance is never equal, then compares all
     * eleven fields through JceUtil and stops at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (PKUserInfo.class != o.getClass()) {
            return false;
        }
        PKUserInfo t = (PKUserInfo)o;
        return (JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.sNickName, t.sNickName)
                && JceUtil.equals(this.sAvatarUrl, t.sAvatarUrl)
                && JceUtil.equals(this.lScore, t.lScore)
                && JceUtil.equals(this.tLiveInfo, t.tLiveInfo)
                && JceUtil.equals(this.tContext, t.tContext)
                && JceUtil.equals(this.lPopularity, t.lPopularity)
                && JceUtil.equals(this.iWinning, t.iWinning)
                && JceUtil.equals(this.iSpecialState, t.iSpecialState)
                && JceUtil.equals(this.lSupplyScore, t.lSupplyScore)
                && JceUtil.equals(this.mpExtraInfo, t.mpExtraInfo));
    }

    /**
     * Folds the JceUtil hashes of the same eleven fields with Arrays.hashCode, so objects that are
     * equal under equals hash alike; the order of the array is part of the result.
     */
    @Override
    public int hashCode() {
        int[] a = new int[]{
            JceUtil.hashCode(this.lPid),
            JceUtil.hashCode(this.sNickName),
            JceUtil.hashCode(this.sAvatarUrl),
            JceUtil.hashCode(this.lScore),
            JceUtil.hashCode(this.tLiveInfo),
            JceUtil.hashCode(this.tContext),
            JceUtil.hashCode(this.lPopularity),
            JceUtil.hashCode(this.iWinning),
            JceUtil.hashCode(this.iSpecialState),
            JceUtil.hashCode(this.lSupplyScore),
            JceUtil.hashCode(this.mpExtraInfo)};

        return Arrays.hashCode(a);
    }

    /**
     * Reads tags 0 to 10 with required set to false. Primitive reads pass the current field value,
     * which also picks the typed overload. Struct and map reads pass the static cache_ prototypes,
     * which are built lazily here on the first call and reused by every later call on any
     * instance.
     */
    public void readFrom(JceInputStream _is) {
        this.lPid = _is.read(this.lPid, 0, false);
        this.sNickName = _is.readString(1, false);
        this.sAvatarUrl = _is.readString(2, false);
        this.lScore = _is.read(this.lScore, 3, false);
        if (null == PKUserInfo.cache_tLiveInfo) {
            PKUserInfo.cache_tLiveInfo = new PresenterChannelInfo();
        }
        this.tLiveInfo = _is.read(PKUserInfo.cache_tLiveInfo, 4, false);
        if (null == PKUserInfo.cache_tContext) {
            PKUserInfo.cache_tContext = new MultiPKUserContext();
        }
        this.tContext = _is.read(PKUserInfo.cache_tContext, 5, false);
        this.lPopularity = _is.read(this.lPopularity, 6, false);
        this.iWinning = _is.read(this.iWinning, 7, false);
        this.iSpecialState = _is.read(this.iSpecialState, 8, false);
        this.lSupplyScore = _is.read(this.lSupplyScore, 9, false);
        if (null == PKUserInfo.cache_mpExtraInfo) {
            PKUserInfo.cache_mpExtraInfo = new HashMap<>();
            // The prototype map gets one String key and one String value when it is first created;
            // this method never adds to it again.
            PKUserInfo.cache_mpExtraInfo.put("", "");
        }
        // The raw cast to Map means the entry types are not checked at this point.
        this.mpExtraInfo = (Map)_is.read(PKUserInfo.cache_mpExtraInfo, 10, false);
    }

    /**
     * Primitive fields are always written; String, struct and map fields are written only when
     * non-null, so a null field leaves its tag out of the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lPid, 0);
        if (null != this.sNickName) {
            _os.write(this.sNickName, 1);
        }
        if (null != this.sAvatarUrl) {
            _os.write(this.sAvatarUrl, 2);
        }
        _os.write(this.lScore, 3);
        if (null != this.tLiveInfo) {
            _os.write(this.tLiveInfo, 4);
        }
        if (null != this.tContext) {
            _os.write(this.tContext, 5);
        }
        _os.write(this.lPopularity, 6);
        _os.write(this.iWinning, 7);
        _os.write(this.iSpecialState, 8);
        _os.write(this.lSupplyScore, 9);
        if (null != this.mpExtraInfo) {
            _os.write(this.mpExtraInfo, 10);
        }
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; flags is ignored, and
     * createFromParcel must read the data back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    /**
     * Rebuilds an instance by wrapping the parcel's byte array in a JceInputStream and running
     * readFrom on a fresh default object.
     */
    public static final Creator<PKUserInfo> CREATOR = new Creator<PKUserInfo>() {
        @Override
        public PKUserInfo createFromParcel(Parcel parcel) {
            final byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);

            PKUserInfo _obj = new PKUserInfo();
            _obj.readFrom(jis);
            return _obj;
        }

        @Override
        public PKUserInfo[] newArray(int size) {
            return new PKUserInfo[size];
        }
    };

    /**
     * Static prototypes for readFrom, shared by every PKUserInfo instance; each one stays null
     * until the first readFrom call creates it.
     */
    public static Map<String, String> cache_mpExtraInfo;
    public static MultiPKUserContext cache_tContext;
    public static PresenterChannelInfo cache_tLiveInfo;
}
