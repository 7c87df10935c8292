package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * LiveProxyValue: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveProxyValue extends JceStruct implements Cloneable, Parcelable {
    public int eProxyType = 0;
    @Nullable
    public ArrayList<String> sProxy = null;

    // Prototypes that tell the stream which types to decode.
    public static ArrayList<String> cache_sProxy = null;

    public LiveProxyValue() {
    }

    public LiveProxyValue(int eProxyType, ArrayList<String> sProxy) {
        this.eProxyType = eProxyType;
        this.sProxy = sProxy;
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
        _ds.display(this.eProxyType, "eProxyType");
        _ds.display(this.sProxy, "sProxy");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveProxyValue.class != o.getClass()) {
            return false;
        }
        LiveProxyValue t = (LiveProxyValue) o;
        return JceUtil.equals(this.eProxyType, t.eProxyType)
                && JceUtil.equals(this.sProxy, t.sProxy);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eProxyType), JceUtil.hashCode(this.sProxy)});
    }

    public void readFrom(JceInputStream _is) {
        this.eProxyType = _is.read(this.eProxyType, 0, false);
        if (cache_sProxy == null) {
            cache_sProxy = new ArrayList<>(Collections.singletonList(""));
        }
        this.sProxy = _is.read(cache_sProxy, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eProxyType, 0);
        if (this.sProxy != null) {
            _os.write(this.sProxy, 1);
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

    public static final Parcelable.Creator<LiveProxyValue> CREATOR = new Parcelable.Creator<LiveProxyValue>() {
        public LiveProxyValue createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveProxyValue result = new LiveProxyValue();
            result.readFrom(_is);
            return result;
        }

        public LiveProxyValue[] newArray(int size) {
            return new LiveProxyValue[size];
        }
    };

    public String className() {
        return "HUYA.LiveProxyValue";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveProxyValue";
    }
}
