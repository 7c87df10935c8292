/*
 * Describes a request for a list of fans: an id and a count limit, encoded as a two-field JCE
 * struct with tags 0 and 1. writeTo and readFrom keep that tag order. writeToParcel and CREATOR
 * move the struct through an Android Parcel as one JCE-encoded byte array. equals and hashCode
 * compare and combine the same two fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 粉丝信息列表请求
 */
public class FansInfoListReq extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0; //主播id

    /**
     * Sent as given; zero or negative values are not checked here.
     */
    public int iLimit = 0; //获取数量

    public FansInfoListReq() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public FansInfoListReq(long lPid, int iLimit) {
        this.lPid = lPid;
        this.iLimit = iLimit;
    }

    @Override
    public Object clone() {
        // Makes a shallow field copy; null is returned if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iLimit, "iLimit");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an exact FansInfoListReq instance can compare equal.
        if (null == o || o.getClass() != FansInfoListReq.class) {
            return false;
        }

        FansInfoListReq that = (FansInfoListReq) o;

        return JceUtil.equals(lPid, that.lPid) && JceUtil.equals(iLimit, that.iLimit);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(
                new int[]{
                        JceUtil.hashCode(lPid),
                        JceUtil.hashCode(iLimit)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // An absent tag leaves the passed current value, so decoding into a fresh instance gives 0
        // for any missing field.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iLimit = _is.read(this.iLimit, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are primitives, so both tags are written every time, even when the value is
        // zero.
        _os.write(this.lPid, 0);
        _os.write(this.iLimit, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the JCE encoding rather than the individual fields, so the writing
        // and reading sides both have to use byte arrays.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<FansInfoListReq> CREATOR = new Creator<FansInfoListReq>() {
        @Override
        public FansInfoListReq createFromParcel(Parcel parcel) {
            FansInfoListReq _s = new FansInfoListReq();
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            _s.readFrom(is);
            return _s;
        }

        @Override
        public FansInfoListReq[] newArray(int size) {
            return new FansInfoListReq[size];
        }
    };

    /**
     * Returns the JCE struct name, without the Java package prefix.
     */
    public String className() {
        return "HUYA.FansInfoListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FansInfoListReq";
    }
}
