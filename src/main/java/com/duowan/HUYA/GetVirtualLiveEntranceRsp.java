/*
 * Holds an entrance reply: two int values and a long pid, a match info object, an entrance info
 * object, and a nested map from strings to string-to-string maps. Each field has a fixed JCE tag
 * from 0 to 5. Unlike the other structs here, the constructors and readFrom assign fields directly
 * rather than through setters, and the class has no getters or setters. Parcel support stores the
 * JCE encoding as one byte array. The three static cache_ prototypes are shared by all instances
 * and created on the first readFrom.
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

public class GetVirtualLiveEntranceRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualLiveEntranceRsp> CREATOR = new Creator<GetVirtualLiveEntranceRsp>() {
        // Reverses writeToParcel by decoding the stored bytes through readFrom.
        public GetVirtualLiveEntranceRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetVirtualLiveEntranceRsp getVirtualLiveEntranceRsp = new GetVirtualLiveEntranceRsp();
            getVirtualLiveEntranceRsp.readFrom(jceInputStream);
            return getVirtualLiveEntranceRsp;
        }

        public GetVirtualLiveEntranceRsp[] newArray(int size) {
            return new GetVirtualLiveEntranceRsp[size];
        }
    };
    // Prototype values that tell readFrom which nested types to decode.
    public static VirtualMatchInfo cache_tMatchInfo;
    public static CommonVirtualEntranceInfo cache_tInfo;
    public static Map<String, Map<String, String>> cache_mpAppName2Resource;
    public int iEntranceType = 0;
    public int iHasLargeScreen = 0;
    public long lPid = 0;
    @Nullable
    public VirtualMatchInfo tMatchInfo = null;
    @Nullable
    public CommonVirtualEntranceInfo tInfo = null;
    @Nullable
    public Map<String, Map<String, String>> mpAppName2Resource = null;

    /**
     * Keeps the field initialisers: the three numbers at 0 and the three references null.
     */
    public GetVirtualLiveEntranceRsp() {
    }

    /**
     * Stores the given references as they are, without copying, so later changes to the passed map
     * or objects show through this instance.
     */
    public GetVirtualLiveEntranceRsp(int iEntranceType, long lPid, int iHasLargeScreen, VirtualMatchInfo virtualMatchInfo, CommonVirtualEntranceInfo commonVirtualEntranceInfo, Map<String, Map<String, String>> mpAppName2Resource) {
        this.iEntranceType = iEntranceType;
        this.lPid = lPid;
        this.iHasLargeScreen = iHasLargeScreen;
        this.tMatchInfo = virtualMatchInfo;
        this.tInfo = commonVirtualEntranceInfo;
        this.mpAppName2Resource = mpAppName2Resource;
    }

    /**
     * Shallow copy: the clone and the original share tMatchInfo, tInfo and the nested resource
     * map.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVirtualLiveEntranceRsp";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEntranceType, "iEntranceType");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iHasLargeScreen, "iHasLargeScreen");
        jceDisplayer.display(this.tMatchInfo, "tMatchInfo");
        jceDisplayer.display(this.tInfo, "tInfo");
        jceDisplayer.display(this.mpAppName2Resource, "mpAppName2Resource");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The class comparison must be exact, so a subclass with equal fields still compares
        // unequal.
        if (obj != null && GetVirtualLiveEntranceRsp.class == obj.getClass()) {
            GetVirtualLiveEntranceRsp getVirtualLiveEntranceRsp = (GetVirtualLiveEntranceRsp) obj;
            return JceUtil.equals(this.iEntranceType, getVirtualLiveEntranceRsp.iEntranceType) && JceUtil.equals(this.lPid, getVirtualLiveEntranceRsp.lPid) && JceUtil.equals(this.iHasLargeScreen, getVirtualLiveEntranceRsp.iHasLargeScreen) && JceUtil.equals(this.tMatchInfo, getVirtualLiveEntranceRsp.tMatchInfo) && JceUtil.equals(this.tInfo, getVirtualLiveEntranceRsp.tInfo) && JceUtil.equals(this.mpAppName2Resource, getVirtualLiveEntranceRsp.mpAppName2Resource);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveEntranceRsp";
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEntranceType), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iHasLargeScreen), JceUtil.hashCode(this.tMatchInfo), JceUtil.hashCode(this.tInfo), JceUtil.hashCode(this.mpAppName2Resource)});
    }

    /**
     * The numbers pass their current value as the fallback, so a missing tag keeps that value. The
     * three objects are decoded against the static prototypes so the stream knows what types to
     * build.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iEntranceType = jceInputStream.read(this.iEntranceType, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iHasLargeScreen = jceInputStream.read(this.iHasLargeScreen, 2, false);
        if (cache_tMatchInfo == null) {
            cache_tMatchInfo = new VirtualMatchInfo();
        }
        this.tMatchInfo = jceInputStream.read(cache_tMatchInfo, 3, false);
        if (cache_tInfo == null) {
            cache_tInfo = new CommonVirtualEntranceInfo();
        }
        this.tInfo = jceInputStream.read(cache_tInfo, 4, false);
        // The prototype nests one inner map inside one outer entry so that the key and value types
        // of both levels can be seen; the placeholder strings carry no meaning.
        if (cache_mpAppName2Resource == null) {
            cache_mpAppName2Resource = new HashMap();
            HashMap resourceTemplate = new HashMap();
            resourceTemplate.put("", "");
            cache_mpAppName2Resource.put("", resourceTemplate);
        }
        this.mpAppName2Resource = (Map) jceInputStream.read(cache_mpAppName2Resource, 5, false);
    }

    /**
     * The three numbers are always written; the nullable objects are skipped when null, which
     * leaves their tags absent for a reader.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEntranceType, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iHasLargeScreen, 2);
        if (this.tMatchInfo != null) {
            jceOutputStream.write(this.tMatchInfo, 3);
        }
        if (this.tInfo != null) {
            jceOutputStream.write(this.tInfo, 4);
        }
        if (this.mpAppName2Resource != null) {
            jceOutputStream.write(this.mpAppName2Resource, 5);
        }
    }

    /**
     * The parcel holds only the JCE bytes; flags are ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
