/*
 * Holds a user identity and an integer type for a presenter setting request and encodes them in
 * the JCE format as tag 0 (the UserId struct) and tag 1 (the int). writeTo and readFrom define the
 * wire layout, and the Parcelable methods carry the same encoded byte array through a Parcel.
 * equals and hashCode use both fields, and display prints them by name.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

public class MGGUSetPresenterExtReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    /**
     * Written under tag 1 on every writeTo, even when it is 0; no values for it are defined here.
     */
    public int iType = 0;

    public MGGUSetPresenterExtReq() {
    }

    /**
     * Stores the UserId reference directly, so changes the caller makes to it later also appear
     * here.
     */
    public MGGUSetPresenterExtReq(UserId tId, int iType) {
        this.tId = tId;
        this.iType = iType;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this is not reached
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MGGUSetPresenterExtReq";
    }

    public String className() {
        return "HUYA.MGGUSetPresenterExtReq";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.iType, "iType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact class match only, so a subclass with equal fields is still unequal.
        if (MGGUSetPresenterExtReq.class != o.getClass()) {
            return false;
        }
        MGGUSetPresenterExtReq t = (MGGUSetPresenterExtReq) o;
        return (com.duowan.taf.jce.JceUtil.equals(this.tId, t.tId)) && (com.duowan.taf.jce.JceUtil.equals(this.iType, t.iType));
    }

    @Override
    public int hashCode() {
        int _hash = 1;
        // Computes 961 + 31*h(tId) + h(iType), where h is JceUtil.hashCode; swapping the lines
        // would change the value.
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.tId);
        _hash = 31 * _hash + com.duowan.taf.jce.JceUtil.hashCode(this.iType);
        return _hash;
    }

    /**
     * Built on the first readFrom and shared by all instances as the template that tells the
     * stream which struct is under tag 0.
     */
    public static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tags must match writeTo; the false flag keeps a missing tag from throwing, and an absent
        // tag 1 leaves iType unchanged.
        this.tId = (UserId) _is.read((JceStruct) cache_tId, 0, false);
        this.iType = _is.read(this.iType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is not encoded, so tag 0 is absent and the reader handles it as an optional
        // field.
        if (null != this.tId) {
            _os.write((JceStruct) this.tId, 0);
        }
        _os.write(this.iType, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _parcel, int flags) {
        // Goes through writeTo, so the parcel carries exactly the JCE wire bytes.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] _data = _os.toByteArray();
        _parcel.writeByteArray(_data);
    }

    public static final Parcelable.Creator<MGGUSetPresenterExtReq> CREATOR = new Parcelable.Creator<MGGUSetPresenterExtReq>() {
        @Override
        public MGGUSetPresenterExtReq createFromParcel(Parcel _parcel) {
            // Rebuilds the request by decoding the parceled byte array into a new default instance
            // with readFrom.
            byte[] _data = _parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            MGGUSetPresenterExtReq _mgg_uSetPresenterExtReq = new MGGUSetPresenterExtReq();
            _mgg_uSetPresenterExtReq.readFrom(_is);
            return _mgg_uSetPresenterExtReq;
        }

        @Override
        public MGGUSetPresenterExtReq[] newArray(int size) {
            return new MGGUSetPresenterExtReq[size];
        }
    };
}
