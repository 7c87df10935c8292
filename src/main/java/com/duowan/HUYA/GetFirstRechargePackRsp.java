/*
 * Holds a JCE response made of an int iStatus under tag 0 and a FirstRechargePackInfo under tag 1,
 * with Parcelable support built on the same encoding. writeTo always writes iStatus and writes
 * tPackInfo only when it is non-null. readFrom reads both tags as optional, using the static
 * cache_tPackInfo, built on first use, as the template for the nested struct. writeToParcel and
 * CREATOR move the encoded bytes as one byte array, so a Parcel round trip yields a new instance
 * decoded from those bytes.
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

public class GetFirstRechargePackRsp extends JceStruct implements Cloneable, Parcelable {


    public GetFirstRechargePackRsp() {
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer _ds = new JceDisplayer(sb, l);
        _ds.display(iStatus, "iStatus");
        _ds.display(tPackInfo, "tPackInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || GetFirstRechargePackRsp.class != o.getClass()) return false;
        GetFirstRechargePackRsp that = (GetFirstRechargePackRsp) o;
        // Compares the two fields through JceUtil, and hashCode below hashes the same two fields
        // in the same order, which keeps the two methods consistent.
        return JceUtil.equals(iStatus, that.iStatus) && JceUtil.equals(tPackInfo, that.tPackInfo);
    }

    @Override
    public int hashCode() {
        int[] _c = new int[2];
        _c[0] = JceUtil.hashCode(iStatus);
        _c[1] = JceUtil.hashCode(tPackInfo);
        return Arrays.hashCode(_c);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current iStatus is passed as the value to keep when tag 0 is absent.
        iStatus = _is.read(iStatus, 0, false);
        if (cache_tPackInfo == null) {
            cache_tPackInfo = new FirstRechargePackInfo();
        }
        tPackInfo = _is.read(cache_tPackInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        if (this.tPackInfo != null) {
            _os.write(this.tPackInfo, 1);
        }
    }

    public GetFirstRechargePackRsp(int iStatus, FirstRechargePackInfo tPackInfo) {
        this.iStatus = iStatus;
        this.tPackInfo = tPackInfo;
    }

    public String className() {
        return "HUYA.GetFirstRechargePackRsp";
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares its tPackInfo object with the
            // original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetFirstRechargePackRsp";
    }

    public static final Creator<GetFirstRechargePackRsp> CREATOR = new Creator<GetFirstRechargePackRsp>() {
        @Override
        public GetFirstRechargePackRsp createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFirstRechargePackRsp temp = new GetFirstRechargePackRsp();
            temp.readFrom(is);
            return temp;
        }

        @Override
        public GetFirstRechargePackRsp[] newArray(int size) {
            return new GetFirstRechargePackRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole struct travels as a single byte array, so createFromParcel must read exactly
        // one array back.
        byte[] data = os.toByteArray();
        dest.writeByteArray(data);
    }


    @Override
    public int describeContents() {
        return 0;
    }


    public int iStatus = 0;

    public FirstRechargePackInfo tPackInfo = null;

    /**
     * This static template is shared by every instance and is created inside readFrom only when it
     * is still null.
     */
    public static FirstRechargePackInfo cache_tPackInfo;

}
