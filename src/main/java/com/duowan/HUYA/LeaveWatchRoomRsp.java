/*
 * Holds a reply made of a return code and an error message, encoded in the JCE tagged format.
 * readFrom and writeTo must agree on tag 0 for iRetCode and tag 1 for sErrMsg. writeToParcel and
 * CREATOR reuse those two methods, so a Parcel carries the JCE bytes rather than the separate
 * fields.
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

public class LeaveWatchRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reverses writeToParcel by taking the byte array from the Parcel, wrapping it in a
     * JceInputStream and decoding it with readFrom into a fresh instance.
     */
    public static final Creator<LeaveWatchRoomRsp> CREATOR = new Creator<LeaveWatchRoomRsp>() {
        @Override
        public LeaveWatchRoomRsp createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(data);
            LeaveWatchRoomRsp rsp = new LeaveWatchRoomRsp();
            rsp.readFrom(ji);
            return rsp;
        }

        @Override
        public LeaveWatchRoomRsp[] newArray(int size) {
            return new LeaveWatchRoomRsp[size];
        }
    };
    public int iRetCode = 0;
    @Nullable
    public String sErrMsg = "";

    public LeaveWatchRoomRsp() {
    }

    public LeaveWatchRoomRsp(int iRetCode, String sErrMsg) {
        this.iRetCode = iRetCode;
        this.sErrMsg = sErrMsg;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
        JceDisplayer displayer = new JceDisplayer(_os_, _level_);
        displayer.display(this.iRetCode, "iRetCode");
        displayer.display(this.sErrMsg, "sErrMsg");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The runtime classes must match exactly, so an instance of a subclass never equals a
        // LeaveWatchRoomRsp.
        if (o == null || LeaveWatchRoomRsp.class != o.getClass()) {
            return false;
        }
        LeaveWatchRoomRsp t = (LeaveWatchRoomRsp) o;
        if (JceUtil.equals(this.iRetCode, t.iRetCode) && JceUtil.equals(this.sErrMsg, t.sErrMsg)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal objects get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // Both tags are optional. A missing tag 0 keeps the current iRetCode as the fallback, and
        // sErrMsg takes whatever readString returns, replacing the empty-string default.
        this.iRetCode = _is_.read(this.iRetCode, 0, false);
        this.sErrMsg = _is_.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        _os_.write(this.iRetCode, 0);
        // A null message is left out of the stream. For example, with iRetCode 5 and a null
        // sErrMsg, the output holds only tag 0 with the value 5.
        if (this.sErrMsg != null) {
            _os_.write(this.sErrMsg, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        dest.writeByteArray(jo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.LeaveWatchRoomRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeaveWatchRoomRsp";
    }
}
