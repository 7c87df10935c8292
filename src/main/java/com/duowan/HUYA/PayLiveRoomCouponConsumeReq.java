/*
 * Carries a UserId, a long lPid and a PayLiveRoomUserCoupon as JCE tags 0 to 2, and packs that
 * encoding into a Parcel as one byte array. Both nested structs are decoded through static
 * templates, cache_tId and cache_tCoupon, which readFrom creates on first use and every instance
 * shares. writeTo drops either struct when it is null, while readFrom reads the three tags in the
 * same order. The tag numbers must therefore stay matched between the two methods.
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

public class PayLiveRoomCouponConsumeReq extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Template objects for decoding tags 0 and 2; they hold no request data and are never encoded.
     */
    public static UserId cache_tId;
    public static PayLiveRoomUserCoupon cache_tCoupon;
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    @Nullable
    public PayLiveRoomUserCoupon tCoupon = null;

    public PayLiveRoomCouponConsumeReq() {
    }

    public PayLiveRoomCouponConsumeReq(UserId tId, long lPid, PayLiveRoomUserCoupon tCoupon) {
        this.tId = tId;
        this.lPid = lPid;
        this.tCoupon = tCoupon;
    }

    /**
     * Shallow copy: tId and tCoupon references are shared with the source, so mutating a nested
     * struct shows through both objects.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.PayLiveRoomCouponConsumeReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PayLiveRoomCouponConsumeReq";
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer displayer = new JceDisplayer(sb, l);
        displayer.display(this.tId, "tId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.tCoupon, "tCoupon");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match rather than instanceof, so subclass instances never count as equal.
        if (o == null || PayLiveRoomCouponConsumeReq.class != o.getClass()) {
            return false;
        }
        PayLiveRoomCouponConsumeReq payliveroomcouponconsumereq = (PayLiveRoomCouponConsumeReq) o;
        return JceUtil.equals(this.tId, payliveroomcouponconsumereq.tId)
               && JceUtil.equals(this.lPid, payliveroomcouponconsumereq.lPid)
               && JceUtil.equals(this.tCoupon, payliveroomcouponconsumereq.tCoupon);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with Arrays.hashCode, the same fields equals compares,
        // which keeps hashing consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.tCoupon)});
    }

    @Override
    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
        this.lPid = inputStream.read(this.lPid, 1, false);
        // Created lazily, like cache_tId, just before the tag-2 read that needs it.
        if (cache_tCoupon == null) {
            cache_tCoupon = new PayLiveRoomUserCoupon();
        }
        this.tCoupon = inputStream.read(cache_tCoupon, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream) {
        if (this.tId != null) {
            outputStream.write(this.tId, 0);
        }
        outputStream.write(this.lPid, 1);
        // A null coupon means tag 2 is absent from the bytes; lPid at tag 1 is always written,
        // since a long cannot be null.
        if (this.tCoupon != null) {
            outputStream.write(this.tCoupon, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // flags is not consulted; the whole request travels as the JCE byte array.
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PayLiveRoomCouponConsumeReq> CREATOR = new Parcelable.Creator<PayLiveRoomCouponConsumeReq>() {
        @Override
        public PayLiveRoomCouponConsumeReq createFromParcel(Parcel source) {
            // Mirror of writeToParcel: one byte array in, wrapped and decoded by readFrom into a
            // new instance whose initial nulls and 0L serve as fallbacks.
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PayLiveRoomCouponConsumeReq target = new PayLiveRoomCouponConsumeReq();
            target.readFrom(is);

            return target;
        }

        @Override
        public PayLiveRoomCouponConsumeReq[] newArray(int size) {
            return new PayLiveRoomCouponConsumeReq[size];
        }
    };
}
