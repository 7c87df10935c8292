/*
 * Notice that holds a type code, user id, guid, stream name, screen type and message, encoded as
 * JCE tags 0 to 5 in that order. writeTo and readFrom define the layout. writeToParcel puts the
 * writeTo bytes into a Parcel, and CREATOR decodes them with readFrom into a new instance. equals,
 * hashCode and display walk the same six fields in tag order.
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

public class DeviceGetDataNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the byte array from writeToParcel and fills a new notice through readFrom.
     */
    public static final Parcelable.Creator<DeviceGetDataNotice> CREATOR = new Parcelable.Creator<DeviceGetDataNotice>() {
        public DeviceGetDataNotice createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_b);
            DeviceGetDataNotice ret = new com.duowan.HUYA.DeviceGetDataNotice();
            ret.readFrom(jis);
            return ret;
        }

        public DeviceGetDataNotice[] newArray(int size) {
            return new DeviceGetDataNotice[size];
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
     * Gives null instead of an exception if the superclass clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public int iType = 0;

    public long lUid = 0L;                //用户ID

    @Nullable
    public String sGuid = "";

    @Nullable
    public String sStreamName = "";

    public int iScreenType = 0;

    @Nullable
    public String sMessage = "";

    public DeviceGetDataNotice() {
    }

    public DeviceGetDataNotice(int iType, long lUid, String sGuid, String sStreamName, int iScreenType,
                               String sMessage) {
        this.iType = iType;
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sStreamName = sStreamName;
        this.iScreenType = iScreenType;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.DeviceGetDataNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceGetDataNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iType, "iType");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sStreamName, "sStreamName");
        _ds.display(this.iScreenType, "iScreenType");
        _ds.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Matches on the exact class, so a subclass instance compares unequal.
        if (null == o || DeviceGetDataNotice.class != o.getClass()) {
            return false;
        }
        DeviceGetDataNotice t = (DeviceGetDataNotice) o;
        // All six fields must match, and the chain stops at the first field that differs.
        return (JceUtil.equals(this.iType, t.iType) && JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid,
                                                                                                           t.sGuid)
                        && JceUtil.equals(this.sStreamName, t.sStreamName) && JceUtil.equals(this.iScreenType,
                                                                                             t.iScreenType) && JceUtil
                        .equals(this.sMessage, t.sMessage));
    }

    public int hashCode() {
        // Holds six slots, one per field in tag order, and combines them with Arrays.hashCode so
        // equal notices hash the same.
        int[] _ha = new int[6];
        _ha[0] = JceUtil.hashCode(this.iType);
        _ha[1] = JceUtil.hashCode(this.lUid);
        _ha[2] = JceUtil.hashCode(this.sGuid);
        _ha[3] = JceUtil.hashCode(this.sStreamName);
        _ha[4] = JceUtil.hashCode(this.iScreenType);
        _ha[5] = JceUtil.hashCode(this.sMessage);
        return Arrays.hashCode(_ha);
    }

    /**
     * lUid sits at tag 1 here because iType takes tag 0, which differs from the layout of
     * DeviceCasterActionNotice. Each tag must match writeTo exactly, and all reads are marked not
     * required.
     */
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.sGuid = _is.readString(2, false);
        this.sStreamName = _is.readString(3, false);
        this.iScreenType = _is.read(this.iScreenType, 4, false);
        this.sMessage = _is.readString(5, false);
    }

    /**
     * The two ints and the long are always written. Each of the three strings is written only when
     * it is non-null, so a null sStreamName leaves tag 3 out entirely.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iType, 0);
        _os.write(this.lUid, 1);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 2);
        }
        if (null != this.sStreamName) {
            _os.write(this.sStreamName, 3);
        }
        _os.write(this.iScreenType, 4);
        if (null != this.sMessage) {
            _os.write(this.sMessage, 5);
        }
    }
}
