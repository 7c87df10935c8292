/*
 * Holds three fields, a path string, a digest string and a size, and converts them to and from the
 * JCE tagged binary form on tags 0 to 2. writeTo and readFrom must keep each field on the same
 * tag. Parcelling stores the encoded bytes as one byte array, and CREATOR decodes that array into
 * a fresh instance.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class IncrementalUpdateSource extends JceStruct implements Cloneable,Parcelable
{
    public String className() {
        return "MidExtQuery.IncrementalUpdateSource";
    }


    public IncrementalUpdateSource() {
    }


    /**
     * Sets all three fields directly, in tag order.
     */
    public IncrementalUpdateSource(String sourcePath, String sourceMd5, long sourceSize) {
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
        this.sourceSize = sourceSize;
    }



    /**
     * Appends the three fields with their names at the given indent level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sourcePath, "sourcePath");
        _ds.display(sourceMd5, "sourceMd5");
        _ds.display(sourceSize, "sourceSize");
    }



    /**
     * Equal only to an object of exactly this class whose three fields all match under
     * JceUtil.equals.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || IncrementalUpdateSource.class != o.getClass()) {
            return false;
        }
        IncrementalUpdateSource that = (IncrementalUpdateSource) o;
        return JceUtil.equals(sourcePath, that.sourcePath) &&
                JceUtil.equals(sourceMd5, that.sourceMd5) &&
                JceUtil.equals(sourceSize, that.sourceSize);
    }



    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(sourcePath), JceUtil.hashCode(sourceMd5), JceUtil.hashCode(sourceSize)});
    }




    /**
     * Strings are written only when non-null, while sourceSize is always written under tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (sourcePath != null) {
            _os.write(sourcePath, 0);
        }
        if (sourceMd5 != null) {
            _os.write(sourceMd5, 1);
        }
        _os.write(sourceSize, 2);
    }



    /**
     * Reads are optional; when tag 2 is absent, sourceSize keeps the value it held before the
     * call.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        sourcePath = _is.readString(0, false);
        sourceMd5 = _is.readString(1, false);
        sourceSize = _is.read(sourceSize, 2, false);
    }



    /**
     * If super.clone throws CloneNotSupportedException, the exception is dropped and null is
     * returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }



    @Override
    public int describeContents() {
        return 0;
    }



    /**
     * Stores the JCE encoding as a single byte array; CREATOR expects exactly this layout.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }



    /**
     * Decodes the byte array written by writeToParcel into a freshly constructed instance.
     */
    public static final Creator<IncrementalUpdateSource> CREATOR = new Creator<IncrementalUpdateSource>() {
        @Override
        public IncrementalUpdateSource createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            IncrementalUpdateSource req = new IncrementalUpdateSource();
            req.readFrom(_is);
            return req;
        }



        @Override
        public IncrementalUpdateSource[] newArray(int size) {
            return new IncrementalUpdateSource[size];
        }
    };



    public String fullClassName() {
        return "com.duowan.MidExtQuery.IncrementalUpdateSource";
    }






    @Nullable
    public String sourcePath = "";

    @Nullable
    public String sourceMd5 = "";

    /**
     * Tag 2, written as a long.
     */
    public long sourceSize = 0L;
}
