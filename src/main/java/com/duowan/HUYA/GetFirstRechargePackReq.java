/*
 * Holds a JCE request with a UserId under tag 0 and an int iFromType under tag 1, and carries it
 * across Android Parcels as its encoded bytes. writeToParcel encodes the fields with writeTo into
 * one byte array. CREATOR.createFromParcel reads that array back into a fresh instance through
 * readFrom, so both sides depend on the same tag layout. The static cache_tId is created on the
 * first decode and reused as the template for reading tId.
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

public class GetFirstRechargePackReq extends JceStruct implements Cloneable, Parcelable {


    public GetFirstRechargePackReq() {
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(tId, "tId");
        _ds.display(iFromType, "iFromType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetFirstRechargePackReq.class != o.getClass()) return false;
        GetFirstRechargePackReq that = (GetFirstRechargePackReq) o;
        return JceUtil.equals(tId, that.tId) && JceUtil.equals(iFromType, that.iFromType);
    }

    @Override
    public int hashCode() {
        int[] _c = new int[2];
        _c[0] = JceUtil.hashCode(tId);
        _c[1] = JceUtil.hashCode(iFromType);
        return Arrays.hashCode(_c);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is read as optional because writeTo omits tag 0 whenever tId is null.
        tId = _is.read(cache_tId, 0, false);

        // The current iFromType is passed in as the value to keep if tag 1 is missing. On an
        // instance built by CREATOR that value is 0.
        iFromType = _is.read(iFromType, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // iFromType is a primitive, so tag 1 is always written, unlike tId.
        _os.write(this.iFromType, 1);
    }

    public GetFirstRechargePackReq(UserId tId, int iFromType) {
        this.tId = tId;
        this.iFromType = iFromType;
    }

    public String className() {
        return "HUYA.GetFirstRechargePackReq";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one UserId
            // object.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFirstRechargePackReq";
    }

    public static final Creator<GetFirstRechargePackReq> CREATOR = new Creator<GetFirstRechargePackReq>() {
        @Override
        public GetFirstRechargePackReq createFromParcel(Parcel source) {
            // Expects exactly the one byte array that writeToParcel stored. Any other parcel
            // layout would not decode.
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFirstRechargePackReq temp = new GetFirstRechargePackReq();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public GetFirstRechargePackReq[] newArray(int size) {
            return new GetFirstRechargePackReq[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only a plain byte array and no special objects such
        // as file descriptors.
        return 0;
    }


    public UserId tId = null;

    public int iFromType = 0;

    public static UserId cache_tId;

}
