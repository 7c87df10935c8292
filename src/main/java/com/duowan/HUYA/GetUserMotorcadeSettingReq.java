/*
 * Wraps one optional UserId in a JCE struct at tag 0 and adds Parcelable support that stores the
 * JCE-encoded bytes. writeTo and readFrom form the wire codec, and writeToParcel and CREATOR call
 * them, so the parcel form and the network form match. equals and hashCode compare only tId.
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

public class GetUserMotorcadeSettingReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;

    public GetUserMotorcadeSettingReq() {
    }

    public GetUserMotorcadeSettingReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With tId null nothing is written, giving an empty encoding; the @Nullable mark on the
        // field allows that state.
        if (null != tId) {
            _os.write(tId, 0);
        }
    }

    /**
     * Template instance, created once on the first readFrom and shared by all instances, that
     * tells the stream which struct type to build for tag 0.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        // Read as not required, so a missing tag 0 raises no error.
        tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o || GetUserMotorcadeSettingReq.class != o.getClass())
            return false;

        GetUserMotorcadeSettingReq t = (GetUserMotorcadeSettingReq) o;
        // Requires the exact class, so a subclass instance never equals this one; tId is compared
        // through JceUtil.
        return (JceUtil.equals(tId, t.tId));
    }

    @Override
    public int hashCode() {
        // With one field this is 31 plus the hash of tId, as Arrays.hashCode computes it.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(tId) });
    }

    @Override
    public Object clone() {
        try {
            return (GetUserMotorcadeSettingReq)super.clone();
        }
        catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserMotorcadeSettingReq";
    }

    public String className() {
        return "HUYA.GetUserMotorcadeSettingReq";
    }

    public static final Creator<GetUserMotorcadeSettingReq> CREATOR = new Creator<GetUserMotorcadeSettingReq>() {
        @Override
        public GetUserMotorcadeSettingReq createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetUserMotorcadeSettingReq _t = new GetUserMotorcadeSettingReq();
            _t.readFrom(jceInputStream);
            return _t;
        }

        @Override
        public GetUserMotorcadeSettingReq[] newArray(int size) {
            return new GetUserMotorcadeSettingReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel p, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        p.writeByteArray(jceOutputStream.toByteArray());
    }
}
