/*
 * Request that carries a UserId as tag 0 and an int count as tag 1 in the JCE tagged binary form.
 * Across Android parcels it travels as that encoded byte array. writeTo and readFrom must use
 * matching tags. readFrom decodes tId through the static cache_tId prototype, which it creates on
 * its first call and which all instances share.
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

public class QueryPresneterLiveIncomeReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryPresneterLiveIncomeReq> CREATOR = new Creator<QueryPresneterLiveIncomeReq>() {
        @Override
        public QueryPresneterLiveIncomeReq createFromParcel(Parcel source) {
            // The parcel carries one byte array from writeToParcel, and readFrom decodes it into a
            // new object.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryPresneterLiveIncomeReq result = new QueryPresneterLiveIncomeReq();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryPresneterLiveIncomeReq[] newArray(int size) {
            return new QueryPresneterLiveIncomeReq[size];
        }
    };
    @Nullable
    public UserId tId = null;
    /**
     * Tag 1; it is written even when it is zero.
     */
    public int iCount = 0;

    public QueryPresneterLiveIncomeReq() {
    }

    public QueryPresneterLiveIncomeReq(UserId tId, int iCount) {
        this.tId = tId;
        this.iCount = iCount;
    }

    public String className() {
        return "HUYA.QueryPresneterLiveIncomeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryPresneterLiveIncomeReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns whatever super.clone() yields, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iCount, "iCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class comparison, so subclasses never compare equal.
        if (QueryPresneterLiveIncomeReq.class != o.getClass()) {
            return false;
        }

        QueryPresneterLiveIncomeReq t = (QueryPresneterLiveIncomeReq) o;

        return (JceUtil.equals(this.tId, t.tId)) &&
                (JceUtil.equals(this.iCount, t.iCount));
    }

    public int hashCode() {
        // The hashes are combined as 31*(31+h0)+h1; for h0=0 and h1=5 the result is 961+5 = 966.
        int[] ans = new int[2];
        ans[0] = JceUtil.hashCode(this.tId);
        ans[1] = JceUtil.hashCode(this.iCount);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            // A prototype handed to the stream so it knows which struct type tag 0 holds; it is
            // created lazily and kept static.
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // The current iCount serves as the fallback when tag 1 is missing.
        this.iCount = _is.read(this.iCount, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped rather than written, so tag 0 is simply absent.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.iCount, 1);
    }

    public static UserId cache_tId;
}
