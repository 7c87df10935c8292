/*
 * Describes one prize record (actId, taskId, prizeId, name, image, several int codes, an optional
 * nested CommonPrizeInfo, a prizeLeftPercent string and two string maps) and converts it to and
 * from JCE tagged binary with tags 0 to 12. readFrom relies on three static templates, created on
 * first use, that tell the stream reader what to build for the nested struct and both maps.
 * ReceivePrizeResp uses an instance of this class as the element template for its prize list.
 * Android Parcel transport wraps the same JCE bytes as one byte array, read back through CREATOR.
 */
package com.duowan.ActTask;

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

public class TActOuterPrizeInfo extends JceStruct implements Cloneable, Parcelable {


    public int actId = 0;


    public int taskId = 0;


    public int prizeId = 0;


    @Nullable
    public String prizeName = "";


    public int prizeType = 0;


    @Nullable
    public String prizeImg = "";


    public int awardType = 0;


    public int prizeStatus = 0;


    @Nullable
    public CommonPrizeInfo commonPrizeInfo = null;


    @Nullable
    public String prizeLeftPercent = "";


    @Nullable
    public Map<String, String> proxyExtendInfo = null;


    public int proxyActionType = 0;


    @Nullable
    public Map<String, String> prizeExtraParam = null;



    public TActOuterPrizeInfo() {
    }

    /**
     * A CloneNotSupportedException is swallowed and yields null; the nested struct and maps are
     * reference fields, so any copy made field by field would share them with the original.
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
    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all thirteen fields in tag order through JceDisplayer.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.actId, "actId");
        _ds.display(this.taskId, "taskId");
        _ds.display(this.prizeId, "prizeId");
        _ds.display(this.prizeName, "prizeName");
        _ds.display(this.prizeType, "prizeType");
        _ds.display(this.prizeImg, "prizeImg");
        _ds.display(this.awardType, "awardType");
        _ds.display(this.prizeStatus, "prizeStatus");
        _ds.display(this.commonPrizeInfo, "commonPrizeInfo");
        _ds.display(this.prizeLeftPercent, "prizeLeftPercent");
        _ds.display(this.proxyExtendInfo, "proxyExtendInfo");
        _ds.display(this.proxyActionType, "proxyActionType");
        _ds.display(this.prizeExtraParam, "prizeExtraParam");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if(null == o) return false;

        // Requires an exact class match, so subclass instances never compare equal.
        if(TActOuterPrizeInfo.class != o.getClass()) return false;

        TActOuterPrizeInfo t = (TActOuterPrizeInfo) o;

        return (	JceUtil.equals(this.actId, t.actId) &&
                JceUtil.equals(this.taskId, t.taskId) &&
                JceUtil.equals(this.prizeId, t.prizeId) &&
                JceUtil.equals(this.prizeName, t.prizeName) &&
                JceUtil.equals(this.prizeType, t.prizeType) &&
                JceUtil.equals(this.prizeImg, t.prizeImg) &&
                JceUtil.equals(this.awardType, t.awardType) &&
                JceUtil.equals(this.prizeStatus, t.prizeStatus) &&
                JceUtil.equals(this.commonPrizeInfo, t.commonPrizeInfo) &&
                JceUtil.equals(this.prizeLeftPercent, t.prizeLeftPercent) &&
                JceUtil.equals(this.proxyExtendInfo, t.proxyExtendInfo) &&
                JceUtil.equals(this.proxyActionType, t.proxyActionType) &&
                JceUtil.equals(this.prizeExtraParam, t.prizeExtraParam) &&
                true);
    }

    @Override
    public int hashCode() {
        // Hashes the thirteen fields that equals compares, in the same order, so equal objects
        // hash equally; Arrays.hashCode starts at 1 and multiplies by 31 before adding each field
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.actId),
                JceUtil.hashCode(this.taskId),
                JceUtil.hashCode(this.prizeId),
                JceUtil.hashCode(this.prizeName),
                JceUtil.hashCode(this.prizeType),
                JceUtil.hashCode(this.prizeImg),
                JceUtil.hashCode(this.awardType),
                JceUtil.hashCode(this.prizeStatus),
                JceUtil.hashCode(this.commonPrizeInfo),
                JceUtil.hashCode(this.prizeLeftPercent),
                JceUtil.hashCode(this.proxyExtendInfo),
                JceUtil.hashCode(this.proxyActionType),
                JceUtil.hashCode(this.prizeExtraParam),
        });

    }


    /**
     * Shared by all instances; readFrom creates it once and passes it as the type template for the
     * tag 8 struct.
     */
    @Nullable
    static public CommonPrizeInfo cache_commonPrizeInfo = null;
    /**
     * Template for the tag 10 map, seeded in readFrom with one String-to-String entry so the
     * reader sees the key and value types.
     */
    @Nullable
    static public Map<String, String> cache_proxyExtendInfo = null;
    /**
     * Template for the tag 12 map, seeded the same way as cache_proxyExtendInfo but kept as a
     * separate object.
     */
    @Nullable
    static public Map<String, String> cache_prizeExtraParam = null;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int passes its current value as the default, so an absent tag keeps 0 on a fresh
        // object; string tags get whatever readString returns when missing, not the ""
        // initializer.
        this.actId = _is.read(this.actId, 0, false);
        this.taskId = _is.read(this.taskId, 1, false);
        this.prizeId = _is.read(this.prizeId, 2, false);
        this.prizeName = _is.readString(3, false);
        this.prizeType = _is.read(this.prizeType, 4, false);
        this.prizeImg = _is.readString(5, false);
        this.awardType = _is.read(this.awardType, 6, false);
        this.prizeStatus = _is.read(this.prizeStatus, 7, false);
        // Templates are built only while still null, so the first readFrom in the process creates
        // them and every later call reuses them.
        if(null == cache_commonPrizeInfo) {
            cache_commonPrizeInfo = new CommonPrizeInfo();
        }
        this.commonPrizeInfo = _is.read(cache_commonPrizeInfo, 8, false);
        this.prizeLeftPercent = _is.readString(9, false);
        // The map templates are filled before their read calls because the reader takes the key
        // and value types from the entry it is given.
        if(null == cache_proxyExtendInfo) {
            cache_proxyExtendInfo = new HashMap<>();
            String extendKey = "";
            String extendValue = "";
            cache_proxyExtendInfo.put(extendKey, extendValue);
        }
        this.proxyExtendInfo = _is.read(cache_proxyExtendInfo, 10, false);
        // Read between the two maps so the tag order stays ascending at 10, 11, 12, matching
        // writeTo.
        this.proxyActionType = _is.read(this.proxyActionType, 11, false);
        if(null == cache_prizeExtraParam) {
            cache_prizeExtraParam = new HashMap<>();
            String paramKey = "";
            String paramValue = "";
            cache_prizeExtraParam.put(paramKey, paramValue);
        }
        this.prizeExtraParam = _is.read(cache_prizeExtraParam, 12, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The six int fields are always written, so tags 0, 1, 2, 4, 6, 7 and 11 are always
        // present even when 0; null strings, the nested struct and null maps leave their tags out.
        // The tag order must match readFrom.
        _os.write(this.actId, 0);
        _os.write(this.taskId, 1);
        _os.write(this.prizeId, 2);
        if (null != this.prizeName) {
            _os.write(this.prizeName, 3);
        }
        _os.write(this.prizeType, 4);
        if (null != this.prizeImg) {
            _os.write(this.prizeImg, 5);
        }
        _os.write(this.awardType, 6);
        _os.write(this.prizeStatus, 7);
        if (null != this.commonPrizeInfo) {
            _os.write(this.commonPrizeInfo, 8);
        }
        if (null != this.prizeLeftPercent) {
            _os.write(this.prizeLeftPercent, 9);
        }
        if (null != this.proxyExtendInfo) {
            _os.write(this.proxyExtendInfo, 10);
        }
        _os.write(this.proxyActionType, 11);
        if (null != this.prizeExtraParam) {
            _os.write(this.prizeExtraParam, 12);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and keeps the bytes as one byte array; flags are not used.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());

    }

    /**
     * Stores each argument directly, so the nested struct and both maps stay shared with the
     * caller, and null values are later omitted by writeTo.
     */
    public TActOuterPrizeInfo(int actId, int taskId, int prizeId, String prizeName, int prizeType, String prizeImg, int awardType, int prizeStatus, CommonPrizeInfo commonPrizeInfo, String prizeLeftPercent, Map<String, String> proxyExtendInfo, int proxyActionType, Map<String, String> prizeExtraParam) {
        this.actId = actId;
        this.taskId = taskId;
        this.prizeId = prizeId;
        this.prizeName = prizeName;
        this.prizeType = prizeType;
        this.prizeImg = prizeImg;
        this.awardType = awardType;
        this.prizeStatus = prizeStatus;
        this.commonPrizeInfo = commonPrizeInfo;
        this.prizeLeftPercent = prizeLeftPercent;
        this.proxyExtendInfo = proxyExtendInfo;
        this.proxyActionType = proxyActionType;
        this.prizeExtraParam = prizeExtraParam;
    }

    /**
     * Returns the name without the package prefix; fullClassName below returns it with the prefix.
     */
    public String className() {
        return "ActTask.TActOuterPrizeInfo";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.ActTask.TActOuterPrizeInfo";
    }

    /**
     * Reverses writeToParcel by reading the byte array, wrapping it in a JceInputStream and
     * running readFrom on a fresh default instance.
     */
    public static final Parcelable.Creator<TActOuterPrizeInfo> CREATOR = new Parcelable.Creator<TActOuterPrizeInfo>() {
        @Override
        public TActOuterPrizeInfo createFromParcel(Parcel parcel) {
            byte[] byteArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArr);
            TActOuterPrizeInfo jceStruct = new TActOuterPrizeInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }
        @Override
        public TActOuterPrizeInfo[] newArray(int size) {
            return new TActOuterPrizeInfo[size];
        }
    };
}
