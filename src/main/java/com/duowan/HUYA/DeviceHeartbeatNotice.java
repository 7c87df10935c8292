/*
 * Notice that carries a user id and a guid, laid out as JCE tags 0 and 1. writeTo and readFrom fix
 * that layout, and the Parcelable methods pass the encoded bytes through a Parcel in both
 * directions. equals, hashCode and display go over the same two fields.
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

public class DeviceHeartbeatNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Turns the byte array written by writeToParcel back into a notice through readFrom.
     */
    public static final Parcelable.Creator<DeviceHeartbeatNotice> CREATOR = new Parcelable.Creator<DeviceHeartbeatNotice>() {
        public DeviceHeartbeatNotice createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_b);
            DeviceHeartbeatNotice ret = new com.duowan.HUYA.DeviceHeartbeatNotice();
            ret.readFrom(jis);
            return ret;
        }

        public DeviceHeartbeatNotice[] newArray(int size) {
            return new DeviceHeartbeatNotice[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * The result is null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public long lUid = 0L;

    @Nullable
    public String sGuid = "";

    public DeviceHeartbeatNotice() {
    }

    public DeviceHeartbeatNotice(long lUid, String sGuid) {
        this.lUid = lUid;
        this.sGuid = sGuid;
    }

    public String className() {
        return "HUYA.DeviceHeartbeatNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceHeartbeatNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Demands an identical runtime class, so subclasses never compare equal.
        if (null == o || DeviceHeartbeatNotice.class != o.getClass()) {
            return false;
        }
        DeviceHeartbeatNotice t = (DeviceHeartbeatNotice) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid, t.sGuid));
    }

    public int hashCode() {
        // Uses one slot for each field, combined with Arrays.hashCode, to stay consistent with
        // equals.
        int[] _ha = new int[2];
        _ha[0] = JceUtil.hashCode(this.lUid);
        _ha[1] = JceUtil.hashCode(this.sGuid);
        return Arrays.hashCode(_ha);
    }

    /**
     * Both fields are optional reads, and their tag numbers must agree with writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
    }

    /**
     * The long is always emitted, and the guid only when it is not null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
    }
}
