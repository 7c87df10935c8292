/*
 * Holds five values (a size, a path, an MD5 string, an incremental-update flag and an id) and
 * converts them to and from the JCE tagged binary format, using tags 0 to 4 in declaration order.
 * writeTo and readFrom are the two halves of that encoding. writeToParcel and CREATOR wrap the
 * same bytes, so an Android Parcel carries exactly what writeTo produced. equals and hashCode
 * cover all five fields through JceUtil, and display prints them in tag order.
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

public class EndpointSource extends JceStruct implements Cloneable,
        Parcelable {

    public long sourceSize = 0L;
    @Nullable
    public String sourcePath = "";
    @Nullable
    public String sourceMd5 = "";
    /**
     * Starts as true rather than false. readFrom hands the current value to the reader as the
     * default for tag 3, so a freshly built object supplies true there.
     */
    public boolean incrementalUpdate = true;
    @Nullable
    public String sourceId = "";

    public EndpointSource() {
    }

    /**
     * Stores every argument as given, including null strings; writeTo then leaves the tag of each
     * null string out.
     */
    public EndpointSource(long sourceSize, String sourcePath, String sourceMd5, boolean incrementalUpdate, String sourceId) {
        this.sourceSize = sourceSize;
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
        this.incrementalUpdate = incrementalUpdate;
        this.sourceId = sourceId;
    }

    public String className() {
        return "HUYA.EndpointSource";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EndpointSource";
    }

    /**
     * Object.clone makes a shallow copy. All reference fields are immutable strings, so the copy
     * behaves independently. The class is Cloneable, so the catch is not reached.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sourceSize, "sourceSize");
        _ds.display(sourcePath, "sourcePath");
        _ds.display(sourceMd5, "sourceMd5");
        _ds.display(incrementalUpdate, "incrementalUpdate");
        _ds.display(sourceId, "sourceId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Uses an exact class check rather than instanceof, so an instance of a subclass never
        // equals an EndpointSource.
        if (EndpointSource.class != o.getClass()) {
            return false;
        }
        EndpointSource t = (EndpointSource) o;
        return (JceUtil.equals(sourceSize, t.sourceSize))
                && (JceUtil.equals(sourcePath, t.sourcePath))
                && (JceUtil.equals(sourceMd5, t.sourceMd5))
                && (JceUtil.equals(incrementalUpdate, t.incrementalUpdate))
                && (JceUtil.equals(sourceId, t.sourceId));
    }

    /**
     * Arrays.hashCode folds each field hash in as h = 31 * h + x, starting from 1, so the order of
     * the array slots matters as well as their values.
     */
    public int hashCode() {
        int[] arr = new int[5];

        arr[0] = JceUtil.hashCode(sourceSize);

        arr[1] = JceUtil.hashCode(sourcePath);

        arr[2] = JceUtil.hashCode(sourceMd5);

        arr[3] = JceUtil.hashCode(incrementalUpdate);

        arr[4] = JceUtil.hashCode(sourceId);

        return Arrays.hashCode(arr);
    }

    /**
     * Reads each field by the same tag that writeTo uses, and the false argument marks each tag as
     * optional. The string reads replace the initial empty strings with whatever readString
     * returns.
     */
    public void readFrom(JceInputStream _is) {
        this.sourceSize = _is.read(sourceSize, 0, false);

        this.sourcePath = _is.readString(1, false);

        this.sourceMd5 = _is.readString(2, false);

        this.incrementalUpdate = _is.read(incrementalUpdate, 3, false);

        this.sourceId = _is.readString(4, false);
    }

    /**
     * Always writes the long and the boolean. A null string is skipped, so its tag is simply
     * absent from the output.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(sourceSize, 0);

        if (null != sourcePath) {
            _os.write(sourcePath, 1);
        }

        if (null != sourceMd5) {
            _os.write(sourceMd5, 2);
        }

        _os.write(incrementalUpdate, 3);

        if (null != sourceId) {
            _os.write(sourceId, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo into a fresh stream and stores the result as a single byte array.
        // The flags are not used.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        byte[] data = _os.toByteArray();
        parcel.writeByteArray(data);
    }

    public static final Creator<EndpointSource> CREATOR = new Creator<EndpointSource>() {
        @Override
        public EndpointSource createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it reads the byte array, points a JceInputStream at it with
            // warp before decoding, and then fills a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            EndpointSource result = new EndpointSource();
            result.readFrom(stream);
            return result;
        }

        @Override
        public EndpointSource[] newArray(int size) {
            return new EndpointSource[size];
        }
    };
}
