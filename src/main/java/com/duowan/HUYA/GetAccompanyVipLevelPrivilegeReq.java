/*
 * Holds a request made of a UserId under JCE tag 0 and a long under tag 1, and converts it to and
 * from the JCE tagged binary format. writeTo and readFrom define the wire layout. writeToParcel
 * and CREATOR reuse them, so an Android Parcel carries the same JCE bytes as one byte array.
 * equals, hashCode and display all cover the same two fields.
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

public class GetAccompanyVipLevelPrivilegeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance. readFrom creates it on first use and passes it to the stream as
     * the type template for decoding tag 0, so it never holds this object's data.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public long lUid = 0;

    public GetAccompanyVipLevelPrivilegeReq() {

    }

    public GetAccompanyVipLevelPrivilegeReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetAccompanyVipLevelPrivilegeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetAccompanyVipLevelPrivilegeReq";
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetAccompanyVipLevelPrivilegeReq.class != o.getClass()) {
            return false;
        } else {
            GetAccompanyVipLevelPrivilegeReq t = (GetAccompanyVipLevelPrivilegeReq) o;
            // Compares the same two fields that hashCode mixes, so equal objects keep equal hash
            // codes.
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lUid, t.lUid);
        }
    }

    public int hashCode() {
        // Arrays.hashCode over two ints gives 31*(31+h0)+h1, so field hashes 2 and 5 yield 31*33+5
        // = 1028.
        int[] _hs = new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)};
        return Arrays.hashCode(_hs);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }

        // Tag numbers must match the ones writeTo uses. The false argument marks each tag
        // optional, and lUid's current value is passed as the fallback for an absent tag 1.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, while lUid is always written, even when it is 0.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream joss = new JceOutputStream();
        this.writeTo(joss);
        dest.writeByteArray(joss.toByteArray());
    }

    public static final Parcelable.Creator<GetAccompanyVipLevelPrivilegeReq> CREATOR = new Parcelable.Creator<GetAccompanyVipLevelPrivilegeReq>() {
        @Override
        public GetAccompanyVipLevelPrivilegeReq createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so the two methods must
            // stay in step.
            byte[] bytes = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetAccompanyVipLevelPrivilegeReq rsp = new GetAccompanyVipLevelPrivilegeReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAccompanyVipLevelPrivilegeReq[] newArray(int size) {
            return new GetAccompanyVipLevelPrivilegeReq[size];
        }
    };
}
