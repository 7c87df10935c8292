/*
 * Holds a request that pairs a user identifier with a string, and turns it into and out of the
 * tag-numbered JCE binary form. Tag 0 carries the identifier and tag 1 the string. Parcels carry
 * that same encoded byte array, and equality and hashing use both fields.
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

public class SwitchUserHuyaIdReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static, shared by all instances, and created on the first readFrom as the object passed to
     * the stream's struct read for tag 0.
     */
    public static UserId cache_tId;
    public String sHuyaId = "";
    public UserId tId = null;

    @Override
    public Object clone() {
        try {
            return (SwitchUserHuyaIdReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public SwitchUserHuyaIdReq() {
        // Runs the setters with the field defaults, so a new object starts with tId null and
        // sHuyaId empty.
        setTId(this.tId);
        setSHuyaId(this.sHuyaId);
    }

    public SwitchUserHuyaIdReq(UserId tId, String sHuyaId) {
        setTId(tId);
        setSHuyaId(sHuyaId);
    }

    /**
     * Gives the JCE-side name "HUYA.SwitchUserHuyaIdReq", while fullClassName gives the Java
     * package path; the two strings differ.
     */
    public String className() {
        return "HUYA.SwitchUserHuyaIdReq";
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each field is written only when non-null, so an object built with both arguments null
        // encodes to an empty byte array.
        UserId userId = this.tId;
        if (userId != null) {
            _os.write(userId, 0);
        }
        String str = this.sHuyaId;
        if (str != null) {
            _os.write(str, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.sHuyaId, "sHuyaId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || SwitchUserHuyaIdReq.class != o.getClass()) {
            return false;
        }
        SwitchUserHuyaIdReq t = (SwitchUserHuyaIdReq) o;
        // JceUtil.equals takes each field in turn, so two objects match only when both the
        // identifier and the string match.
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.sHuyaId, t.sHuyaId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sHuyaId)});
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSHuyaId() {
        return this.sHuyaId;
    }

    public void setSHuyaId(String sHuyaId) {
        this.sHuyaId = sHuyaId;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tag 0 first and then tag 1, matching writeTo; both are optional, so a stream
        // without them does not fail.
        setTId(_is.read(cache_tId, 0, false));
        setSHuyaId(_is.readString(1, false));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and stores the result as one byte array, which createFromParcel
        // wraps and decodes again.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SwitchUserHuyaIdReq> CREATOR = new Parcelable.Creator<SwitchUserHuyaIdReq>() {
        @Override
        public SwitchUserHuyaIdReq createFromParcel(Parcel parcel) {
            byte[] bb = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bb);
            SwitchUserHuyaIdReq _jce = new SwitchUserHuyaIdReq();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public SwitchUserHuyaIdReq[] newArray(int size) {
            return new SwitchUserHuyaIdReq[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SwitchUserHuyaIdReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
