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
 * Activity: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class Activity extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sKey = "";
    /** type */
    public int iType = 0;

    public Activity() {
    }

    public Activity(String sKey, int iType) {
        this.sKey = sKey;
        this.iType = iType;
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
        _ds.display(this.sKey, "sKey");
        _ds.display(this.iType, "iType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || Activity.class != o.getClass()) {
            return false;
        }
        Activity t = (Activity) o;
        return JceUtil.equals(this.sKey, t.sKey)
                && JceUtil.equals(this.iType, t.iType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sKey), JceUtil.hashCode(this.iType)});
    }

    public void readFrom(JceInputStream _is) {
        this.sKey = _is.readString(0, false);
        this.iType = _is.read(this.iType, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sKey != null) {
            _os.write(this.sKey, 0);
        }
        _os.write(this.iType, 1);
    }

    public String getSKey() {
        return sKey;
    }

    public void setSKey(String sKey) {
        this.sKey = sKey;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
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

    public static final Parcelable.Creator<Activity> CREATOR = new Parcelable.Creator<Activity>() {
        public Activity createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            Activity result = new Activity();
            result.readFrom(_is);
            return result;
        }

        public Activity[] newArray(int size) {
            return new Activity[size];
        }
    };

    public String className() {
        return "HUYA.Activity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Activity";
    }
}
