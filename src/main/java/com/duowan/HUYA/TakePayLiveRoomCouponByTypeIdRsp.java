/*
 * Wraps a single int return code, written to and read from the JCE tagged format under tag 0. The
 * Parcelable methods store that encoding as one byte array and rebuild an instance from it through
 * readFrom. No static cache is needed because the only field is a primitive.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TakePayLiveRoomCouponByTypeIdRsp extends JceStruct implements Cloneable, Parcelable {

    public int iRetCode = 0;

    public TakePayLiveRoomCouponByTypeIdRsp() {
    }

    public TakePayLiveRoomCouponByTypeIdRsp(int iRetCode) {
        this.iRetCode = iRetCode;
    }

    /**
     * Returns the superclass clone, or null if CloneNotSupportedException is thrown and swallowed.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }


    /**
     * Reads tag 0, the same tag writeTo emits; the false argument marks it as optional.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        iRetCode = _is.read(iRetCode, 0, false);
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iRetCode, 0);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iRetCode, "iRetCode");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TakePayLiveRoomCouponByTypeIdRsp.class != o.getClass()) return false;

        TakePayLiveRoomCouponByTypeIdRsp that = (TakePayLiveRoomCouponByTypeIdRsp) o;

        if (!JceUtil.equals(iRetCode, that.iRetCode)) return false;
        return true;
    }

    /**
     * With one field the fold reduces to 31 + h, where h is the field's hash, so a hash of 5 gives
     * 36.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(iRetCode);
        return result;
    }

    public String className() {
        return "HUYA.TakePayLiveRoomCouponByTypeIdRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TakePayLiveRoomCouponByTypeIdRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and writes the bytes as one array, which createFromParcel decodes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<TakePayLiveRoomCouponByTypeIdRsp> CREATOR = new Parcelable.Creator<TakePayLiveRoomCouponByTypeIdRsp>() {
        @Override
        public TakePayLiveRoomCouponByTypeIdRsp[] newArray(int size) {
            return new TakePayLiveRoomCouponByTypeIdRsp[size];
        }

        // Hands the stored bytes to a JceInputStream through warp and fills a new instance with
        // readFrom.
        @Override
        public TakePayLiveRoomCouponByTypeIdRsp createFromParcel(Parcel source) {
            byte[] barr = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            TakePayLiveRoomCouponByTypeIdRsp jceStruct = new TakePayLiveRoomCouponByTypeIdRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
