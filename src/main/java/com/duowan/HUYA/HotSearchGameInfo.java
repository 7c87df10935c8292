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
 * HotSearchGameInfo: struct carried inside other messages; tags follow the field order, 0 first.
 * No caller reads or sets a field of it, so it holds none: decoding skips whatever the peer sends.
 */
public class HotSearchGameInfo extends JceStruct implements Cloneable, Parcelable {

    public HotSearchGameInfo() {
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
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || HotSearchGameInfo.class != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{});
    }

    public void readFrom(JceInputStream _is) {
    }

    public void writeTo(JceOutputStream _os) {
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

    public static final Parcelable.Creator<HotSearchGameInfo> CREATOR = new Parcelable.Creator<HotSearchGameInfo>() {
        public HotSearchGameInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            HotSearchGameInfo result = new HotSearchGameInfo();
            result.readFrom(_is);
            return result;
        }

        public HotSearchGameInfo[] newArray(int size) {
            return new HotSearchGameInfo[size];
        }
    };

    public String className() {
        return "HUYA.HotSearchGameInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HotSearchGameInfo";
    }
}
