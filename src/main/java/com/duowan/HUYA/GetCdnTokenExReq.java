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
 * GetCdnTokenExReq: request struct. Fields go out in tag order, 0 first; null objects are left
 * out. No caller reads or sets a field of it, so it holds none: decoding skips whatever the peer
 * sends.
 */
public class GetCdnTokenExReq extends JceStruct implements Cloneable, Parcelable {

    public GetCdnTokenExReq() {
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
        if (o == null || GetCdnTokenExReq.class != o.getClass()) {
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

    public static final Parcelable.Creator<GetCdnTokenExReq> CREATOR = new Parcelable.Creator<GetCdnTokenExReq>() {
        public GetCdnTokenExReq createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            GetCdnTokenExReq result = new GetCdnTokenExReq();
            result.readFrom(_is);
            return result;
        }

        public GetCdnTokenExReq[] newArray(int size) {
            return new GetCdnTokenExReq[size];
        }
    };

    public String className() {
        return "HUYA.GetCdnTokenExReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetCdnTokenExReq";
    }
}
