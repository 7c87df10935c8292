/*
 * Holds three numeric fields, lGuardUid, lUid and iState, and moves them between a JCE byte stream
 * and an Android Parcel. writeTo puts each field under its own tag (0, 1 and 2), and readFrom
 * reads them back by the same tags, so the two methods must keep the same numbering. writeToParcel
 * wraps the writeTo output as one byte array, and CREATOR unpacks that array through readFrom into
 * a new default instance. equals, hashCode and display cover the same three fields.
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

public class MFGuardStateInRadioRoomChangeEvent extends JceStruct implements Cloneable, Parcelable {

    public long lGuardUid = 0L;

    public long lUid = 0L;

    public int iState = 0;

    public MFGuardStateInRadioRoomChangeEvent() {
    }

    public MFGuardStateInRadioRoomChangeEvent(long lGuardUid, long lUid, int iState) {
        this.lGuardUid = lGuardUid;
        this.lUid = lUid;
        this.iState = iState;
    }

    /**
     * Returns whatever super.clone() yields. If it throws CloneNotSupportedException, the
     * exception is swallowed and null is returned, so callers should check the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {}
        return o;
    }

    /**
     * The parcel carries only the JCE-encoded bytes, so a field added to writeTo travels across
     * the parcel with no change here.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MFGuardStateInRadioRoomChangeEvent> CREATOR = new Creator<MFGuardStateInRadioRoomChangeEvent>() {
        public MFGuardStateInRadioRoomChangeEvent createFromParcel(Parcel p) {
            byte[] data = p.createByteArray();
            JceInputStream _is = new JceInputStream();
            // The stream reads from the array handed to warp. readFrom then runs on a freshly
            // built default object, so each field's fallback is its initial 0.
            _is.warp(data);
            MFGuardStateInRadioRoomChangeEvent ret = new MFGuardStateInRadioRoomChangeEvent();
            ret.readFrom(_is);
            return ret;
        }

        public MFGuardStateInRadioRoomChangeEvent[] newArray(int size) {
            return new MFGuardStateInRadioRoomChangeEvent[size];
        }
    };

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lGuardUid, "lGuardUid");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iState, "iState");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class<?> cr = o.getClass();
        // Compares the class for exact identity, so an instance of a subclass never equals an
        // instance of this class.
        if (MFGuardStateInRadioRoomChangeEvent.class != cr) {
            return false;
        }
        MFGuardStateInRadioRoomChangeEvent t = (MFGuardStateInRadioRoomChangeEvent) o;
        return (
                JceUtil.equals(this.lGuardUid, t.lGuardUid) &&
                        JceUtil.equals(this.lUid, t.lUid) &&
                        JceUtil.equals(this.iState, t.iState)
        );
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.lGuardUid),
                JceUtil.hashCode(this.lUid),
                JceUtil.hashCode(this.iState),
        });
    }

    /**
     * Each read passes the field's current value as the fallback and false as the required flag,
     * so a tag absent from the stream leaves that field as it was. Tags 0, 1 and 2 must match
     * writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.lGuardUid = _is.read(this.lGuardUid, 0, false);
        this.lUid = _is.read(this.lUid, 1, false);
        this.iState = _is.read(this.iState, 2, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lGuardUid, 0);
        _os.write(this.lUid, 1);
        _os.write(this.iState, 2);
    }

    public String className() {
        return "HUYA.MFGuardStateInRadioRoomChangeEvent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MFGuardStateInRadioRoomChangeEvent";
    }
}
