/*
 * Pairs an integer type code with an optional raw byte payload and encodes them as JCE tags 0 and
 * 1. RoomBackgroundDetail writes this struct as its nested extra-info value at tag 5. The
 * Parcelable path serializes through writeTo into one byte array and rebuilds through readFrom.
 * Equality and hashing compare both fields.
 */
package com.duowan.HUYA;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomBackgroundDetailExtraInfo extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;

    @Nullable
    public byte[] vData = null;

    public RoomBackgroundDetailExtraInfo() {
    }

    public RoomBackgroundDetailExtraInfo(int iType, byte[] vData) {
        this.iType = iType;
        this.vData = vData;
    }

    /**
     * Delegates to the superclass copy; a CloneNotSupportedException is swallowed and null is
     * returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iType, "iType");
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if(this == o)
            return true;
        if(o == null)
            return false;
        if (RoomBackgroundDetailExtraInfo.class != o.getClass())
            return false;
        RoomBackgroundDetailExtraInfo t = (RoomBackgroundDetailExtraInfo) o;
        return (
                JceUtil.equals(this.iType, t.iType) &&
                JceUtil.equals(this.vData, t.vData)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iType),
                JceUtil.hashCode(this.vData)
        });
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // The current iType is passed as the fallback, so if tag 0 is absent, a freshly created
        // instance keeps 0.
        this.iType = _is.read(this.iType, 0, false);
        // A one-byte array serves only as a type template for decoding a byte array; it is created
        // on first use and shared by every instance.
        if (cache_vData == null) {
            cache_vData = new byte[1];
        }

        // vData receives the decoded array from the stream, not the shared template.
        this.vData = _is.read(cache_vData, 1, false);
    }

    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The int is always written, even when 0, while vData at tag 1 is skipped when null.
        _os.write(this.iType, 0);
        if (null != this.vData) {
            _os.write(this.vData, 1);
        }
    }
    public int describeContents() { return 0; }

    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    public static final android.os.Parcelable.Creator<RoomBackgroundDetailExtraInfo> CREATOR = new android.os.Parcelable.Creator<RoomBackgroundDetailExtraInfo>() {
        public RoomBackgroundDetailExtraInfo createFromParcel(android.os.Parcel parcel) {
            // Reverses writeToParcel: the parcel holds a single JCE-encoded byte array, which is
            // decoded into a new default instance.
            byte[] _da = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_da);
            RoomBackgroundDetailExtraInfo _jce_struct = new RoomBackgroundDetailExtraInfo();
            _jce_struct.readFrom(_is);
            return _jce_struct;
        }

        public RoomBackgroundDetailExtraInfo[] newArray(int size) {
            return new RoomBackgroundDetailExtraInfo[size];
        }
    };
    public static byte[] cache_vData;

    public String className() {
        return "HUYA.RoomBackgroundDetailExtraInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomBackgroundDetailExtraInfo";
    }
}
