/*
 * Holds a request made of a user identity and an lPid value and converts it to and from the JCE
 * tagged binary format, with writeTo emitting tags 0 and 1 and readFrom reading them back in the
 * same order. writeToParcel and CREATOR carry that encoding through an Android Parcel as one byte
 * array, so the tag layout must stay the same on both sides.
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

public class GetMsgBarDecoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMsgBarDecoReq> CREATOR = new Parcelable.Creator<GetMsgBarDecoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetMsgBarDecoReq[] newArray(int size) {
            return new GetMsgBarDecoReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetMsgBarDecoReq createFromParcel(Parcel p) {
            // Expects the byte array written by writeToParcel and decodes it through readFrom into
            // a new instance.
            byte[] v = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(v);
            GetMsgBarDecoReq o = new GetMsgBarDecoReq();
            o.readFrom(jis);
            return o;
        }
    };
    /**
     * Shared across all instances and created on the first readFrom; it is only a decoding
     * template for tag 0.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    public GetMsgBarDecoReq() {
    }

    /**
     * Assigns fields directly; a null tId is allowed and makes writeTo leave out tag 0.
     */
    public GetMsgBarDecoReq(UserId tId, long lPid) {
        this.tId = tId;
        this.lPid = lPid;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetMsgBarDecoReq.class != o.getClass()) {
            return false;
        }
        GetMsgBarDecoReq t = (GetMsgBarDecoReq) o;
        // Equal when both the user and lPid match under JceUtil; the hash combines the same two
        // fields.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.lPid, t.lPid);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.asList(Integer.valueOf(JceUtil.hashCode(this.tId)), Integer.valueOf(JceUtil.hashCode(this.lPid))).hashCode();
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Shallow copy: the clone shares the UserId object with this instance.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // lPid is always written, tag 0 only when tId is set.
        if (this.tId != null) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jao = new JceOutputStream();
        writeTo(jao);
        byte[] v = jao.toByteArray();
        p.writeByteArray(v);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Assigns fields directly rather than through setters; lPid falls back to its current
        // value when tag 1 is missing.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    public String className() {
        return "HUYA.GetMsgBarDecoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMsgBarDecoReq";
    }
}
