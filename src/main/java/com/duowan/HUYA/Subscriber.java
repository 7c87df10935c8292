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
 * Subscriber: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class Subscriber extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sKey = "";
    /** type */
    public int iType = 0;

    public Subscriber() {
    }

    public Subscriber(String sKey, int iType) {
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
        if (o == null || Subscriber.class != o.getClass()) {
            return false;
        }
        Subscriber t = (Subscriber) o;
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

    public static final Parcelable.Creator<Subscriber> CREATOR = new Parcelable.Creator<Subscriber>() {
        public Subscriber createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            Subscriber result = new Subscriber();
            result.readFrom(_is);
            return result;
        }

        public Subscriber[] newArray(int size) {
            return new Subscriber[size];
        }
    };

    public String className() {
        return "HUYA.Subscriber";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Subscriber";
    }
}
