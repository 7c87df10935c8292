/*
 * Describes a user as a JCE struct: a numeric id and a token type plus five optional strings,
 * under tags 0 to 6. writeTo and readFrom are the single codec, reused by writeToParcel and
 * CREATOR to carry the object across Android Parcels as JCE bytes, so the tag numbers in those two
 * methods must stay paired. equals, hashCode and display all walk the same seven fields in tag
 * order.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class UserId extends JceStruct implements Cloneable, Parcelable {
    /**
     * Tag 0; a primitive, so it is always encoded, including the default 0.
     */
    public long lUid = 0L;
    @Nullable
    public String sGuid = "";
    @Nullable
    public String sToken = "";
    @Nullable
    public String sHuYaUA = "";
    @Nullable
    public String sCookie = "";
    /**
     * Tag 5; like lUid it is written unconditionally.
     */
    public int iTokenType = 0;
    @Nullable
    public String sDeviceInfo = "";

    public UserId() {
    }

    public String className() {
        return "MidExtComm.UserId";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.UserId";
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if the superclass refuses to clone.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sGuid, "sGuid");
        _ds.display(this.sToken, "sToken");
        _ds.display(this.sHuYaUA, "sHuYaUA");
        _ds.display(this.sCookie, "sCookie");
        _ds.display(this.iTokenType, "iTokenType");
        _ds.display(this.sDeviceInfo, "sDeviceInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null == o) {
            return false;
        } else if (UserId.class != o.getClass()) {
            return false;
        } else {
            UserId t = (UserId) o;
            // Checks the fields in tag order and returns false at the first difference, so all
            // seven must match for true.
            return !JceUtil.equals(this.lUid, t.lUid) ? false : (
                    !JceUtil.equals(this.sGuid, t.sGuid) ? false : (
                            !JceUtil.equals(this.sToken, t.sToken) ? false : (
                                    !JceUtil.equals(this.sHuYaUA, t.sHuYaUA) ? false : (
                                            !JceUtil.equals(this.sCookie, t.sCookie) ? false : (
                                                    !JceUtil.equals(this.iTokenType, t.iTokenType) ? false : JceUtil.equals(this.sDeviceInfo, t.sDeviceInfo)
                                            )
                                    )
                            )
                    )
            );
        }
    }

    public int hashCode() {
        // Hashes exactly the fields that equals compares; Arrays.hashCode weights them by
        // position, so the order here is part of the hash value.
        int[] _e = new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sDeviceInfo)};
        return Arrays.hashCode(_e);
    }

    public void readFrom(JceInputStream _is) {
        // lUid and iTokenType pass their current values in as the fallback for a missing tag; on a
        // new object built by CREATOR that fallback is 0.
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sHuYaUA = _is.readString(3, false);
        this.sCookie = _is.readString(4, false);
        this.iTokenType = _is.read(this.iTokenType, 5, false);
        this.sDeviceInfo = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        // Primitives are always written, while each string is written only when non-null, so a
        // null string becomes a missing tag on the wire.
        _os.write(this.lUid, 0);
        if (null != this.sGuid) {
            _os.write(this.sGuid, 1);
        }

        if (null != this.sToken) {
            _os.write(this.sToken, 2);
        }

        if (null != this.sHuYaUA) {
            _os.write(this.sHuYaUA, 3);
        }

        if (null != this.sCookie) {
            _os.write(this.sCookie, 4);
        }

        _os.write(this.iTokenType, 5);
        if (null != this.sDeviceInfo) {
            _os.write(this.sDeviceInfo, 6);
        }

    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel holds just the JCE byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<UserId> CREATOR = new Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            UserId object = new UserId();
            object.readFrom(_is);
            return object;
        }

        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    /**
     * Takes all seven fields positionally in tag order; any string may be null and is then skipped
     * by writeTo.
     */
    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, String sCookie, int iTokenType, String sDeviceInfo) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
        this.sCookie = sCookie;
        this.iTokenType = iTokenType;
        this.sDeviceInfo = sDeviceInfo;
    }
}
