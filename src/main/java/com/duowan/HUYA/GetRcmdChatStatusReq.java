/*
 * Holds a UserId and a long as a JCE struct and moves them between JCE streams and Android
 * Parcels. writeTo and readFrom fix the wire layout: tId at tag 0 and lBossUid at tag 1. equals,
 * hashCode and display cover the same two fields. The Parcelable methods reuse writeTo and
 * readFrom by carrying the whole JCE encoding as one byte array. The static cache_tId is shared by
 * every instance and is used only by readFrom, as the template for decoding tag 0.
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

public class GetRcmdChatStatusReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily by the first readFrom on any instance and reused by every later call; it is
     * not part of the message's own data.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lBossUid = 0;

    /**
     * Passes the field initializers back through the setters, so a new instance holds tId null and
     * lBossUid 0.
     */
    public GetRcmdChatStatusReq() {
        setTId(this.tId);
        setLBossUid(this.lBossUid);
    }

    public GetRcmdChatStatusReq(UserId tId, long lBossUid) {
        setTId(tId);
        setLBossUid(lBossUid);
    }

    public String className() {
        return "HUYA.GetRcmdChatStatusReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRcmdChatStatusReq";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the catch below returns null instead of
            // throwing.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void setTId(UserId value) {
        this.tId = value;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setLBossUid(long value) {
        this.lBossUid = value;
    }

    public long getLBossUid() {
        return this.lBossUid;
    }

    @Override // java.lang.Object
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Requires the exact class, so an instance of a subclass never equals this one and equals
        // stays symmetric.
        if (GetRcmdChatStatusReq.class != o.getClass()) {
            return false;
        }
        GetRcmdChatStatusReq other = (GetRcmdChatStatusReq) o;
        if (!JceUtil.equals(this.tId, other.tId) || !JceUtil.equals(this.lBossUid, other.lBossUid)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the fields in the same order equals compares them, so equal requests give equal
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lBossUid)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tId;
        // A null tId is skipped, which leaves tag 0 out of the encoding; readFrom marks tag 0
        // optional, so such bytes still decode.
        if (userId != null) {
            _os.write((JceStruct) userId, 0);
        }
        // lBossUid is written even when it is 0; tag 1 must match the tag used in readFrom.
        _os.write(this.lBossUid, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((JceStruct) this.tId, "tId");
        _ds.display(this.lBossUid, "lBossUid");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // The template must exist before read is called, because the stream is given a UserId
        // instance to know which struct type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) _is.read((JceStruct) cache_tId, 0, false));
        // The current lBossUid is passed as the value to fall back on when tag 1 is absent, and
        // false marks the tag as optional.
        setLBossUid(_is.read(this.lBossUid, 1, false));
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // writeByteArray stores the length before the bytes, which lets createFromParcel read the
        // array back in one piece.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetRcmdChatStatusReq> CREATOR = new Parcelable.Creator<GetRcmdChatStatusReq>() {

        @Override // android.os.Parcelable.Creator
        public GetRcmdChatStatusReq createFromParcel(Parcel parcel) {
            // Rebuilds the object in the reverse order: the bytes are read back, wrapped in a
            // stream and decoded into a fresh default instance, so lBossUid stays 0 if tag 1 is
            // missing.
            byte[] r = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(r);
            GetRcmdChatStatusReq result = new GetRcmdChatStatusReq();
            result.readFrom(jis);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public GetRcmdChatStatusReq[] newArray(int size) {
            return new GetRcmdChatStatusReq[size];
        }
    };
}
