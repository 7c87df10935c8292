/*
 * Describes an entry by a long id, two nullable strings and an optional String-to-String map,
 * encoded as a JCE struct under tags 0 to 3 and passed between Android components as a Parcelable
 * byte array. writeTo and readFrom must keep the same tag numbers. readFrom also depends on the
 * static cache_mParam, which it fills on first use and then hands to the stream as a typed example
 * of the map to decode. equals and hashCode compare the id, both strings and the map in one order.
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

import java.util.HashMap;
import java.util.Map;

public class ExpressionEmoticonBaseInfo extends JceStruct implements Cloneable, Parcelable  {

    public long lId = 0L;
    @Nullable
    public String sName = "";
    @Nullable
    public String sEscape = "";
    /**
     * Starts null, unlike the strings, so a default instance writes no tag 3 at all.
     */
    @Nullable
    public Map<String, String> mParam = null;

    public ExpressionEmoticonBaseInfo() {
        super();
    }

    /**
     * Stores the given map reference directly, so the caller and this object hold the same map.
     */
    public ExpressionEmoticonBaseInfo(long lId, String sName, String sEscape, Map<String, String> mParam) {
        super();
        this.lId = lId;
        this.sName = sName;
        this.sEscape = sEscape;
        this.mParam = mParam;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ExpressionEmoticonBaseInfo.class != o.getClass()) return false;

        ExpressionEmoticonBaseInfo that = (ExpressionEmoticonBaseInfo) o;

        if (!JceUtil.equals(lId, that.lId)) {
            return false;
        }
        if (!JceUtil.equals(sName, that.sName)) {
            return false;
        }
        if (!JceUtil.equals(sEscape, that.sEscape)) {
            return false;
        }
        if (!JceUtil.equals(mParam, that.mParam)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        int hashCode = 1;

        hashCode = 31 * hashCode + JceUtil.hashCode(lId);
        hashCode = 31 * hashCode + JceUtil.hashCode(sName);
        hashCode = 31 * hashCode + JceUtil.hashCode(sEscape);
        // With four fields, the start value 1 is multiplied by 31^4 = 923521 and lId by 31^3 =
        // 29791, and the map's hash is added last without a multiplier.
        hashCode = 31 * hashCode + JceUtil.hashCode(mParam);

        return hashCode;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The exception from super.clone is swallowed, in which case null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id at tag 0 is always written; the strings and the map are written only when
        // non-null.
        _os.write(lId, 0);
        if (null != sName) {
            _os.write(sName, 1);
        }
        if (null != sEscape) {
            _os.write(sEscape, 2);
        }
        if (null != mParam) {
            _os.write(mParam, 3);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lId, "lId");
        _ds.display(sName, "sName");
        _ds.display(sEscape, "sEscape");
        _ds.display(mParam, "mParam");
    }

    /**
     * Static and shared by all instances: readFrom creates it once with one empty-string key
     * mapped to an empty-string value, then reuses it on every later call.
     */
    public static Map<String, String> cache_mParam = null;

    @Override
    public void readFrom(JceInputStream _is) {
        this.lId = _is.read(lId, 0, false);
        this.sName = _is.readString(1, false);
        this.sEscape = _is.readString(2, false);
        // Only the first readFrom builds this example map; its single String entry gives the
        // stream the key and value types for tag 3.
        if (null == ExpressionEmoticonBaseInfo.cache_mParam) {
            ExpressionEmoticonBaseInfo.cache_mParam = new HashMap<>();
            String __key , __value;
            __key = "";
            __value = "";
            ExpressionEmoticonBaseInfo.cache_mParam.put(__key, __value);
        }
        // The value returned by read is cast unchecked to Map<String, String>, relying on the
        // String entry of the example map.
        this.mParam = (Map<String, String>) _is.read(cache_mParam, 3, false);
    }

    public static final Creator<ExpressionEmoticonBaseInfo> CREATOR = new Creator<ExpressionEmoticonBaseInfo>() {
        @Override
        public ExpressionEmoticonBaseInfo createFromParcel(Parcel source) {
            // Rebuilds an instance from the single JCE byte array written by writeToParcel.
            byte[] data = source.createByteArray();
            JceInputStream jceIS = new JceInputStream();
            jceIS.warp(data);
            ExpressionEmoticonBaseInfo result = new ExpressionEmoticonBaseInfo();
            result.readFrom(jceIS);
            return result;
        }

        @Override
        public ExpressionEmoticonBaseInfo[] newArray(int size) {
            return new ExpressionEmoticonBaseInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo into one byte array, so a null map or string is simply absent from
        // the Parcel payload.
        JceOutputStream jceOS = new JceOutputStream();
        this.writeTo(jceOS);
        byte[] data = jceOS.toByteArray();
        dest.writeByteArray(data);
    }

    public String className() {
        return "HUYA.ExpressionEmoticonBaseInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExpressionEmoticonBaseInfo";
    }
}
