/*
 * Holds a label as an int id and a string name and converts it to and from JCE tagged streams (id
 * at tag 0, name at tag 1) and Android Parcels. A Parcel carries the JCE bytes as one byte array.
 * equals and hashCode compare and hash both fields.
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

public class CloudGameClassifiedGameLibLabel extends JceStruct implements Cloneable, Parcelable {

    /**
     * The id defaults to 0 and the name to the empty string, but the constructor below can store
     * null for the name.
     */
    public int iLabelId = 0;
    public String sLabelName = "";

    public CloudGameClassifiedGameLibLabel() {

    }

    public CloudGameClassifiedGameLibLabel(int iLabelId, String sLabelName) {
        this.iLabelId = iLabelId;
        this.sLabelName = sLabelName;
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

    /**
     * Checks for the exact class first, so subclass instances never compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || CloudGameClassifiedGameLibLabel.class != obj.getClass()) {
            return false;
        }

        CloudGameClassifiedGameLibLabel t = (CloudGameClassifiedGameLibLabel) obj;
        return (JceUtil.equals(this.iLabelId, t.iLabelId))
                && (JceUtil.equals(this.sLabelName, t.sLabelName));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iLabelId),
                JceUtil.hashCode(this.sLabelName)
        });
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iLabelId, "iLabelId");
        _ds.display(this.sLabelName, "sLabelName");
    }

    /**
     * The id read receives the current id value. The name is replaced by whatever readString
     * returns for tag 1, with no fallback to the empty-string default.
     */
    public void readFrom(JceInputStream _is) {
        this.iLabelId = _is.read(this.iLabelId, 0, false);
        this.sLabelName = _is.readString(1, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iLabelId, 0);
        // A null name is skipped rather than written, so the output then contains only tag 0.
        if (this.sLabelName != null) {
            _os.write(this.sLabelName, 1);
        }
    }


    public String className() {
        return "HUYA.CloudGameClassifiedGameLibLabel";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameClassifiedGameLibLabel";
    }

    public static final Creator<CloudGameClassifiedGameLibLabel> CREATOR = new Creator<CloudGameClassifiedGameLibLabel>() {

        // Decodes the byte array written by writeToParcel into a new instance through readFrom.
        @Override
        public CloudGameClassifiedGameLibLabel createFromParcel(Parcel in) {
            byte[] _bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            CloudGameClassifiedGameLibLabel _gen = new CloudGameClassifiedGameLibLabel();
            _gen.readFrom(_is);
            return _gen;
        }


        @Override
        public CloudGameClassifiedGameLibLabel[] newArray(int size) {
            return new CloudGameClassifiedGameLibLabel[size];
        }
    };


    public int describeContents() {
        return 0;
    }


    /**
     * Serializes through writeTo, so the parcel form and the stream form stay identical.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
