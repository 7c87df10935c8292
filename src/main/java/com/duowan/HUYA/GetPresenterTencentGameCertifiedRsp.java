/*
 * Carries a response of a long id and an int flag, with no nested objects, and converts it to and
 * from the Jce wire format and Android parcels. Both fields are primitives, so writeTo always
 * emits tags 0 and 1 and readFrom needs no template objects. The parcel path stores the Jce bytes
 * as one array, and the CREATOR decodes them back through readFrom, so the two must stay paired.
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

public class GetPresenterTencentGameCertifiedRsp extends JceStruct implements Cloneable, Parcelable {
    public long lPid = 0L;
    public int iCertified = 0;

    public GetPresenterTencentGameCertifiedRsp() {
    }

    public GetPresenterTencentGameCertifiedRsp(long lPid, int iCertified) {
        this.lPid = lPid;
        this.iCertified = iCertified;
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // super.clone() copies both primitive fields; if it throws, null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.GetPresenterTencentGameCertifiedRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPresenterTencentGameCertifiedRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iCertified, "iCertified");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetPresenterTencentGameCertifiedRsp.class == o.getClass()) {
            GetPresenterTencentGameCertifiedRsp t = (GetPresenterTencentGameCertifiedRsp) o;
            // Fields are compared in order, and iCertified is checked only once lPid matches.
            return !JceUtil.equals(this.lPid, t.lPid) ? false : JceUtil.equals(this.iCertified, t.iCertified);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals uses.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iCertified)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value as the fallback, so a stream lacking a tag
        // leaves that field at its existing value, 0 on a fresh object.
        this.lPid = _is.read(this.lPid, 0, false);
        this.iCertified = _is.read(this.iCertified, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers here must match those in readFrom; both fields are written unconditionally.
        _os.write(this.lPid, 0);
        _os.write(this.iCertified, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<GetPresenterTencentGameCertifiedRsp> CREATOR = new Creator() {
        public GetPresenterTencentGameCertifiedRsp createFromParcel(Parcel parcel) {
            byte[] _data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            // Wraps the byte array from writeToParcel and decodes a new object from it.
            _is.warp(_data);
            GetPresenterTencentGameCertifiedRsp _tmp = new GetPresenterTencentGameCertifiedRsp();
            _tmp.readFrom(_is);
            return _tmp;
        }

        public GetPresenterTencentGameCertifiedRsp[] newArray(int size) {
            return new GetPresenterTencentGameCertifiedRsp[size];
        }
    };
}
