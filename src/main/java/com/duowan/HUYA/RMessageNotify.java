/*
 * Wraps a single long identifier in a JCE struct under tag 0. writeTo emits the value every time,
 * and readFrom reads it back from the same tag. The Parcelable methods carry that same JCE
 * encoding as one byte array, so parceling and writeTo produce identical bytes.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

import java.util.Arrays;

public class RMessageNotify extends JceStruct implements Cloneable, Parcelable {
    public long lLiveId;

    public RMessageNotify() {
        this.lLiveId = 0L;
    }

    public RMessageNotify(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public String className() {
        return "HUYA.RMessageNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RMessageNotify";
    }

    @Override
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        // The value is written unconditionally, so zero is encoded too.
        _os.write(this.lLiveId, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.lLiveId, "lLiveId");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (RMessageNotify.class != _o.getClass()) {
            return false;
        }
        RMessageNotify _t = (RMessageNotify) _o;
        // Only lLiveId is compared, after the exact-class check rules out subclasses.
        return com.duowan.taf.jce.JceUtil.equals(this.lLiveId, _t.lLiveId);
    }

    @Override
    public int hashCode() {
        // With one key k, Arrays.hashCode yields 31 + k.
        int[] _nKeys = {com.duowan.taf.jce.JceUtil.hashCode(this.lLiveId)};
        return Arrays.hashCode(_nKeys);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, leaving null as the result.
            o = super.clone();
        }
        catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // Passing the current value as the fallback keeps it unchanged when tag 0 is absent.
        this.lLiveId = _is.read(this.lLiveId, 0, false);
    }

    public static final Creator<RMessageNotify> CREATOR = new Creator<RMessageNotify>() {
        @Override
        public RMessageNotify createFromParcel(Parcel p) {
            // The byte array holds the JCE encoding written by writeToParcel and is decoded into a
            // fresh default instance.
            byte[] data = p.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(data);

            RMessageNotify cls = new RMessageNotify();
            cls.readFrom(inputStream);
            return cls;
        }

        @Override
        public RMessageNotify[] newArray(int size) {
            return new RMessageNotify[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        // The field is encoded through writeTo, so the parcel carries the same tag-0 layout.
        writeTo(outputStream);

        byte[] data = outputStream.toByteArray();
        p.writeByteArray(data);
    }
}
