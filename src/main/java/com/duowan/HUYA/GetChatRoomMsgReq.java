/*
 * Request carrying a UserId, lPid, sRoomId and lMsgCursor, encoded in the JCE tagged binary format
 * at tags 0 to 3 in that order. readFrom and writeTo must give each field the same tag. The
 * Parcelable path writes the JCE bytes as one byte array and rebuilds a fresh instance through
 * readFrom, so it inherits those tags. Reference fields that are null are left out of the
 * encoding, while the two longs are always written.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class GetChatRoomMsgReq extends JceStruct implements Cloneable, Parcelable {
    public GetChatRoomMsgReq() {
    }

    @Nullable
    public UserId tId = null;

    public long lPid = 0L;

    @Nullable
    public String sRoomId = "";

    public long lMsgCursor = 0L;

    /**
     * Shared decoding template for tag 0. The first readFrom creates it lazily, and every instance
     * reuses it afterwards.
     */
    public static UserId cache_tId;

    public GetChatRoomMsgReq(UserId tId, long lPid, String sRoomId, long lMsgCursor) {
        this.tId = tId;
        this.lPid = lPid;
        this.sRoomId = sRoomId;
        this.lMsgCursor = lMsgCursor;
    }

    /**
     * Returns null rather than throwing when the superclass refuses to clone.
     */
    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetChatRoomMsgReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _jd = new JceDisplayer(sb, level);
        _jd.display(this.tId, "tId");
        _jd.display(this.lPid, "lPid");
        _jd.display(this.sRoomId, "sRoomId");
        _jd.display(this.lMsgCursor, "lMsgCursor");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match, so subclasses are never equal to this type.
        if (o.getClass() != GetChatRoomMsgReq.class) {
            return false;
        }
        com.duowan.HUYA.GetChatRoomMsgReq _o = (com.duowan.HUYA.GetChatRoomMsgReq) o;
        return com.duowan.taf.jce.JceUtil.equals(this.tId, _o.tId) && com.duowan.taf.jce.JceUtil.equals(this.lPid, _o.lPid) && com.duowan.taf.jce.JceUtil.equals(this.sRoomId, _o.sRoomId) 
        && com.duowan.taf.jce.JceUtil.equals(this.lMsgCursor, _o.lMsgCursor);
    }

    /**
     * Each field hash h is folded in as ret = 31 * ret + h, starting from 1. If all four hashes
     * were 0, the steps would be 31, 961, 29791 and finally 923521.
     */
    public int hashCode() {
        int ret = 1;
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.lPid);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.sRoomId);
        ret = 31 * ret + com.duowan.taf.jce.JceUtil.hashCode(this.lMsgCursor);
        return ret;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // All four tags are optional. The current field value is passed in as the fallback, so on
        // a fresh instance a missing tag leaves the long at 0L.
        this.lPid = _is.read(this.lPid, 1, false);
        this.sRoomId = _is.readString(2, false);
        this.lMsgCursor = _is.read(this.lMsgCursor, 3, false);
    }

    /**
     * tId and sRoomId are written only when they are non-null. An empty sRoomId is still written,
     * because only null drops the tag.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
        if (this.sRoomId != null) {
            _os.write(this.sRoomId, 2);
        }
        _os.write(this.lMsgCursor, 3);
    }

    public int describeContents() {
        return 0;
    }

    public static final android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRoomMsgReq> CREATOR = new android.os.Parcelable.Creator<com.duowan.HUYA.GetChatRoomMsgReq>() {
        public com.duowan.HUYA.GetChatRoomMsgReq createFromParcel(Parcel _is) {
            byte[] v = _is.createByteArray();
            com.duowan.taf.jce.JceInputStream is = new com.duowan.taf.jce.JceInputStream();
            is.warp(v);
            com.duowan.HUYA.GetChatRoomMsgReq _o = new com.duowan.HUYA.GetChatRoomMsgReq();
            _o.readFrom(is);
            return _o;
        }
        public com.duowan.HUYA.GetChatRoomMsgReq[] newArray(int size) {
            return new com.duowan.HUYA.GetChatRoomMsgReq[size];
        }
    };

    /**
     * Serializes through writeTo into one byte array, which is the exact shape createFromParcel
     * expects to unwrap.
     */
    public void writeToParcel(Parcel _os, int flags) {
        com.duowan.taf.jce.JceOutputStream os = new com.duowan.taf.jce.JceOutputStream();
        writeTo(os);
        _os.writeByteArray(os.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetChatRoomMsgReq";
    }
}
