/*
 * Holds a UserId, two longs and a room string as one JCE struct and moves it in two forms. The
 * first is tagged binary through writeTo and readFrom. The second is Android Parcels, where
 * writeToParcel stores the writeTo bytes as one byte array and CREATOR decodes them back through
 * readFrom. Tags 0 to 3 tie each field to its slot, so both methods and the peer must keep the
 * same numbering. The static cache_tId is shared by every instance and is created in readFrom when
 * it is still null.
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

public class MarkChatRoomMsgReadReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lPid = 0;
    @Nullable
    public String sRoomId = "";
    public long lMsgId = 0;

    public MarkChatRoomMsgReadReq() {
    }

    public MarkChatRoomMsgReadReq(UserId tId, long pid, String roomId, long msgId) {
        this.tId = tId;
        this.lPid = pid;
        this.sRoomId = roomId;
        this.lMsgId = msgId;
    }

    public String className() {
        return "HUYA.MarkChatRoomMsgReadReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkChatRoomMsgReadReq";
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, so the clone and the original share the same tId
        // object.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sRoomId, "sRoomId");
        _ds.display(this.lMsgId, "lMsgId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkChatRoomMsgReadReq.class == o.getClass()) {
            MarkChatRoomMsgReadReq lhs = (MarkChatRoomMsgReadReq) o;
            // The class check uses exact class equality, so a subclass instance never equals this
            // one. All four fields must match, and hashCode hashes the same four.
            return JceUtil.equals(this.tId, lhs.tId) && JceUtil.equals(this.lPid, lhs.lPid) && JceUtil.equals(this.sRoomId, lhs.sRoomId) && JceUtil.equals(this.lMsgId, lhs.lMsgId);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.lMsgId)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Every read passes false, so a missing tag is not an error. For the longs, the current
        // field value is passed in and kept as the fallback.
        this.tId = _is.read(cache_tId, 0, false);
        this.lPid = _is.read(this.lPid, 1, false);
        this.sRoomId = _is.readString(2, false);
        this.lMsgId = _is.read(this.lMsgId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null object fields are skipped, so a null tId or sRoomId leaves its tag out of the
        // stream, while both longs are written even when zero.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }

        _os.write(this.lPid, 1);
        if (null != this.sRoomId) {
            _os.write(this.sRoomId, 2);
        }

        _os.write(this.lMsgId, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<MarkChatRoomMsgReadReq> CREATOR = new Creator<MarkChatRoomMsgReadReq>() {
        public MarkChatRoomMsgReadReq[] newArray(int size) {
            return new MarkChatRoomMsgReadReq[size];
        }

        public MarkChatRoomMsgReadReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkChatRoomMsgReadReq ret = new MarkChatRoomMsgReadReq();
            ret.readFrom(jis);
            return ret;
        }
    };
    public static UserId cache_tId;
}
