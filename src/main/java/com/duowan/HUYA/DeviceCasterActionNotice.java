/*
 * Notice that carries a user id, a guid string, an integer action type and a message, encoded as
 * JCE fields with tags 0 to 3 in declaration order. writeTo and readFrom are the two halves of the
 * wire format. The Parcelable methods reuse them by passing the encoded bytes through the Parcel.
 * equals, hashCode and display each walk the same four fields in the same order.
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

public class DeviceCasterActionNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Unpacks the byte array that writeToParcel produced and decodes it with readFrom into a new
     * object, so the parcel and JCE formats stay identical.
     */
    public static final Parcelable.Creator<DeviceCasterActionNotice> CREATOR = new Parcelable.Creator<DeviceCasterActionNotice>() {
        public DeviceCasterActionNotice createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_b);
            DeviceCasterActionNotice ret = new com.duowan.HUYA.DeviceCasterActionNotice();
            ret.readFrom(jis);
            return ret;
        }

        public DeviceCasterActionNotice[] newArray(int size) {
            return new DeviceCasterActionNotice[size];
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
     * Returns null rather than propagating CloneNotSupportedException if the superclass refuses
     * the copy.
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

    public int iActionType = 0;

    @Nullable
    public String sMessage = "";

    public DeviceCasterActionNotice() {
    }

    public DeviceCasterActionNotice(long lUid, String sGuid, int iActionType, String sMessage) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.iActionType = iActionType;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.DeviceCasterActionNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceCasterActionNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.iActionType, "iActionType");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly the same class, so an instance of a subclass is never equal to this
        // one.
        if (null == o || DeviceCasterActionNotice.class != o.getClass()) {
            return false;
        }
        DeviceCasterActionNotice t = (DeviceCasterActionNotice) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid, t.sGuid) && JceUtil.equals(this.iActionType, t.iActionType) && JceUtil.equals(this.sMessage, t.sMessage));
    }

    public int hashCode() {
        // Each slot holds one field's hash in tag order, which keeps hashCode in step with the
        // four fields compared by equals.
        int[] _ha = new int[4];
        _ha[0] = JceUtil.hashCode(this.lUid);
        _ha[1] = JceUtil.hashCode(this.sGuid);
        _ha[2] = JceUtil.hashCode(this.iActionType);
        _ha[3] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(_ha);
    }

    /**
     * Tags must match writeTo: 0 lUid, 1 sGuid, 2 iActionType, 3 sMessage. Every read is marked
     * not required, and each numeric read passes the field's current value as its first argument.
     */
    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.iActionType = _is.read(this.iActionType, 2, false);
        this.sMessage = _is.readString(3, false);
    }

    /**
     * The long and int fields are always written. A null string is skipped, so its tag is simply
     * absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
        _os.write(this.iActionType, 2);
        if (null != this.sMessage) {
            _os.write(this.sMessage, 3);
        }
    }
}
