/*
 * Carries a meeting disconnect notice (a session id, a reason code and an optional string map) and
 * converts it to and from JCE tagged binary form and Android parcels. writeTo emits the fields
 * under tags 0, 1 and 2, and readFrom reads those same tags back. writeToParcel wraps the writeTo
 * bytes in one byte array, and CREATOR unwraps them through readFrom, so both paths depend on the
 * same tag numbers. A static map prototype, built on the first read, is shared by all instances.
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
import java.util.HashMap;
import java.util.Map;

/**
 * 会议连接中断通知
 */
public class MeetingDisconnectNotice extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sSessionId = "";
    /**
     * Tag 1, written on every writeTo call, even when it is 0.
     */
    public int iDisconnectReason = 0;
    @Nullable
    public Map<String, String> mpExtInfo = null;

    /**
     * Leaves every field at its default; CREATOR uses this constructor before calling readFrom.
     */
    public MeetingDisconnectNotice() {
    }

    @Override
    public Object clone() {
        // Object.clone makes a shallow copy, so the clone shares the same mpExtInfo map. The class
        // is Cloneable, so the catch is not expected to run, and null would only come from it.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sSessionId, "sSessionId");
        displayer.display(this.iDisconnectReason, "iDisconnectReason");
        displayer.display(this.mpExtInfo, "mpExtInfo");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && MeetingDisconnectNotice.class == other.getClass()) {
            MeetingDisconnectNotice notice = (MeetingDisconnectNotice) other;
            // Compares the fields in tag order and returns false at the first mismatch; the exact
            // class check means a subclass instance never equals this one.
            return !JceUtil.equals(this.sSessionId, notice.sSessionId) ? false : (!JceUtil.equals(this.iDisconnectReason, notice.iDisconnectReason) ? false : JceUtil.equals(this.mpExtInfo, notice.mpExtInfo));
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal notices give equal hashes.
        int arrays[] = new int[]{JceUtil.hashCode(this.sSessionId), JceUtil.hashCode(this.iDisconnectReason), JceUtil.hashCode(this.mpExtInfo)};
        return Arrays.hashCode(arrays);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.sSessionId = stream.readString(0, false);
        // Passes the current value as the default, so if tag 1 is absent the field keeps what it
        // held, which is 0 on a fresh object.
        this.iDisconnectReason = stream.read(this.iDisconnectReason, 1, false);
        // The stream needs a prototype map to decode tag 2, and the single empty-string entry
        // gives it String keys and values. The map is built once and then reused by every later
        // readFrom.
        if (MeetingDisconnectNotice.cache_mpExtInfo == null) {
            MeetingDisconnectNotice.cache_mpExtInfo = new HashMap();
            MeetingDisconnectNotice.cache_mpExtInfo.put("", "");
        }

        this.mpExtInfo = (Map) stream.read(cache_mpExtInfo, 2, false);

    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null object field is skipped rather than written, so its tag is simply absent from the
        // output.
        String sessionId = this.sSessionId;
        if (sessionId != null) {
            stream.write(sessionId, 0);
        }

        stream.write(this.iDisconnectReason, 1);
        Map extInfo = this.mpExtInfo;
        if (extInfo != null) {
            stream.write(extInfo, 2);
        }

    }

    public String className() {
        return "PrivateCall.MeetingDisconnectNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.MeetingDisconnectNotice";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries only the JCE bytes; flags are not used.
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Shared decoding prototype for mpExtInfo; readFrom fills it when it is still null.
     */
    public static Map<String, String> cache_mpExtInfo;
    public static final Parcelable.Creator<MeetingDisconnectNotice> CREATOR = new Parcelable.Creator<MeetingDisconnectNotice>() {
        public MeetingDisconnectNotice createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: reads the byte array, wraps it in a stream, and fills a
            // fresh notice through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MeetingDisconnectNotice notice = new MeetingDisconnectNotice();
            notice.readFrom(stream);
            return notice;
        }

        public MeetingDisconnectNotice[] newArray(int size) {
            return new MeetingDisconnectNotice[size];
        }
    };

    /**
     * Stores the given references as they are; null values are allowed and are left out by
     * writeTo.
     */
    public MeetingDisconnectNotice(String sSessionId, int iDisconnectReason, Map<String, String> mpExtInfo) {
        this.sSessionId = sSessionId;
        this.iDisconnectReason = iDisconnectReason;
        this.mpExtInfo = mpExtInfo;
    }

}
