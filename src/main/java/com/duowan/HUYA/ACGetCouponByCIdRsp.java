/*
 * Encodes and decodes a response holding an optional ACCommRsp, an optional map from Integer to
 * Long, and a long total, under JCE tags 0, 1 and 2. readFrom relies on static templates built on
 * first use. The map template holds one entry so the reader knows the key and value types. writeTo
 * skips whichever objects are null and always writes the total. The Parcelable methods carry the
 * same encoding as one byte array.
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

public class ACGetCouponByCIdRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACGetCouponByCIdRsp> CREATOR = new Creator<ACGetCouponByCIdRsp>() {
        @Override
        public ACGetCouponByCIdRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ACGetCouponByCIdRsp result = new ACGetCouponByCIdRsp();
            result.readFrom(jis);
            return result;
        }

        @Override
        public ACGetCouponByCIdRsp[] newArray(int size) {
            return new ACGetCouponByCIdRsp[size];
        }
    };
    @Nullable
    public ACCommRsp tRet;
    @Nullable
    public Map<Integer, Long> mpStatus;
    public long lTotal;
    public static ACCommRsp cache_tRet;
    public static Map<Integer, Long> cache_mpStatus;

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    /**
     * A fresh instance has no result, no map and a total of 0.
     */
    public ACGetCouponByCIdRsp() {
        this.tRet = null;
        this.mpStatus = null;
        this.lTotal = 0L;
    }

    /**
     * Stores the map by reference, so later changes the caller makes to it show up in this
     * response.
     */
    public ACGetCouponByCIdRsp(ACCommRsp tRet, Map<Integer, Long> mpStatus, long lTotal) {
        this.tRet = null;
        this.mpStatus = null;
        this.lTotal = 0L;
        this.tRet = tRet;
        this.mpStatus = mpStatus;
        this.lTotal = lTotal;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACGetCouponByCIdRsp.class != o.getClass()) {
            return false;
        }
        ACGetCouponByCIdRsp other = (ACGetCouponByCIdRsp) o;
        // The maps are compared through their own equals, so contents matter and iteration order
        // does not.
        return JceUtil.equals(this.tRet, other.tRet) && JceUtil.equals(this.mpStatus, other.mpStatus) && JceUtil.equals(this.lTotal, other.lTotal);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tRet), JceUtil.hashCode(this.mpStatus), JceUtil.hashCode(this.lTotal)});
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tRet == null) {
            cache_tRet = new ACCommRsp();
        }

        this.tRet = inputStream.read(cache_tRet, 0, false);
        // The single entry, key 0 mapped to 0L, only tells the reader to decode Integer keys and
        // Long values. It is built once and shared by all instances.
        if (cache_mpStatus == null) {
            cache_mpStatus = new HashMap<>();
            Integer key = 0;
            Long value = 0L;
            cache_mpStatus.put(key, value);
        }

        // The value that read returns is cast back to Map to fit the field.
        this.mpStatus = (Map) inputStream.read(cache_mpStatus, 1, false);
        this.lTotal = inputStream.read(this.lTotal, 2, false);
    }

    public void writeTo(JceOutputStream outputStream) {
        if (this.tRet != null) {
            outputStream.write(this.tRet, 0);
        }

        // A null map leaves tag 1 out entirely, while an empty map is still written.
        if (this.mpStatus != null) {
            outputStream.write(this.mpStatus, 1);
        }

        // lTotal is always written, even when it is 0.
        outputStream.write(this.lTotal, 2);
    }

    public void display(StringBuilder display, int level) {
        JceDisplayer _out = new JceDisplayer(display, level);
        _out.display(this.tRet, "tRet");
        _out.display(this.mpStatus, "mpStatus");
        _out.display(this.lTotal, "lTotal");
    }

    /**
     * The fully qualified name, whereas className drops the package prefix.
     */
    public String fullClassName() {
        return "com.duowan.HUYA.ACGetCouponByCIdRsp";
    }

    public String className() {
        return "HUYA.ACGetCouponByCIdRsp";
    }
}
