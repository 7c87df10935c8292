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

/**
 * LiveAppUAEx: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveAppUAEx extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sDeviceId = "";
    @Nullable
    public String sIMEI = "";
    @Nullable
    public String sMId = "";

    public LiveAppUAEx() {
    }

    public LiveAppUAEx(String sDeviceId, String sIMEI, String sMId) {
        this.sDeviceId = sDeviceId;
        this.sIMEI = sIMEI;
        this.sMId = sMId;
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
        _ds.display(this.sDeviceId, "sDeviceId");
        _ds.display(this.sIMEI, "sIMEI");
        _ds.display(this.sMId, "sMId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveAppUAEx.class != o.getClass()) {
            return false;
        }
        LiveAppUAEx t = (LiveAppUAEx) o;
        return JceUtil.equals(this.sDeviceId, t.sDeviceId)
                && JceUtil.equals(this.sIMEI, t.sIMEI)
                && JceUtil.equals(this.sMId, t.sMId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDeviceId), JceUtil.hashCode(this.sIMEI), JceUtil.hashCode(this.sMId)});
    }

    public void readFrom(JceInputStream _is) {
        this.sDeviceId = _is.readString(0, false);
        this.sIMEI = _is.readString(1, false);
        this.sMId = _is.readString(2, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sDeviceId != null) {
            _os.write(this.sDeviceId, 0);
        }
        if (this.sIMEI != null) {
            _os.write(this.sIMEI, 1);
        }
        if (this.sMId != null) {
            _os.write(this.sMId, 2);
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

    public static final Parcelable.Creator<LiveAppUAEx> CREATOR = new Parcelable.Creator<LiveAppUAEx>() {
        public LiveAppUAEx createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveAppUAEx result = new LiveAppUAEx();
            result.readFrom(_is);
            return result;
        }

        public LiveAppUAEx[] newArray(int size) {
            return new LiveAppUAEx[size];
        }
    };

    public String className() {
        return "HUYA.LiveAppUAEx";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAppUAEx";
    }
}
