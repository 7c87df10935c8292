/*
 * Carries a UserId, a user id, a coupon type id and a dispatch type, converting them to and from
 * the JCE tagged format under tags 0 to 3. writeTo and readFrom fix that layout, and the
 * Parcelable methods reuse it by storing the encoded bytes as one array. The static cache_tId is
 * created on the first read and shared by all instances.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class TakePayLiveRoomCouponByTypeIdReq extends JceStruct implements Cloneable, Parcelable {

    public UserId tId = null;
    public long lUid = 0L;
    public long lCouponTypeId = 0L;
    public int iDispatchType = 0;

    public TakePayLiveRoomCouponByTypeIdReq() {
    }

    public TakePayLiveRoomCouponByTypeIdReq(UserId tId, long lUid, long lCouponTypeId, int iDispatchType) {
        this.tId = tId;
        this.lUid = lUid;
        this.lCouponTypeId = lCouponTypeId;
        this.iDispatchType = iDispatchType;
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
     * Reads the fields by the tags writeTo uses; changing one side without the other breaks round
     * trips.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The template UserId is built once and then reused by every instance's read of tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        tId = _is.read(cache_tId, 0, false);
        lUid = _is.read(lUid, 1, false);
        lCouponTypeId = _is.read(lCouponTypeId, 2, false);
        iDispatchType = _is.read(iDispatchType, 3, false);
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Although tId carries no nullable annotation, a null value is still tolerated: tag 0 is
        // simply omitted, while the two longs and the int are always written.
        if (tId != null) {
            _os.write(tId, 0);
        }
        _os.write(lUid, 1);
        _os.write(lCouponTypeId, 2);
        _os.write(iDispatchType, 3);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(lUid, "lUid");
        _ds.display(lCouponTypeId, "lCouponTypeId");
        _ds.display(iDispatchType, "iDispatchType");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || TakePayLiveRoomCouponByTypeIdReq.class != o.getClass()) return false;

        TakePayLiveRoomCouponByTypeIdReq that = (TakePayLiveRoomCouponByTypeIdReq) o;

        if (!JceUtil.equals(tId, that.tId)) return false;
        if (!JceUtil.equals(lUid, that.lUid)) return false;
        if (!JceUtil.equals(lCouponTypeId, that.lCouponTypeId)) return false;
        if (!JceUtil.equals(iDispatchType, that.iDispatchType)) return false;
        return true;
    }

    /**
     * Starts at 1 and, for each field in equals order, multiplies by 31 and adds its hash: 31^4 +
     * 31^3*hT + 31^2*hU + 31*hC + hD for field hashes hT, hU, hC and hD.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + JceUtil.hashCode(tId);
        result = 31 * result + JceUtil.hashCode(lUid);
        result = 31 * result + JceUtil.hashCode(lCouponTypeId);
        result = 31 * result + JceUtil.hashCode(iDispatchType);
        return result;
    }

    public String className() {
        return "HUYA.TakePayLiveRoomCouponByTypeIdReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TakePayLiveRoomCouponByTypeIdReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the writeTo encoding as a single byte array that createFromParcel later decodes;
     * flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<TakePayLiveRoomCouponByTypeIdReq> CREATOR = new Parcelable.Creator<TakePayLiveRoomCouponByTypeIdReq>() {
        @Override
        public TakePayLiveRoomCouponByTypeIdReq[] newArray(int size) {
            return new TakePayLiveRoomCouponByTypeIdReq[size];
        }

        // Hands the stored bytes to a JceInputStream through warp and fills a newly constructed
        // instance with readFrom.
        @Override
        public TakePayLiveRoomCouponByTypeIdReq createFromParcel(Parcel source) {
            byte[] barr = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(barr);
            TakePayLiveRoomCouponByTypeIdReq jceStruct = new TakePayLiveRoomCouponByTypeIdReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }
    };
}
