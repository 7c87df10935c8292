/*
 * Carries a keyword search request made of a user id, the keyword, two int settings, a device-info
 * struct and a string map, encoded in JCE tags 0 to 5. readFrom decodes through three static
 * prototype objects that it creates on first use and then shares across every instance. writeTo
 * emits the ints always and each reference only when it is non-null. The Parcelable methods wrap
 * that same encoding in a single byte array.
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

public class MobileSearchByKeywordReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Decodes the byte array written by writeToParcel; readFrom fills the new instance, replacing
     * its null and empty defaults.
     */
    public static final Creator<MobileSearchByKeywordReq> CREATOR = new Creator<MobileSearchByKeywordReq>() {
        @Override
        public MobileSearchByKeywordReq createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jceis = new JceInputStream();
            jceis.warp(buf);
            MobileSearchByKeywordReq mobileSearchByKeywordReq = new MobileSearchByKeywordReq();
            mobileSearchByKeywordReq.readFrom(jceis);
            return mobileSearchByKeywordReq;
        }

        @Override
        public MobileSearchByKeywordReq[] newArray(int size) {
            return new MobileSearchByKeywordReq[size];
        }
    } ;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo so the Parcel and the JCE wire form stay identical; flags are
     * ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Struct and map fields default to null, unlike the string, so an instance made with the
     * no-argument constructor omits tags 0, 4 and 5 when written.
     */
    @Nullable
    public UserId tId = null;

    @Nullable
    public String sKeyword = "";

    public int iKeywordType = 0;

    public int iFreeFlag = 0;

    @Nullable
    public MobilSearchDeviceInfo tDeviceInfo = null;

    @Nullable
    public Map<String, String> mpExtInfo = null;

    public MobileSearchByKeywordReq() {
    }

    /**
     * Stores the given references as they are with no copy, so later changes to the passed map or
     * structs show up in this request.
     */
    public MobileSearchByKeywordReq(UserId tId, String sKeyword, int iKeywordType, int iFreeFlag, MobilSearchDeviceInfo tDeviceInfo, Map<String, String> mpExtInfo) {
        this.tId = tId;
        this.sKeyword = sKeyword;
        this.iKeywordType = iKeywordType;
        this.iFreeFlag = iFreeFlag;
        this.tDeviceInfo = tDeviceInfo;
        this.mpExtInfo = mpExtInfo;
    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MobileSearchByKeywordReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MobileSearchByKeywordReq";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(sKeyword, "sKeyword");
        _ds.display(iKeywordType, "iKeywordType");
        _ds.display(iFreeFlag, "iFreeFlag");
        _ds.display(tDeviceInfo, "tDeviceInfo");
        _ds.display(mpExtInfo, "mpExtInfo");
    }

    /**
     * Checks identity, null and exact runtime class first, then requires all six fields to match
     * through JceUtil.equals.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        if (com.duowan.HUYA.MobileSearchByKeywordReq.class != obj.getClass()) {
            return false;
        }
        com.duowan.HUYA.MobileSearchByKeywordReq tmp = (com.duowan.HUYA.MobileSearchByKeywordReq)obj;
        return JceUtil.equals(tId, tmp.tId)
                && JceUtil.equals(sKeyword, tmp.sKeyword)
                && JceUtil.equals(iKeywordType, tmp.iKeywordType)
                && JceUtil.equals(iFreeFlag, tmp.iFreeFlag)
                && JceUtil.equals(tDeviceInfo, tmp.tDeviceInfo)
                && JceUtil.equals(mpExtInfo, tmp.mpExtInfo);
    }

    /**
     * Covers exactly the fields equals compares, so the two stay consistent.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(sKeyword),
                JceUtil.hashCode(iKeywordType),
                JceUtil.hashCode(iFreeFlag),
                JceUtil.hashCode(tDeviceInfo),
                JceUtil.hashCode(mpExtInfo)
        });
    }

    /**
     * Each nested read is given a prototype object of the expected type; the static cache_ fields
     * are built on the first call and reused by every later call from any instance.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        this.sKeyword = _is.readString(1, false);
        this.iKeywordType = _is.read(iKeywordType, 2, false);
        this.iFreeFlag = _is.read(iFreeFlag, 3, false);
        if (null == cache_tDeviceInfo) {
            cache_tDeviceInfo = new MobilSearchDeviceInfo();
        }
        this.tDeviceInfo = _is.read(cache_tDeviceInfo, 4, false);
        if (null == cache_mpExtInfo) {
            // The single entry exists only so the prototype map passed to the reader is not empty.
            cache_mpExtInfo = new HashMap<String, String>();
            cache_mpExtInfo.put("", "");
        }
        this.mpExtInfo = _is.read(cache_mpExtInfo, 5, false);
    }

    /**
     * Ints at tags 2 and 3 are always written and each reference only when non-null; for example,
     * a request from the no-argument constructor yields tags 1, 2 and 3.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(tId, 0);
        }
        if (null != this.sKeyword) {
            _os.write(sKeyword, 1);
        }
        _os.write(iKeywordType, 2);
        _os.write(iFreeFlag, 3);
        if (null != this.tDeviceInfo) {
            _os.write(tDeviceInfo, 4);
        }
        if (null != this.mpExtInfo) {
            _os.write(mpExtInfo, 5);
        }
    }

    /**
     * Static and shared by all instances: readFrom creates each one lazily and never resets it.
     */
    public static UserId cache_tId;

    public static MobilSearchDeviceInfo cache_tDeviceInfo;

    public static Map<String, String> cache_mpExtInfo;
}
