/*
 * Notice that pairs a user id and a guid with an optional nested EncodeParam, held as JCE tags 0,
 * 1 and 2. writeTo and readFrom define that layout. The Parcelable methods carry the writeTo bytes
 * through a Parcel and rebuild the object with readFrom. equals, hashCode and display cover all
 * three fields, and the nested struct is compared and hashed through JceUtil.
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

public class DeviceChangeRateNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores a notice from the JCE byte array in the parcel, including the nested EncodeParam
     * when tag 2 is present.
     */
    public static final Parcelable.Creator<DeviceChangeRateNotice> CREATOR = new Parcelable.Creator<DeviceChangeRateNotice>() {
        public DeviceChangeRateNotice createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(_b);
            DeviceChangeRateNotice ret = new com.duowan.HUYA.DeviceChangeRateNotice();
            ret.readFrom(jis);
            return ret;
        }

        public DeviceChangeRateNotice[] newArray(int size) {
            return new DeviceChangeRateNotice[size];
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
     * Returns null when the superclass clone throws CloneNotSupportedException.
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

    @Nullable
    public EncodeParam tEncodeParam = null;

    public DeviceChangeRateNotice() {
    }

    public DeviceChangeRateNotice(long lUid, String sGuid, EncodeParam tEncodeParam) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.tEncodeParam = tEncodeParam;
    }

    public String className() {
        return "HUYA.DeviceChangeRateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DeviceChangeRateNotice";
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.tEncodeParam, "tEncodeParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Only an object of exactly this class can be equal, which rules out subclasses.
        if (null == o || DeviceChangeRateNotice.class != o.getClass()) {
            return false;
        }
        DeviceChangeRateNotice t = (DeviceChangeRateNotice) o;
        return (JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.sGuid, t.sGuid) && JceUtil.equals(this.tEncodeParam, t.tEncodeParam));
    }

    public int hashCode() {
        int[] _ha = new int[3];
        _ha[0] = JceUtil.hashCode(this.lUid);
        _ha[1] = JceUtil.hashCode(this.sGuid);
        _ha[2] = JceUtil.hashCode(this.tEncodeParam);
        return Arrays.hashCode(_ha);
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        // Creates cache_tEncodeParam the first time any instance reads, then reuses it as the
        // prototype passed to the stream for tag 2.
        if (cache_tEncodeParam == null) {
            cache_tEncodeParam = new EncodeParam();
        }
        this.tEncodeParam = _is.read(cache_tEncodeParam, 2, false);
    }

    /**
     * lUid always goes out. A null sGuid or a null tEncodeParam is skipped, and readFrom tolerates
     * that because every tag is optional.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }
        if (null != this.tEncodeParam) {
            _os.write(this.tEncodeParam, 2);
        }
    }

    /**
     * Static, so one prototype is shared by all instances. Within this class it is assigned only
     * by readFrom, and only while it is still null.
     */
    public static EncodeParam cache_tEncodeParam;
}
