/*
 * Response that carries two strings, sIconUrl as tag 0 and sJumpUrl as tag 1, in JCE tagged binary
 * form, moved through Android parcels as the encoded byte array. Unlike the struct-bearing types
 * in this package, it needs no static cache, because readFrom reads both tags with readString.
 * writeTo skips either string when it is null. Equality and hashing use both strings through
 * JceUtil.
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

public class QueryRechargePageRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryRechargePageRsp> CREATOR = new Creator<QueryRechargePageRsp>() {
        @Override
        public QueryRechargePageRsp createFromParcel(Parcel source) {
            // Decodes the single byte array written by writeToParcel into a new instance.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryRechargePageRsp result = new QueryRechargePageRsp();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryRechargePageRsp[] newArray(int size) {
            return new QueryRechargePageRsp[size];
        }
    };
    /**
     * The field starts as an empty string but may become null, and writeTo then skips tag 0.
     */
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sJumpUrl = "";

    public QueryRechargePageRsp() {
    }

    public QueryRechargePageRsp(String sIconUrl, String sJumpUrl) {
        this.sIconUrl = sIconUrl;
        this.sJumpUrl = sJumpUrl;
    }

    public String className() {
        return "HUYA.QueryRechargePageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryRechargePageRsp";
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

    public Object clone() {
        Object o = null;
        try {
            // Returns whatever super.clone() yields, or null if it throws
            // CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sIconUrl, "sIconUrl");
        _ds.display(this.sJumpUrl, "sJumpUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match, so subclasses never compare equal.
        if (QueryRechargePageRsp.class != o.getClass()) {
            return false;
        }

        QueryRechargePageRsp t = (QueryRechargePageRsp) o;

        return (JceUtil.equals(this.sIconUrl, t.sIconUrl)) &&
                (JceUtil.equals(this.sJumpUrl, t.sJumpUrl));
    }

    public int hashCode() {
        // Combined as 31*(31+h0)+h1; for example h0=0 and h1=7 give 961+7 = 968.
        int[] ans = new int[2];
        ans[0] = JceUtil.hashCode(this.sIconUrl);
        ans[1] = JceUtil.hashCode(this.sJumpUrl);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        // Tags 0 and 1 must match the numbers that writeTo uses below.
        this.sIconUrl = _is.readString(0, false);
        this.sJumpUrl = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Each string is written only when it is non-null, so a null field drops its tag.
        if (null != this.sIconUrl) {
            _os.write(this.sIconUrl, 0);
        }
        if (null != this.sJumpUrl) {
            _os.write(this.sJumpUrl, 1);
        }
    }
}
