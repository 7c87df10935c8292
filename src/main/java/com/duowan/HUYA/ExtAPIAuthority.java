/*
 * Holds six per-API settings (a name and five ints) and encodes them in the JCE tagged binary
 * format. writeTo puts each field under a fixed tag from 0 to 5, and readFrom decodes the same
 * tags back into this object. The Parcelable methods carry that encoding through a parcel as one
 * byte array. equals, hashCode and display walk the same six fields, so a new field needs an entry
 * in each of them and in both stream methods, under an unused tag.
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

public class ExtAPIAuthority extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the single byte array that writeToParcel stored: warp points a
     * fresh input stream at the bytes, then readFrom decodes the tags into a new object.
     */
    public static final Creator<ExtAPIAuthority> CREATOR = new Creator<ExtAPIAuthority>() {
        @Override
        public ExtAPIAuthority createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ExtAPIAuthority _result = new ExtAPIAuthority();
            _result.readFrom(jis);
            return _result;
        }

        @Override
        public ExtAPIAuthority[] newArray(int size) {
            return new ExtAPIAuthority[size];
        }
    };
    @Nullable
    public String apiName = "";
    public int usable = 0;
    public int handleTerminal = 0;
    public int maxRequest = 0;
    public int frequencySecond = 0;
    public int maxPackageSize = 0;

    public ExtAPIAuthority() {

    }

    public ExtAPIAuthority(String apiName, int usable, int handleTerminal, int maxRequest, int frequencySecond, int maxPackageSize) {
        this.apiName = apiName;
        this.usable = usable;
        this.handleTerminal = handleTerminal;
        this.maxRequest = maxRequest;
        this.frequencySecond = frequencySecond;
        this.maxPackageSize = maxPackageSize;
    }

    public String className() {
        return "HUYA.ExtAPIAuthority";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtAPIAuthority";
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
            // Object.clone makes a shallow copy; because the class implements Cloneable this call
            // does not throw, so the empty catch and its null result are not reached.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.apiName, "apiName");
        _ds.display(this.usable, "usable");
        _ds.display(this.handleTerminal, "handleTerminal");
        _ds.display(this.maxRequest, "maxRequest");
        _ds.display(this.frequencySecond, "frequencySecond");
        _ds.display(this.maxPackageSize, "maxPackageSize");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Uses an exact class comparison rather than instanceof, so an instance of a subclass
        // never equals an ExtAPIAuthority.
        if (ExtAPIAuthority.class != o.getClass()) {
            return false;
        }
        ExtAPIAuthority _o = (ExtAPIAuthority) o;
        return JceUtil.equals(this.apiName, _o.apiName) && JceUtil.equals(this.usable, _o.usable) && JceUtil.equals(this.handleTerminal, _o.handleTerminal) && JceUtil.equals(this.maxRequest, _o.maxRequest) && JceUtil.equals(this.frequencySecond, _o.frequencySecond) && JceUtil.equals(this.maxPackageSize, _o.maxPackageSize);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects always get equal hash
        // codes.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.apiName),
                JceUtil.hashCode(this.usable),
                JceUtil.hashCode(this.handleTerminal),
                JceUtil.hashCode(this.maxRequest),
                JceUtil.hashCode(this.frequencySecond),
                JceUtil.hashCode(this.maxPackageSize)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each tag here must match the one writeTo uses for that field. The int reads pass the
        // field's current value as the fallback, so on a fresh object an absent tag leaves 0.
        this.apiName = _is.readString(0, false);
        this.usable = _is.read(this.usable, 1, false);
        this.handleTerminal = _is.read(this.handleTerminal, 2, false);
        this.maxRequest = _is.read(this.maxRequest, 3, false);
        this.frequencySecond = _is.read(this.frequencySecond, 4, false);
        this.maxPackageSize = _is.read(this.maxPackageSize, 5, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null apiName is left out of the output, so a reader finds tag 0 absent rather than an
        // empty string.
        if (null != this.apiName) {
            _os.write(this.apiName, 0);
        }
        _os.write(this.usable, 1);
        _os.write(this.handleTerminal, 2);
        _os.write(this.maxRequest, 3);
        _os.write(this.frequencySecond, 4);
        _os.write(this.maxPackageSize, 5);
    }
}
