/*
 * Carries one live stream's classified info as a JCE struct with eight tagged fields, and converts
 * it between JCE bytes, Android parcels and display text. writeTo and readFrom map the fields to
 * tags 0 to 7 in the same order. writeToParcel and CREATOR reuse those two methods, so a parcel
 * holds nothing but the JCE byte array. readFrom fills the static cache_ fields on first use and
 * hands them to the stream in place of the field values for lists and maps. equals, hashCode and
 * display all walk the fields in tag order.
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
import java.util.HashMap;
import java.util.Map;

public class ClassifiedStreamInfoPack extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by all instances; readFrom creates each one once, with a single
     * placeholder entry, and passes it to the stream when reading the matching tag.
     */
    public static Map<String, Integer> cache_mStreamRatioMobile;
    public static Map<String, Integer> cache_mStreamRatioPC;
    public static Map<String, Integer> cache_mStreamRatioWeb;
    public static ArrayList<String> cache_vCdnList;
    public static ArrayList<LimitedStreamInfo> cache_vStreamInfo;
    /**
     * Reverses writeToParcel: the parcel is expected to hold exactly the byte array that method
     * wrote, which readFrom decodes into a new instance.
     */
    public static final Parcelable.Creator<ClassifiedStreamInfoPack> CREATOR = new Parcelable.Creator<ClassifiedStreamInfoPack>() {

        @Override // android.os.Parcelable.Creator
        public ClassifiedStreamInfoPack createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // warp loads the bytes into the stream, so it has to run before readFrom.
            _is.warp(_data);
            ClassifiedStreamInfoPack simpleBean = new ClassifiedStreamInfoPack();
            simpleBean.readFrom(_is);
            return simpleBean;
        }

        @Override // android.os.Parcelable.Creator
        public ClassifiedStreamInfoPack[] newArray(int size) {
            return new ClassifiedStreamInfoPack[size];
        }
    };
    /**
     * Primitive fields start at 0 and are always written. The object fields start null, except
     * sLinkGroupId which starts as an empty string, and writeTo leaves them out while they are
     * null.
     */
    public long lLiveId = 0;
    @Nullable
    public String sLinkGroupId = "";
    public int iLiveScenarioType = 0;
    @Nullable
    public Map<String, Integer> mStreamRatioMobile = null;
    @Nullable
    public Map<String, Integer> mStreamRatioPC = null;
    @Nullable
    public Map<String, Integer> mStreamRatioWeb = null;
    @Nullable
    public ArrayList<String> vCdnList = null;
    @Nullable
    public ArrayList<LimitedStreamInfo> vStreamInfo = null;

    public ClassifiedStreamInfoPack() {
    }

    /**
     * Parameters follow tag order (0 to 7), not declaration order; the lists and maps are stored
     * as given, not copied.
     */
    public ClassifiedStreamInfoPack(int iLiveScenarioType, ArrayList<LimitedStreamInfo> vStreamInfo, ArrayList<String> vCdnList, long lLiveId, String sLinkGroupId, Map<String, Integer> mStreamRatioWeb, Map<String, Integer> mStreamRatioPC, Map<String, Integer> mStreamRatioMobile) {
        this.iLiveScenarioType = iLiveScenarioType;
        this.vStreamInfo = vStreamInfo;
        this.vCdnList = vCdnList;
        this.lLiveId = lLiveId;
        this.sLinkGroupId = sLinkGroupId;
        this.mStreamRatioWeb = mStreamRatioWeb;
        this.mStreamRatioPC = mStreamRatioPC;
        this.mStreamRatioMobile = mStreamRatioMobile;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so a subclass instance is never equal to this one even
        // when its fields match.
        if (obj == null || ClassifiedStreamInfoPack.class != obj.getClass()) {
            return false;
        }
        ClassifiedStreamInfoPack other = (ClassifiedStreamInfoPack) obj;
        // Compares all eight fields in tag order; when a field is added, this list, hashCode and
        // display have to stay in step.
        if (!JceUtil.equals(this.iLiveScenarioType, other.iLiveScenarioType) || !JceUtil.equals(this.vStreamInfo, other.vStreamInfo) || !JceUtil.equals(this.vCdnList, other.vCdnList) || !JceUtil.equals(this.lLiveId, other.lLiveId) || !JceUtil.equals(this.sLinkGroupId, other.sLinkGroupId) || !JceUtil.equals(this.mStreamRatioWeb, other.mStreamRatioWeb) || !JceUtil.equals(this.mStreamRatioPC, other.mStreamRatioPC) || !JceUtil.equals(this.mStreamRatioMobile, other.mStreamRatioMobile)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iLiveScenarioType)), Integer.valueOf(JceUtil.hashCode(this.vStreamInfo)), Integer.valueOf(JceUtil.hashCode(this.vCdnList)), Integer.valueOf(JceUtil.hashCode(this.lLiveId)), Integer.valueOf(JceUtil.hashCode(this.sLinkGroupId)), Integer.valueOf(JceUtil.hashCode(this.mStreamRatioWeb)), Integer.valueOf(JceUtil.hashCode(this.mStreamRatioPC)), Integer.valueOf(JceUtil.hashCode(this.mStreamRatioMobile))});
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy: the lists and maps are shared with the original,
            // so a change made in place shows in both.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClassifiedStreamInfoPack";
    }

    /**
     * Same name as fullClassName without the leading Java package segments.
     */
    public String className() {
        return "HUYA.ClassifiedStreamInfoPack";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes the whole struct with writeTo and writes the result as one byte array; flags
        // is not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLiveScenarioType, "iLiveScenarioType");
        _ds.display(this.vStreamInfo, "vStreamInfo");
        _ds.display(this.vCdnList, "vCdnList");
        _ds.display(this.lLiveId, "lLiveId");
        _ds.display(this.sLinkGroupId, "sLinkGroupId");
        _ds.display(this.mStreamRatioWeb, "mStreamRatioWeb");
        _ds.display(this.mStreamRatioPC, "mStreamRatioPC");
        _ds.display(this.mStreamRatioMobile, "mStreamRatioMobile");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written unconditionally, so tags 0 and 3 appear in every encoding,
        // while a null object field simply omits its tag.
        _os.write(this.iLiveScenarioType, 0);
        if (this.vStreamInfo != null) {
            _os.write(this.vStreamInfo, 1);
        }
        if (this.vCdnList != null) {
            _os.write(this.vCdnList, 2);
        }
        _os.write(this.lLiveId, 3);
        if (this.sLinkGroupId != null) {
            _os.write(this.sLinkGroupId, 4);
        }
        if (this.mStreamRatioWeb != null) {
            _os.write(this.mStreamRatioWeb, 5);
        }
        if (this.mStreamRatioPC != null) {
            _os.write(this.mStreamRatioPC, 6);
        }
        if (this.mStreamRatioMobile != null) {
            _os.write(this.mStreamRatioMobile, 7);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // With the required flag false, a missing tag leaves the passed-in current value, so
        // iLiveScenarioType and lLiveId keep 0 on a fresh instance.
        this.iLiveScenarioType = _is.read(this.iLiveScenarioType, 0, false);
        // The cache list holds one LimitedStreamInfo, giving the stream a sample element for tag
        // 1. It is built only once and then reused by every later call on any instance.
        if (cache_vStreamInfo == null) {
            cache_vStreamInfo = new ArrayList<>();
            cache_vStreamInfo.add(new LimitedStreamInfo());
        }
        this.vStreamInfo = (ArrayList) _is.read(cache_vStreamInfo, 1, false);
        if (cache_vCdnList == null) {
            cache_vCdnList = new ArrayList<>();
            cache_vCdnList.add("");
        }
        this.vCdnList = (ArrayList) _is.read(cache_vCdnList, 2, false);
        this.lLiveId = _is.read(this.lLiveId, 3, false);
        // Unlike the primitive reads, no current value is passed here, so the field takes whatever
        // readString returns for tag 4.
        this.sLinkGroupId = _is.readString(4, false);
        // Each map template holds one "" to 0 entry, which gives the stream String keys and
        // Integer values for tags 5 to 7.
        if (cache_mStreamRatioWeb == null) {
            cache_mStreamRatioWeb = new HashMap<>();
            cache_mStreamRatioWeb.put("", 0);
        }
        this.mStreamRatioWeb = (Map) _is.read(cache_mStreamRatioWeb, 5, false);
        if (cache_mStreamRatioPC == null) {
            cache_mStreamRatioPC = new HashMap<>();
            cache_mStreamRatioPC.put("", 0);
        }
        this.mStreamRatioPC = (Map) _is.read(cache_mStreamRatioPC, 6, false);
        if (cache_mStreamRatioMobile == null) {
            cache_mStreamRatioMobile = new HashMap<>();
            cache_mStreamRatioMobile.put("", 0);
        }
        this.mStreamRatioMobile = (Map) _is.read(cache_mStreamRatioMobile, 7, false);
    }
}
