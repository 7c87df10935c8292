package com.duowan.ExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * UserId: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class UserId extends JceStruct implements Cloneable, Parcelable {
    /** user id */
    public long lUid = 0L;
    /** device guid */
    @Nullable
    public String sGuid = "";
    /** login token */
    @Nullable
    public String sToken = "";
    /** client user agent */
    @Nullable
    public String sHuYaUA = "";
    /** login cookie */
    @Nullable
    public String sCookie = "";
    /** kind of login token */
    public int iTokenType = 0;
    /** device model */
    @Nullable
    public String sDeviceInfo = "";

    public UserId() {
    }

    public UserId(long lUid, String sGuid, String sToken, String sHuYaUA, String sCookie, int iTokenType, String sDeviceInfo) {
        this.lUid = lUid;
        this.sGuid = sGuid;
        this.sToken = sToken;
        this.sHuYaUA = sHuYaUA;
        this.sCookie = sCookie;
        this.iTokenType = iTokenType;
        this.sDeviceInfo = sDeviceInfo;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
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
        }
        if (o == null || UserId.class != o.getClass()) {
            return false;
        }
        UserId t = (UserId) o;
        return JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.sGuid, t.sGuid)
                && JceUtil.equals(this.sToken, t.sToken)
                && JceUtil.equals(this.sHuYaUA, t.sHuYaUA)
                && JceUtil.equals(this.sCookie, t.sCookie)
                && JceUtil.equals(this.iTokenType, t.iTokenType)
                && JceUtil.equals(this.sDeviceInfo, t.sDeviceInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sGuid), JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sHuYaUA), JceUtil.hashCode(this.sCookie), JceUtil.hashCode(this.iTokenType), JceUtil.hashCode(this.sDeviceInfo)});
    }

    public void readFrom(JceInputStream _is) {
        this.lUid = _is.read(this.lUid, 0, false);
        this.sGuid = _is.readString(1, false);
        this.sToken = _is.readString(2, false);
        this.sHuYaUA = _is.readString(3, false);
        this.sCookie = _is.readString(4, false);
        this.iTokenType = _is.read(this.iTokenType, 5, false);
        this.sDeviceInfo = _is.readString(6, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sGuid != null) {
            _os.write(this.sGuid, 1);
        }
        if (this.sToken != null) {
            _os.write(this.sToken, 2);
        }
        if (this.sHuYaUA != null) {
            _os.write(this.sHuYaUA, 3);
        }
        if (this.sCookie != null) {
            _os.write(this.sCookie, 4);
        }
        _os.write(this.iTokenType, 5);
        if (this.sDeviceInfo != null) {
            _os.write(this.sDeviceInfo, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /** The struct travels as its JCE bytes, read back by CREATOR. */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<UserId> CREATOR = new Parcelable.Creator<UserId>() {
        public UserId createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            UserId result = new UserId();
            result.readFrom(_is);
            return result;
        }

        public UserId[] newArray(int size) {
            return new UserId[size];
        }
    };

    public String className() {
        return "ExtComm.UserId";
    }

    public String fullClassName() {
        return "com.duowan.ExtComm.UserId";
    }
}
