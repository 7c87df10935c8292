/*
 * Holds nine source-related fields (size, path, checksums, id, flags and encryption details) and
 * converts them to and from JCE tagged binary form, using tags 0 through 8 in field order.
 * readFrom and writeTo must keep the same tag for each field, and display, equals and hashCode
 * cover the same nine fields. Android parceling reuses the JCE encoding: it stores the writeTo
 * bytes as one byte array, which CREATOR decodes with readFrom.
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

public class EndpointSource extends JceStruct implements Cloneable, Parcelable {

    public long sourceSize = 0;

    @Nullable
    public String sourcePath = "";

    @Nullable
    public String sourceMd5 = "";

    /**
     * Defaults to true, unlike the int flags, which default to 0.
     */
    public boolean incrementalUpdate = true;

    @Nullable
    public String sourceId = "";

    public int isPreDownLoad = 0;

    public int isSupportEncrypt = 0;

    @Nullable
    public String encryptMd5 = "";

    @Nullable
    public String encryptPath = "";

    @Override
    public void readFrom(JceInputStream _is) {
        // Primitive reads pass the current value as the fallback. A new instance decoding bytes
        // without tag 3 keeps incrementalUpdate as true, and one without tag 0 keeps sourceSize as
        // 0.
        this.sourceSize = _is.read(this.sourceSize, 0, false);
        // String reads get no fallback, so these fields take whatever readString returns for tags
        // 1, 2, 4, 7 and 8.
        this.sourcePath = _is.readString(1, false);
        this.sourceMd5 = _is.readString(2, false);
        this.incrementalUpdate = _is.read(this.incrementalUpdate, 3, false);
        this.sourceId = _is.readString(4, false);
        this.isPreDownLoad = _is.read(this.isPreDownLoad, 5, false);
        this.isSupportEncrypt = _is.read(this.isSupportEncrypt, 6, false);
        this.encryptMd5 = _is.readString(7, false);
        this.encryptPath = _is.readString(8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sourceSize, incrementalUpdate, isPreDownLoad and isSupportEncrypt are always written.
        // Each string field is written only when non-null, so a null sourcePath leaves tag 1 out
        // of the stream.
        _os.write(this.sourceSize, 0);
        if (null != this.sourcePath) {
            _os.write(this.sourcePath, 1);
        }
        if (null != this.sourceMd5) {
            _os.write(this.sourceMd5, 2);
        }
        _os.write(this.incrementalUpdate, 3);
        if (null != this.sourceId) {
            _os.write(this.sourceId, 4);
        }
        _os.write(this.isPreDownLoad, 5);
        _os.write(this.isSupportEncrypt, 6);
        if (null != this.encryptMd5) {
            _os.write(this.encryptMd5, 7);
        }
        if (null != this.encryptPath) {
            _os.write(this.encryptPath, 8);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sourceSize, "sourceSize");
        _ds.display(this.sourcePath, "sourcePath");
        _ds.display(this.sourceMd5, "sourceMd5");
        _ds.display(this.incrementalUpdate, "incrementalUpdate");
        _ds.display(this.sourceId, "sourceId");
        _ds.display(this.isPreDownLoad, "isPreDownLoad");
        _ds.display(this.isSupportEncrypt, "isSupportEncrypt");
        _ds.display(this.encryptMd5, "encryptMd5");
        _ds.display(this.encryptPath, "encryptPath");
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the result is null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "MidExtQuery.EndpointSource";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.EndpointSource";
    }

    /**
     * Assigns all nine fields as given, with no checks. Strings may be null and are then left out
     * when encoded.
     */
    public EndpointSource(long sourceSize, String sourcePath, String sourceMd5, boolean incrementalUpdate, String sourceId, int isPreDownLoad, int isSupportEncrypt, String encryptMd5, String encryptPath) {
        this.sourceSize = sourceSize;
        this.sourcePath = sourcePath;
        this.sourceMd5 = sourceMd5;
        this.incrementalUpdate = incrementalUpdate;
        this.sourceId = sourceId;
        this.isPreDownLoad = isPreDownLoad;
        this.isSupportEncrypt = isSupportEncrypt;
        this.encryptMd5 = encryptMd5;
        this.encryptPath = encryptPath;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Exact class match; subclass instances never compare equal.
        if (EndpointSource.class != o.getClass()) {
            return false;
        }

        EndpointSource t = (EndpointSource) o;
        return JceUtil.equals(this.sourceSize, t.sourceSize) &&
                JceUtil.equals(this.sourcePath, t.sourcePath) &&
                JceUtil.equals(this.sourceMd5, t.sourceMd5) &&
                JceUtil.equals(this.incrementalUpdate, t.incrementalUpdate) &&
                JceUtil.equals(this.sourceId, t.sourceId) &&
                JceUtil.equals(this.isPreDownLoad, t.isPreDownLoad) &&
                JceUtil.equals(this.isSupportEncrypt, t.isSupportEncrypt) &&
                JceUtil.equals(this.encryptMd5, t.encryptMd5) &&
                JceUtil.equals(this.encryptPath, t.encryptPath);
    }

    public int hashCode() {
        // Uses the same nine fields as equals, so equal objects hash alike; the boolean and long
        // fields pass through JceUtil.hashCode like the rest.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sourceSize),
                JceUtil.hashCode(this.sourcePath),
                JceUtil.hashCode(this.sourceMd5),
                JceUtil.hashCode(this.incrementalUpdate),
                JceUtil.hashCode(this.sourceId),
                JceUtil.hashCode(this.isPreDownLoad),
                JceUtil.hashCode(this.isSupportEncrypt),
                JceUtil.hashCode(this.encryptMd5),
                JceUtil.hashCode(this.encryptPath),
        });
    }

    public EndpointSource() {
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // The flag argument is unused; only the JCE bytes from writeTo go into the parcel.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<EndpointSource> CREATOR = new Creator<EndpointSource>() {

        @Override
        public EndpointSource createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel. readFrom then fills a
            // new instance, whose primitive defaults remain for any absent tag.
            byte[] data = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);
            EndpointSource o = new EndpointSource();
            o.readFrom(inputStream);
            return o;
        }

        @Override
        public EndpointSource[] newArray(int size) {
            return new EndpointSource[size];
        }
    };
}
