/*
 * Holds an optional map from Integer keys to EvenSignDayInfoAt values as a JCE struct that can go
 * through an Android Parcel. The map is the only field and uses tag 0 in both writeTo and
 * readFrom. readFrom relies on a static prototype map, created on first use, whose one entry
 * supplies the key and value types for decoding. writeToParcel and CREATOR carry the JCE encoding
 * as a byte array.
 */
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
import java.util.HashMap;
import java.util.Map;

public class EvenSignInfoAt extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts null, and stays null through construction unless a map is passed to the one-argument
     * constructor.
     */
    @Nullable
    public Map<Integer, EvenSignDayInfoAt> mEvenSignDayInfo = null;

    public EvenSignInfoAt() {
    }

    public EvenSignInfoAt(Map<Integer, EvenSignDayInfoAt> mEvenSignDayInfo) {
        this.mEvenSignDayInfo = mEvenSignDayInfo;
    }

    public String className() {
        return "HUYA.EvenSignInfoAt";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EvenSignInfoAt";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Returns the super.clone result, or null if CloneNotSupportedException is thrown and
     * swallowed here.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        p.writeByteArray(_os.toByteArray());
    }

    public static final Creator<EvenSignInfoAt> CREATOR = new Creator<EvenSignInfoAt>() {
        @Override
        public EvenSignInfoAt createFromParcel(Parcel parcel) {
            // Rebuilds an instance from the byte array written by writeToParcel by wrapping it and
            // calling readFrom.
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            EvenSignInfoAt _m = new EvenSignInfoAt();
            _m.readFrom(_is);
            return _m;
        }

        @Override
        public EvenSignInfoAt[] newArray(int size) {
            return new EvenSignInfoAt[size];
        }
    };

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds1 = new JceDisplayer(sb, level);
        _ds1.display(this.mEvenSignDayInfo, "mEvenSignDayInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (null != o && EvenSignInfoAt.class == o.getClass()) {
            EvenSignInfoAt t = (EvenSignInfoAt) o;
            return !JceUtil.equals(this.mEvenSignDayInfo, t.mEvenSignDayInfo) ? false : true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] _types = new int[]{JceUtil.hashCode(this.mEvenSignDayInfo)};
        return Arrays.hashCode(_types);
    }

    public void readFrom(JceInputStream _is) {
        // Creates the prototype once with entry 0 mapped to a default EvenSignDayInfoAt; key 0 is
        // only a type sample for the decoder, not data.
        if (cache_mEvenSignDayInfo == null) {
            cache_mEvenSignDayInfo = new HashMap<Integer, EvenSignDayInfoAt>();
            int nk = 0;
            EvenSignDayInfoAt nv = new EvenSignDayInfoAt();
            cache_mEvenSignDayInfo.put(nk, nv);
        }

        // The unchecked cast restores the generic map type that read returns for tag 0.
        mEvenSignDayInfo = (Map<Integer, EvenSignDayInfoAt>) _is.read(cache_mEvenSignDayInfo, 0, false);
    }

    /**
     * Static, so one prototype map serves every instance after the first readFrom call.
     */
    public static Map<Integer, EvenSignDayInfoAt> cache_mEvenSignDayInfo;

    public void writeTo(JceOutputStream _os) {
        // A null map writes nothing, so the encoding is then empty.
        if (null != this.mEvenSignDayInfo) {
            _os.write(this.mEvenSignDayInfo, 0);
        }
    }
}
