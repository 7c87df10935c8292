/*
 * Notice that holds a user id and a guid, stored as JCE tags 0 and 1. The Parcelable methods
 * serialize through writeTo into a byte array and decode through readFrom, so the parcel form is
 * the JCE form. equals, hashCode and display cover both fields.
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

public class DeviceChangeNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel stored into a new notice by way of readFrom.
     */
    public static final Parcelable.Creator<DeviceChangeNotice> CREATOR = new Parcelable.Creator<DeviceChangeNotice>() {
        public DeviceChangeNotice createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_b);
            DeviceChangeNotice ret = new com.duowan.HUYA.DeviceChangeNotice();
            ret.readFrom(jis);
            return ret;
        }

        public DeviceChangeNotice[] newArray(int size) {
            return new DeviceChangeNotice[size];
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
     * Yields null if the superclass clone throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public long lUid = 0L;                //用户ID

    @Nullable
    public String sGuid = "";

    public DeviceChangeNotice() {
    }

    public DeviceChangeNotice(long lUid, String sGuid) {
        this.lUid = lUid;
        this.sGuid = sGuid;
    }

    public String className() {
        return "HUYA.DeviceChangeNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceChangeNotice";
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
        // Compares the exact runtime class, so subclasses are never treated as equal.
        if (null == o || DeviceChangeNotice.class != o.getClass()) {
            return false;
        }
        DeviceChangeNotice t = (DeviceChangeNotice) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid, t.sGuid));
    }

    public int hashCode() {
        // Builds two slots, one per field, and combines them with Arrays.hashCode so the result
        // agrees with equals.
        int[] _ha = new int[2];
        _ha[0] = JceUtil.hashCode(this.lUid);
        _ha[1] = JceUtil.hashCode(this.sGuid);
        return Arrays.hashCode(_ha);
    }

    /**
     * Both tags are read as optional, and their numbers must stay in step with writeTo or decoded
     * values land in the wrong fields.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
    }

    /**
     * lUid is always encoded, while sGuid is encoded only when it is non-null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
    }
}
