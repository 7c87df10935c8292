/*
 * Request that carries a UserId (tag 0), a long lPid (tag 1) and an int iSourceType (tag 2) in JCE
 * tagged binary form. writeToParcel and CREATOR carry that same encoding through a Parcel as one
 * byte array. readFrom decodes tUserId through the static cache_tUserId prototype, which it
 * creates on first use and which all instances share. readFrom and writeTo must keep the same tag
 * numbers.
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

public class QueryShowPanelReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QueryShowPanelReq> CREATOR = new Creator<QueryShowPanelReq>() {
        @Override
        public QueryShowPanelReq createFromParcel(Parcel source) {
            // Reverses writeToParcel by decoding the stored byte array with readFrom.
            byte[] ans = source.createByteArray();
            JceInputStream jae = new JceInputStream();
            jae.warp(ans);
            QueryShowPanelReq result = new QueryShowPanelReq();
            result.readFrom(jae);
            return result;
        }

        @Override
        public QueryShowPanelReq[] newArray(int size) {
            return new QueryShowPanelReq[size];
        }
    };
    @Nullable
    public UserId tUserId = null;
    /**
     * Tag 1; it is written unconditionally.
     */
    public long lPid = 0L;
    /**
     * Tag 2; it is written unconditionally.
     */
    public int iSourceType = 0;

    public QueryShowPanelReq() {
    }

    public QueryShowPanelReq(UserId tUserId, long lPid, int iSourceType) {
        this.tUserId = tUserId;
        this.lPid = lPid;
        this.iSourceType = iSourceType;
    }

    public String className() {
        return "HUYA.QueryShowPanelReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryShowPanelReq";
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
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iSourceType, "iSourceType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class comparison, so subclasses never match.
        if (QueryShowPanelReq.class != o.getClass()) {
            return false;
        }

        QueryShowPanelReq t = (QueryShowPanelReq) o;

        return (JceUtil.equals(this.tUserId, t.tUserId)) &&
                (JceUtil.equals(this.lPid, t.lPid)) &&
                (JceUtil.equals(this.iSourceType, t.iSourceType));
    }

    public int hashCode() {
        // Three hashes are folded as 31*(31*(31+h0)+h1)+h2; for h0=0, h1=1 and h2=2 that gives
        // 31*962+2 = 29824.
        int[] ans = new int[3];
        ans[0] = JceUtil.hashCode(this.tUserId);
        ans[1] = JceUtil.hashCode(this.lPid);
        ans[2] = JceUtil.hashCode(this.iSourceType);
        return Arrays.hashCode(ans);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            // The prototype lets the stream know which struct type tag 0 holds; it is built once
            // and kept static.
            cache_tUserId = new UserId();
        }
        this.tUserId = _is.read(cache_tUserId, 0, false);
        // The current values of lPid and iSourceType are the fallbacks when tags 1 or 2 are
        // missing.
        this.lPid = _is.read(this.lPid, 1, false);
        this.iSourceType = _is.read(this.iSourceType, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tUserId is skipped, so tag 0 is absent from the output.
        if (null != this.tUserId) {
            _os.write(this.tUserId, 0);
        }
        _os.write(this.lPid, 1);
        _os.write(this.iSourceType, 2);
    }

    public static UserId cache_tUserId;
}
