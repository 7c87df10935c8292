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
 * LiveUserbase: struct carried inside other messages; tags follow the field order, 0 first.
 */
public class LiveUserbase extends JceStruct implements Cloneable, Parcelable {
    public int eSource = 0;
    public int eType = 0;
    @Nullable
    public LiveAppUAEx tUAEx = null;

    // Prototypes that tell the stream which types to decode.
    public static LiveAppUAEx cache_tUAEx = null;

    public LiveUserbase() {
    }

    public LiveUserbase(int eSource, int eType, LiveAppUAEx tUAEx) {
        this.eSource = eSource;
        this.eType = eType;
        this.tUAEx = tUAEx;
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
        _ds.display(this.eSource, "eSource");
        _ds.display(this.eType, "eType");
        _ds.display(this.tUAEx, "tUAEx");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LiveUserbase.class != o.getClass()) {
            return false;
        }
        LiveUserbase t = (LiveUserbase) o;
        return JceUtil.equals(this.eSource, t.eSource)
                && JceUtil.equals(this.eType, t.eType)
                && JceUtil.equals(this.tUAEx, t.tUAEx);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eSource), JceUtil.hashCode(this.eType), JceUtil.hashCode(this.tUAEx)});
    }

    public void readFrom(JceInputStream _is) {
        this.eSource = _is.read(this.eSource, 0, false);
        this.eType = _is.read(this.eType, 1, false);
        if (cache_tUAEx == null) {
            cache_tUAEx = new LiveAppUAEx();
        }
        this.tUAEx = _is.read(cache_tUAEx, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eSource, 0);
        _os.write(this.eType, 1);
        if (this.tUAEx != null) {
            _os.write(this.tUAEx, 2);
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

    public static final Parcelable.Creator<LiveUserbase> CREATOR = new Parcelable.Creator<LiveUserbase>() {
        public LiveUserbase createFromParcel(Parcel parcel) {
            JceInputStream _is = new JceInputStream();
            _is.warp(parcel.createByteArray());
            LiveUserbase result = new LiveUserbase();
            result.readFrom(_is);
            return result;
        }

        public LiveUserbase[] newArray(int size) {
            return new LiveUserbase[size];
        }
    };

    public String className() {
        return "HUYA.LiveUserbase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveUserbase";
    }
}
