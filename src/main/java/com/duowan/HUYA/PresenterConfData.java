/*
 * Pairs a numeric lPid with a name string and converts them to and from JCE tagged bytes, using
 * tag 0 for lPid and tag 1 for sName. writeToParcel stores those bytes in a Parcel as one byte
 * array, and CREATOR decodes them through readFrom. Because both paths go through the same
 * encoding, the Parcel and the JCE form hold the same data. equals, hashCode and display cover
 * both fields.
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

public class PresenterConfData  extends JceStruct implements Cloneable, Parcelable {
    public PresenterConfData(long lPid, String sName) { this.lPid = lPid; this.sName = sName; }
    public PresenterConfData() {}
    public String className() { return "HUYA.PresenterConfData"; }
    public String fullClassName() { return "com.duowan.HUYA.PresenterConfData"; }
    public int describeContents() { return 0; }
    public void writeToParcel(Parcel _os, int flags)
    {
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        // The Parcel receives only the encoded bytes, so Parcel contents follow writeTo exactly.
        _os.writeByteArray(output.toByteArray());
    }

    public static final Creator<PresenterConfData> CREATOR = new Creator<PresenterConfData>() {
        public PresenterConfData createFromParcel(Parcel _is)
        {
            PresenterConfData r = new PresenterConfData();
            final byte[] b = _is.createByteArray();
            final JceInputStream js = new JceInputStream();
            js.warp(b);
            r.readFrom(js);
            return r;
        }

        public PresenterConfData[] newArray(int size) { return new PresenterConfData[size]; }
    };
    public Object clone()
    {
        Object o = null;
        try {
            // A CloneNotSupportedException leaves the result null.
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {

        }
        return o;
    }
    public long lPid = 0L;

    @Nullable
    public String sName = "";

    public void writeTo(JceOutputStream _os)
    {
        // lPid is a primitive and is always written, even when it is 0. Only sName can be skipped,
        // and only when it is null.
        _os.write(this.lPid, 0);
        if (null != this.sName) {
            _os.write(this.sName, 1);
        }
    }
    public void readFrom(JceInputStream _is)
    {
        // Passes the current lPid alongside tag 0. Both fields are read as optional, in the same
        // tag order that writeTo uses.
        this.lPid = _is.read(this.lPid, 0, false);
        this.sName = _is.readString(1, false);
    }
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sName, "sName");
    }
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so a subclass instance never equals this one.
        if (PresenterConfData.class != o.getClass()) {
            return false;
        }
        PresenterConfData t = (PresenterConfData) o;
        return (
                JceUtil.equals(this.lPid, t.lPid) &&
                        JceUtil.equals(this.sName, t.sName)
        );
    }
    public int hashCode() {
        // Field hashes go into an int array in the same order that equals compares the fields.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sName)
        });
    }}
