/*
 * Represents one user's paid-room coupon: type id, coupon id, type, duration, start and expiry
 * times, status, description and name. It serialises the coupon to JCE tags 0 to 8 and to Android
 * Parcels. writeTo and readFrom share that tag order, and the Parcel path wraps the JCE bytes in a
 * byte array that CREATOR feeds back through readFrom. The three strings are the only reference
 * fields, and writeTo leaves out the tag of any that is null. No static type caches are needed,
 * because every field is a primitive or a string.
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

/**
 * 用户的付费直播间优惠券
 */
public class PayLiveRoomUserCoupon extends JceStruct implements Cloneable, Parcelable {

    /**
     * 优惠券类型ID
     */
    public long lCouponTypeId = 0;
    /**
     * 优惠券ID
     */
    @Nullable
    public String sCouponId = "";
    /**
     * 优惠券类型
     */
    public long iCouponType = 0;
    /**
     * 优惠券时长
     */
    public long lDuration = 0;
    /**
     * 优惠券开始时间
     */
    public long lStartTime = 0;
    /**
     * 优惠券过期时间
     */
    public long lExpireTime = 0;
    /**
     * 优惠券状态
     */
    public int iStatus = 0;
    /**
     * 优惠券描述
     */
    @Nullable
    public String sCouponDesc = "";
    /**
     * 优惠券名字
     */
    @Nullable
    public String sCouponName = "";

    public PayLiveRoomUserCoupon() {

    }

    /**
     * Returns the result of super.clone(), or null if that call throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    /**
     * Dumps all nine fields in tag order at the given indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCouponTypeId, "lCouponTypeId");
        _ds.display(this.sCouponId, "sCouponId");
        _ds.display(this.iCouponType, "iCouponType");
        _ds.display(this.lDuration, "lDuration");
        _ds.display(this.lStartTime, "lStartTime");
        _ds.display(this.lExpireTime, "lExpireTime");
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.sCouponDesc, "sCouponDesc");
        _ds.display(this.sCouponName, "sCouponName");
    }

    /**
     * Equal only to an object of exactly this class whose nine fields all match according to
     * JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (PayLiveRoomUserCoupon.class != o.getClass()) return false;
        PayLiveRoomUserCoupon t = (PayLiveRoomUserCoupon) o;
        return JceUtil.equals(this.lCouponTypeId, t.lCouponTypeId) && JceUtil.equals(this.sCouponId, t.sCouponId) && JceUtil.equals(this.iCouponType, t.iCouponType) && JceUtil.equals(this.lDuration, t.lDuration) && JceUtil.equals(this.lStartTime, t.lStartTime) && JceUtil.equals(this.lExpireTime, t.lExpireTime) && JceUtil.equals(this.iStatus, t.iStatus) && JceUtil.equals(this.sCouponDesc, t.sCouponDesc) && JceUtil.equals(this.sCouponName, t.sCouponName);
    }

    @Override
    public int hashCode() {
        // Folds the nine per-field hashes in declared order with Arrays.hashCode; it must stay in
        // step with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lCouponTypeId), JceUtil.hashCode(this.sCouponId), JceUtil.hashCode(this.iCouponType), JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.sCouponDesc), JceUtil.hashCode(this.sCouponName)});
    }

    /**
     * iCouponType is decoded as a long, matching how writeTo writes it. The long and int fields
     * keep their current value when their tag is absent, while the three strings take whatever
     * readString returns for tags 1, 7 and 8.
     */
    public void readFrom(JceInputStream _is) {
        this.lCouponTypeId = _is.read(this.lCouponTypeId, 0, false);
        this.sCouponId = _is.readString(1, false);
        this.iCouponType = _is.read(this.iCouponType, 2, false);
        this.lDuration = _is.read(this.lDuration, 3, false);
        this.lStartTime = _is.read(this.lStartTime, 4, false);
        this.lExpireTime = _is.read(this.lExpireTime, 5, false);
        this.iStatus = _is.read(this.iStatus, 6, false);
        this.sCouponDesc = _is.readString(7, false);
        this.sCouponName = _is.readString(8, false);
    }

    /**
     * Each string is written only when non-null. For example, a coupon with sCouponDesc null and
     * the other two strings set writes tags 0 to 6 and 8, skipping tag 7.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCouponTypeId, 0);
        // Read into a local once so the null check and the write see the same reference.
        String couponId = this.sCouponId;
        if (couponId != null) {
            _os.write(couponId, 1);
        }
        _os.write(this.iCouponType, 2);
        _os.write(this.lDuration, 3);
        _os.write(this.lStartTime, 4);
        _os.write(this.lExpireTime, 5);
        _os.write(this.iStatus, 6);
        String couponDesc = this.sCouponDesc;
        if (couponDesc != null) {
            _os.write(couponDesc, 7);
        }
        String couponName = this.sCouponName;
        if (couponName != null) {
            _os.write(couponName, 8);
        }
    }


    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.PayLiveRoomUserCoupon";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomUserCoupon";
    }

    /**
     * Parcels the coupon as one byte array holding its JCE encoding; flags is not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream tJceOutputStream = new JceOutputStream();
        this.writeTo(tJceOutputStream);
        dest.writeByteArray(tJceOutputStream.toByteArray());
    }

    /**
     * Stores each value as given; null strings are accepted here, and writeTo later leaves their
     * tags out.
     */
    public PayLiveRoomUserCoupon(long lCouponTypeId, String sCouponId, long iCouponType, long lDuration, long lStartTime, long lExpireTime, int iStatus, String sCouponDesc, String sCouponName) {
        this.lCouponTypeId = lCouponTypeId;
        this.sCouponId = sCouponId;
        this.iCouponType = iCouponType;
        this.lDuration = lDuration;
        this.lStartTime = lStartTime;
        this.lExpireTime = lExpireTime;
        this.iStatus = iStatus;
        this.sCouponDesc = sCouponDesc;
        this.sCouponName = sCouponName;
    }

    /**
     * Rebuilds a coupon by wrapping the parcelled byte array in a JceInputStream and running
     * readFrom on a default instance, so missing numeric tags stay 0.
     */
    public static final Parcelable.Creator<PayLiveRoomUserCoupon> CREATOR = new Parcelable.Creator<PayLiveRoomUserCoupon>() {
        public PayLiveRoomUserCoupon createFromParcel(Parcel source) {
            byte[] b = source.createByteArray();
            JceInputStream tJceInputStream = new JceInputStream();
            tJceInputStream.warp(b);
            PayLiveRoomUserCoupon ret = new PayLiveRoomUserCoupon();
            ret.readFrom(tJceInputStream);
            return ret;
        }

        public PayLiveRoomUserCoupon[] newArray(int size) {
            return new PayLiveRoomUserCoupon[size];
        }
    };

}
