/*
 * Holds a request carrying a UserId struct and a long lUid, encoded as JCE tags 0 and 1. Parcels
 * carry the JCE bytes produced by writeTo, and the CREATOR decodes them through readFrom, so both
 * paths share one tag layout. The static cache_tId is shared by every instance and is created on
 * the first decode, after which readFrom passes it as the template for the nested struct. A null
 * tId is allowed and is left out of the encoding rather than written.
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

/**
 * 主播智能匹配请求
 */
public class SendACFindMasterMsgReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances; stays null until the first readFrom call creates it.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<SendACFindMasterMsgReq> CREATOR = new Parcelable.Creator<SendACFindMasterMsgReq>() {
        @Override
        public SendACFindMasterMsgReq createFromParcel(Parcel source) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(source.createByteArray());
            SendACFindMasterMsgReq result = new SendACFindMasterMsgReq();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public SendACFindMasterMsgReq[] newArray(int size) {
            return new SendACFindMasterMsgReq[size];
        }
    };

    /**
     * 用户id
     */
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    public SendACFindMasterMsgReq() {
    }

    public SendACFindMasterMsgReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.SendACFindMasterMsgReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendACFindMasterMsgReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _out = new JceDisplayer(_os, _level);
        _out.display(tId, "tId");
        _out.display(lUid, "lUid");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        if (SendACFindMasterMsgReq.class != _o.getClass()) return false;

        SendACFindMasterMsgReq _t = (SendACFindMasterMsgReq) _o;
        return JceUtil.equals(tId, _t.tId) &&
                JceUtil.equals(lUid, _t.lUid);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(tId),
                JceUtil.hashCode(lUid)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Read with cache_tId as the default and type template rather than this.tId, since
        // this.tId may be null and the reader needs an object of the nested type.
        this.tId = _is.read(cache_tId, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skipping a null tId keeps the encoder from being handed null; tag 0 is then simply
        // absent from the bytes.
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
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone and the original share the same tId
        // object.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }
}
