/*
 * Holds a meeting heartbeat reply: a message, a state, a remaining time and a disconnect reason,
 * each on its own JCE tag from 0 to 3. readFrom and writeTo use the same tag numbers.
 * writeToParcel and CREATOR reuse that encoding by wrapping the JCE bytes in one Parcel byte
 * array, so a change to a tag has to be made in both readFrom and writeTo.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class OnMeetingHeartBeatRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    public int iState = 0;

    public long lMeetingRemainTime = 0L;

    //断开原因码
    public int iDisconnectReason = -1;

    public OnMeetingHeartBeatRsp() {
    }

    @Override
    public Object clone() {
        // Null is returned only if super.clone throws CloneNotSupportedException; no fields are
        // copied here.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "PrivateCall.OnMeetingHeartBeatRsp";
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.OnMeetingHeartBeatRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sMessage, "sMessage");
        _ds.display(this.iState, "iState");
        _ds.display(this.lMeetingRemainTime, "lMeetingRemainTime");
        _ds.display(this.iDisconnectReason, "iDisconnectReason");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        // Requires the exact same runtime class, so a subclass instance never equals an instance
        // of this class.
        if (_o == null || OnMeetingHeartBeatRsp.class != _o.getClass()) return false;
        OnMeetingHeartBeatRsp _t = (OnMeetingHeartBeatRsp) _o;
        return JceUtil.equals(this.sMessage, _t.sMessage) && JceUtil.equals(this.iState, _t.iState) && JceUtil.equals(this.lMeetingRemainTime, _t.lMeetingRemainTime) && JceUtil.equals(this.iDisconnectReason, _t.iDisconnectReason);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, in the same order, so equal objects
        // give equal hash codes.
        int[] _h = {JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.iState), JceUtil.hashCode(this.lMeetingRemainTime), JceUtil.hashCode(this.iDisconnectReason)};
        return Arrays.hashCode(_h);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
        // Each primitive read passes the current field value as the fallback and marks the tag
        // optional, so a missing tag leaves that field unchanged.
        this.iState = _is.read(this.iState, 1, false);
        this.lMeetingRemainTime = _is.read(this.lMeetingRemainTime, 2, false);
        this.iDisconnectReason = _is.read(this.iDisconnectReason, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null message writes nothing for tag 0, rather than an empty string, so the reader sees
        // tag 0 as absent.
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.iState, 1);
        _os.write(this.lMeetingRemainTime, 2);
        _os.write(this.iDisconnectReason, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        // The whole struct goes into the Parcel as one byte array, and createFromParcel must read
        // it back with createByteArray to stay in step.
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<OnMeetingHeartBeatRsp> CREATOR = new Creator<OnMeetingHeartBeatRsp>() {
        public OnMeetingHeartBeatRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_b);
            // Decoding into a new object means any tag missing from the bytes keeps the field
            // initializer. For example, iDisconnectReason stays -1 when tag 3 is absent.
            OnMeetingHeartBeatRsp _o = new OnMeetingHeartBeatRsp();
            _o.readFrom(_is);
            return _o;
        }

        public OnMeetingHeartBeatRsp[] newArray(int size) {
            return new OnMeetingHeartBeatRsp[size];
        }
    };

    public OnMeetingHeartBeatRsp(String sMessage, int iState, long lMeetingRemainTime, int iDisconnectReason) {
        this.sMessage = sMessage;
        this.iState = iState;
        this.lMeetingRemainTime = lMeetingRemainTime;
        this.iDisconnectReason = iDisconnectReason;
    }
}
