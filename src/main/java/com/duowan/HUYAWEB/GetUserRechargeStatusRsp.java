/*
 * Carries one integer status value and converts it between the JCE wire format and Android
 * parcels. writeTo encodes the field under tag 0 and readFrom decodes it from the same tag.
 * writeToParcel stores those JCE bytes as a parcel byte array, and CREATOR.createFromParcel reads
 * them back through readFrom, so both paths share one encoding. equals and hashCode look only at
 * that one field.
 */
package com.duowan.HUYAWEB;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetUserRechargeStatusRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetUserRechargeStatusRsp> CREATOR = new Parcelable.Creator<GetUserRechargeStatusRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetUserRechargeStatusRsp createFromParcel(Parcel parcel) {
            // Expects the parcel to hold exactly the byte array that writeToParcel wrote; readFrom
            // decodes it into a fresh instance whose status starts at 0.
            byte[] data = parcel.createByteArray();
            JceInputStream bais = new JceInputStream();
            bais.warp(data);
            GetUserRechargeStatusRsp jceStruct = new GetUserRechargeStatusRsp();
            jceStruct.readFrom(bais);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetUserRechargeStatusRsp[] newArray(int size) {
            return new GetUserRechargeStatusRsp[size];
        }
    };
    public int iRechargeStatus = 0;

    public GetUserRechargeStatusRsp() {
        // Passes the field's own initial value, so a default instance keeps status 0.
        setIRechargeStatus(this.iRechargeStatus);
    }

    public GetUserRechargeStatusRsp(int iRechargeStatus) {
        setIRechargeStatus(iRechargeStatus);
    }

    public String className() {
        return "HUYAWEB.GetUserRechargeStatusRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAWEB.GetUserRechargeStatusRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a field-by-field copy; the catch branch returns null instead of
            // throwing.
            return (GetUserRechargeStatusRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRechargeStatus, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag makes tag 0 optional and the current value is the fallback, so a stream
        // without tag 0 leaves the status unchanged (0 on a fresh instance).
        setIRechargeStatus(_is.read(this.iRechargeStatus, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRechargeStatus, "iRechargeStatus");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || GetUserRechargeStatusRsp.class != o.getClass()) {
            return false;
        }
        GetUserRechargeStatusRsp t = (GetUserRechargeStatusRsp) o;
        return JceUtil.equals(this.iRechargeStatus, t.iRechargeStatus);
    }

    @Override
    public int hashCode() {
        int[] arr = {JceUtil.hashCode(this.iRechargeStatus)};
        // Arrays.hashCode over one element gives 31 + h, where h is JceUtil's hash of the status.
        return Arrays.hashCode(arr);
    }

    public int getIRechargeStatus() {
        return this.iRechargeStatus;
    }

    public void setIRechargeStatus(int iRechargeStatus_) {
        this.iRechargeStatus = iRechargeStatus_;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }
}
