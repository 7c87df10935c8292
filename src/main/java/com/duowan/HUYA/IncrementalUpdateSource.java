/*
 * Holds a path string, an MD5 string and a size value, and converts them to and from Jce bytes and
 * Android Parcels. writeTo encodes path, MD5 and size as tags 0, 1 and 2, and readFrom must read
 * those same tags back. writeToParcel and CREATOR carry that encoding as one byte array and
 * rebuild a fresh instance from it.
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

public class IncrementalUpdateSource extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sourcePath = "";

    @Nullable
    public String sourceMd5 = "";

    /**
     * A long has no null state, so writeTo always emits tag 2, even when the size is 0.
     */
    public long sourceSize = 0L;


    public IncrementalUpdateSource() {
    }

    public IncrementalUpdateSource(String sourcePath, String sourceMd5, long sourceSize) {
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
        this.sourceSize = sourceSize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || IncrementalUpdateSource.class != o.getClass()) {
            return false;
        }

        IncrementalUpdateSource other = (IncrementalUpdateSource) o;

        // Equality covers all three fields, so two sources with the same path and MD5 but
        // different sizes are not equal.
        return JceUtil.equals(this.sourcePath, other.sourcePath) &&
                JceUtil.equals(this.sourceMd5, other.sourceMd5) &&
                JceUtil.equals(this.sourceSize, other.sourceSize);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, in the same order, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sourcePath),
                JceUtil.hashCode(this.sourceMd5),
                JceUtil.hashCode(this.sourceSize)});
    }


    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.IncrementalUpdateSource";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.IncrementalUpdateSource";
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings are left out of the bytes, so a decoder finds tag 0 or 1 missing rather
        // than empty.
        if (null != this.sourcePath) {
            _os.write(this.sourcePath, 0);
        }
        if (null != this.sourceMd5) {
            _os.write(this.sourceMd5, 1);
        }
        _os.write(this.sourceSize, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.sourcePath = _is.readString(0, false);
        this.sourceMd5 = _is.readString(1, false);
        // The current sourceSize is the fallback when tag 2 is absent; the two strings have no
        // such fallback.
        this.sourceSize = _is.read(this.sourceSize, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sourcePath, "sourcePath");
        _ds.display(this.sourceMd5, "sourceMd5");
        _ds.display(this.sourceSize, "sourceSize");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _oos = new JceOutputStream();
        this.writeTo(_oos);
        out.writeByteArray(_oos.toByteArray());
    }

    public static final Creator<IncrementalUpdateSource> CREATOR = new Creator<IncrementalUpdateSource>() {
        @Override
        public IncrementalUpdateSource createFromParcel(Parcel in) {
            // Example: path "a", a null MD5 and size 10 are written as tags 0 and 2 only, and
            // decoding gives path "a", size 10 and whatever readString returns for the missing tag
            // 1.
            byte[] bytes = in.createByteArray();
            JceInputStream _ios = new JceInputStream();
            _ios.warp(bytes);
            IncrementalUpdateSource _result = new IncrementalUpdateSource();
            _result.readFrom(_ios);
            return _result;
        }

        @Override
        public IncrementalUpdateSource[] newArray(int size) {
            return new IncrementalUpdateSource[size];
        }
    };


}
