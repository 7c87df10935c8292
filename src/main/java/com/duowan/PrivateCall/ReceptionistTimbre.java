/*
 * Describes one receptionist timbre entry as an integer id and a name, encoded as JCE tags 0 and
 * 1. writeTo and readFrom define the wire layout. The Parcelable methods pass the object between
 * Android components by writing that JCE encoding as one byte array and decoding it back through
 * readFrom. No static read template is needed, because neither field is a nested struct or array.
 */
package com.duowan.PrivateCall;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ReceptionistTimbre extends JceStruct implements Cloneable, Parcelable {

    public int iId = 0;

    @Nullable
    public String sName = "";

    public ReceptionistTimbre() {
    }

    public ReceptionistTimbre(int iId, String sName) {
        this.iId = iId;
        this.sName = sName;
    }

    public String className() {
        return "PrivateCall.ReceptionistTimbre";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and writes the result as one byte array; createFromParcel expects
        // exactly that single array.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] buff = jceOutputStream.toByteArray();
        dest.writeByteArray(buff);
    }

    public static final Creator<ReceptionistTimbre> CREATOR = new Creator<ReceptionistTimbre>() {
        @Override
        public ReceptionistTimbre createFromParcel(Parcel source) {
            // Decodes the parcel's byte array into a new default instance via readFrom.
            byte[] buff = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buff);
            ReceptionistTimbre jceStruct = new ReceptionistTimbre();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ReceptionistTimbre[] newArray(int size) {
            return new ReceptionistTimbre[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.PrivateCall.ReceptionistTimbre";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The id is always written at tag 0; a null name is omitted from tag 1 rather than written
        // as empty.
        _os.write(this.iId, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o) {
            return false;
        }
        if (ReceptionistTimbre.class != _o.getClass()) {
            return false;
        }
        ReceptionistTimbre _t = (ReceptionistTimbre) _o;
        // Matches only the exact class, then compares the id and the name through JceUtil.
        return JceUtil.equals(this.iId, _t.iId)
                && JceUtil.equals(this.sName, _t.sName);
    }

    @Override
    public int hashCode() {
        // For id hash a and name hash b, Arrays.hashCode yields 31*(31 + a) + b, which is 961 +
        // 31a + b.
        int[] p = new int[2];
        p[0] = JceUtil.hashCode(this.iId);
        p[1] = JceUtil.hashCode(this.sName);

        return Arrays.hashCode(p);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iId is passed in as the default for tag 0.
        this.iId = _is.read(this.iId, 0, false);

        // The name is read straight from tag 1 with no template, since it is a plain string.
        this.sName = _is.readString(1, false);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this cannot happen
        }
        return o;
    }
}
