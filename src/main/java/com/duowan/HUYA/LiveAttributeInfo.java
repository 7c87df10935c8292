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
 * LiveAttributeInfo: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveAttributeInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public byte[] vData = null;

    // Prototypes that tell the stream which types to decode.
    public static byte[] cache_vData = null;

    public LiveAttributeInfo() {
    }

    public LiveAttributeInfo(byte[] vData) {
        this.vData = vData;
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
        _ds.display(this.vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveAttributeInfo.class != o.getClass()) {
            return false;
        }
        LiveAttributeInfo t = (LiveAttributeInfo) o;
        return JceUtil.equals(this.vData, t.vData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vData)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vData == null) {
            cache_vData = new byte[]{0};
        }
        this.vData = _is.read(cache_vData, 0, false);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vData != null) {
            _os.write(this.vData, 0);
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

    public static final Parcelable.Creator<LiveAttributeInfo> CREATOR = new Parcelable.Creator<LiveAttributeInfo>() {
        public LiveAttributeInfo createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveAttributeInfo result = new LiveAttributeInfo();
            result.readFrom(_is);
            return result;
        }

        public LiveAttributeInfo[] newArray(int size) {
            return new LiveAttributeInfo[size];
        }
    };

    public String className() {
        return "HUYA.LiveAttributeInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveAttributeInfo";
    }
}
