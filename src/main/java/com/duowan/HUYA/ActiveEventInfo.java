package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * ActiveEventInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class ActiveEventInfo extends JceStruct implements Cloneable, Parcelable {
    public int iID = 0;

    public ActiveEventInfo() {
    }

    public ActiveEventInfo(int iID) {
        this.iID = iID;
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
        _ds.display(this.iID, "iID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ActiveEventInfo.class != o.getClass()) {
            return false;
        }
        ActiveEventInfo t = (ActiveEventInfo) o;
        return JceUtil.equals(this.iID, t.iID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iID)});
    }

    public void readFrom(JceInputStream _is) {
        this.iID = _is.read(this.iID, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iID, 0);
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

    public static final Parcelable.Creator<ActiveEventInfo> CREATOR = new Parcelable.Creator<ActiveEventInfo>() {
        public ActiveEventInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            ActiveEventInfo result = new ActiveEventInfo();
            result.readFrom(_is);
            return result;
        }

        public ActiveEventInfo[] newArray(int size) {
            return new ActiveEventInfo[size];
        }
    };

    public String className() {
        return "HUYA.ActiveEventInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ActiveEventInfo";
    }
}
