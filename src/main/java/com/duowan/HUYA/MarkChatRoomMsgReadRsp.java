/*
 * Holds an int result code and a message string as a JCE struct with tags 0 and 1. It carries the
 * struct across Android Parcels as the bytes its own writeTo produces. readFrom and writeTo must
 * keep the same tag for each field, and CREATOR rebuilds an instance by decoding the parcel's byte
 * array through readFrom.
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

public class MarkChatRoomMsgReadRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";

    public MarkChatRoomMsgReadRsp() {
    }

    public MarkChatRoomMsgReadRsp(int retCode, String errMsg) {
        this.iRetCode = retCode;
        this.sErrMsg = errMsg;
    }

    public String className() {
        return "HUYA.MarkChatRoomMsgReadRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MarkChatRoomMsgReadRsp";
    }

    @Override
    public Object clone() {
        // If super.clone throws, the empty catch leaves o null and null is returned.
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
        _ds.display(this.iRetCode, "iRetCode");
        _ds.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && MarkChatRoomMsgReadRsp.class == o.getClass()) {
            MarkChatRoomMsgReadRsp lhs = (MarkChatRoomMsgReadRsp) o;
            // Only exact MarkChatRoomMsgReadRsp instances compare. Both fields are checked through
            // JceUtil, matching the two values hashCode combines.
            return JceUtil.equals(this.iRetCode, lhs.iRetCode) && JceUtil.equals(this.sErrMsg, lhs.sErrMsg);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // iRetCode keeps its current value when tag 0 is absent, since the read is not required
        // and that value is passed as the default.
        this.iRetCode = _is.read(this.iRetCode, 0, false);
        this.sErrMsg = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iRetCode is always written, zero included, while a null sErrMsg leaves tag 1 out
        // entirely.
        _os.write(this.iRetCode, 0);
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument is ignored. The parcel holds one byte array, the full JCE encoding,
        // which createFromParcel reads back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<MarkChatRoomMsgReadRsp> CREATOR = new Creator<MarkChatRoomMsgReadRsp>() {
        public MarkChatRoomMsgReadRsp[] newArray(int size) {
            return new MarkChatRoomMsgReadRsp[size];
        }

        public MarkChatRoomMsgReadRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            MarkChatRoomMsgReadRsp ret = new MarkChatRoomMsgReadRsp();
            ret.readFrom(jis);
            return ret;
        }
    };
}
