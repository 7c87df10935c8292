/*
 * Holds one int level and three host strings and encodes them in the JCE tagged binary format.
 * hostLevel goes under tag 0, and the three strings go under tags 1, 2 and 3. writeTo and readFrom
 * must agree on these tags. writeToParcel and CREATOR reuse the same encoding by passing it
 * through a parcel as one byte array, and equals, hashCode and display cover the same four fields.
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

public class ExtAppCspPolicy extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ExtAppCspPolicy> CREATOR = new Creator<ExtAppCspPolicy>() {
        @Override
        public ExtAppCspPolicy createFromParcel(Parcel in) {
            // Expects exactly the byte array that writeToParcel wrote; warp points the stream at
            // it before readFrom decodes the four tags.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            ExtAppCspPolicy _result = new ExtAppCspPolicy();
            _result.readFrom(jis);
            return _result;
        }

        @Override
        public ExtAppCspPolicy[] newArray(int size) {
            return new ExtAppCspPolicy[size];
        }
    };
    public int hostLevel = 0;
    @Nullable
    public String imageHostWl = "";
    @Nullable
    public String networkHostWl = "";
    @Nullable
    public String mediaHostWl = "";

    public ExtAppCspPolicy() {

    }

    public ExtAppCspPolicy(int hostLevel, String imageHostWl, String networkHostWl, String mediaHostWl) {
        this.hostLevel = hostLevel;
        this.imageHostWl = imageHostWl;
        this.networkHostWl = networkHostWl;
        this.mediaHostWl = mediaHostWl;
    }

    public String className() {
        return "HUYA.ExtAppCspPolicy";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ExtAppCspPolicy";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        // Serialises through writeTo, so any change to the tag layout also changes what is stored
        // in the parcel.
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
            // The shallow copy shares the three String references with the original, and these
            // cannot change because String is immutable.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.hostLevel, "hostLevel");
        _ds.display(this.imageHostWl, "imageHostWl");
        _ds.display(this.networkHostWl, "networkHostWl");
        _ds.display(this.mediaHostWl, "mediaHostWl");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match: a subclass instance is never equal, even with identical fields.
        if (ExtAppCspPolicy.class != o.getClass()) {
            return false;
        }
        ExtAppCspPolicy _o = (ExtAppCspPolicy) o;
        return JceUtil.equals(this.hostLevel, _o.hostLevel) && JceUtil.equals(this.imageHostWl, _o.imageHostWl) && JceUtil.equals(this.networkHostWl, _o.networkHostWl) && JceUtil.equals(this.mediaHostWl, _o.mediaHostWl);
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same four fields that equals compares, which keeps the two
        // methods consistent.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.hostLevel),
                JceUtil.hashCode(this.imageHostWl),
                JceUtil.hashCode(this.networkHostWl),
                JceUtil.hashCode(this.mediaHostWl)
        });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // hostLevel passes its current value as the fallback for an absent tag 0, but the three
        // string reads take no fallback argument.
        this.hostLevel = _is.read(this.hostLevel, 0, false);
        this.imageHostWl = _is.readString(1, false);
        this.networkHostWl = _is.readString(2, false);
        this.mediaHostWl = _is.readString(3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.hostLevel, 0);
        // Each null string is skipped, so its tag is missing from the output and readFrom gets
        // whatever readString returns for a missing tag, not the "" default.
        if (null != this.imageHostWl) {
            _os.write(this.imageHostWl, 1);
        }
        if (null != this.networkHostWl) {
            _os.write(this.networkHostWl, 2);
        }
        if (null != this.mediaHostWl) {
            _os.write(this.mediaHostWl, 3);
        }
    }
}
