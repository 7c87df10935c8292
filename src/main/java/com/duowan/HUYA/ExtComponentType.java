/*
 * Holds three strings (typeName, typeTag and endpoint) and encodes them in the JCE tagged binary
 * format under tags 0, 1 and 2. It also has a getter and a setter for each field, and readFrom
 * stores the decoded values through those setters rather than by direct assignment. The Parcelable
 * methods carry the same encoding as one byte array, and equals, hashCode and display cover the
 * same three fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtComponentType extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ExtComponentType> CREATOR = new Creator<ExtComponentType>() {
        @Override
        public ExtComponentType createFromParcel(Parcel in) {
            // Decodes the byte array written by writeToParcel; the new object's fields are then
            // set through readFrom and the setters.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ExtComponentType _result = new ExtComponentType();
            _result.readFrom(jis);
            return _result;
        }

        @Override
        public ExtComponentType[] newArray(int size) {
            return new ExtComponentType[size];
        }
    };
    /**
     * These start as "" but carry no null guard: the setters accept null, and writeTo leaves out
     * any field that is null.
     */
    public String typeName = "";
    public String typeTag = "";
    public String endpoint = "";

    public ExtComponentType() {

    }

    public ExtComponentType(String typeName, String typeTag, String endpoint) {
        this.typeName = typeName;
        this.typeTag = typeTag;
        this.endpoint = endpoint;
    }

    public String className() {
        return "HUYA.ExtComponentType";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtComponentType";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The shallow copy shares the three String references, which cannot change because
            // String is immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.typeName, "typeName");
        _ds.display(this.typeTag, "typeTag");
        _ds.display(this.endpoint, "endpoint");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class comparison, so a subclass instance with the same strings is still not equal.
        if (ExtComponentType.class != o.getClass()) {
            return false;
        }
        ExtComponentType _o = (ExtComponentType) o;
        return JceUtil.equals(this.typeName, _o.typeName) && JceUtil.equals(this.typeTag, _o.typeTag) && JceUtil.equals(this.endpoint, _o.endpoint);
    }

    public String getEndpoint() {
        return this.endpoint;
    }

    public String getTypeName() {
        return this.typeName;
    }

    public String getTypeTag() {
        return this.typeTag;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal objects always get equal
        // hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.typeName),
                JceUtil.hashCode(this.typeTag),
                JceUtil.hashCode(this.endpoint)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tag order 0, 1, 2 must match writeTo. Each decoded value goes through its setter, so any
        // logic added to a setter also runs on every decode.
        this.setTypeName(_is.readString(0, false));
        this.setTypeTag(_is.readString(1, false));
        this.setEndpoint(_is.readString(2, false));
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeTag(String typeTag) {
        this.typeTag = typeTag;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each null field is skipped, so its tag is absent from the output instead of being
        // encoded as an empty string.
        if (null != this.typeName) {
            _os.write(this.typeName, 0);
        }
        if (null != this.typeTag) {
            _os.write(this.typeTag, 1);
        }
        if (null != this.endpoint) {
            _os.write(this.endpoint, 2);
        }
    }
}
