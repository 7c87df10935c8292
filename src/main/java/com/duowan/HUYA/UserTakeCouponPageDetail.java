/*
 * Describes one coupon entry (start and expiry times, name, take status and type id) and
 * serializes it through Jce tags 0 to 4 and through Android Parcels. writeTo emits the fields in
 * tag order and skips sCouponName when it is null; readFrom pulls the same tags back.
 * writeToParcel carries the writeTo bytes as a single byte array, and CREATOR decodes them with
 * readFrom into a new instance.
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

public class UserTakeCouponPageDetail extends JceStruct implements Cloneable, Parcelable {

    // 优惠券开始时间
    public long lStartTime = 0L;

    // 优惠券截止时间
    public long lExpireTime = 0L;

    // 优惠券名称
    public String sCouponName = "";

    // 是否已经领取
    public int iTakeStatus = 0;

    // 优惠券Id
    public long lCouponTypeId = 0L;

    public UserTakeCouponPageDetail() {
    }

    /**
     * Stores the arguments as given. sCouponName may be null here, and writeTo then leaves tag 2
     * out.
     */
    public UserTakeCouponPageDetail(long lStartTime, long lExpireTime, String sCouponName, int iTakeStatus, long lCouponTypeId) {
        this.lStartTime = lStartTime;
        this.lExpireTime = lExpireTime;
        this.sCouponName = sCouponName;
        this.iTakeStatus = iTakeStatus;
        this.lCouponTypeId = lCouponTypeId;
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public String className() {
        return "HUYA.UserTakeCouponPageDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserTakeCouponPageDetail";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lStartTime, "lStartTime");
        displayer.display(this.lExpireTime, "lExpireTime");
        displayer.display(this.sCouponName, "sCouponName");
        displayer.display(this.iTakeStatus, "iTakeStatus");
        displayer.display(this.lCouponTypeId, "lCouponTypeId");

    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && UserTakeCouponPageDetail.class == o.getClass()) {
            UserTakeCouponPageDetail other = (UserTakeCouponPageDetail) o;
            return JceUtil.equals(this.lStartTime, other.lStartTime)
                    && JceUtil.equals(this.lExpireTime, other.lExpireTime)
                    && JceUtil.equals(this.sCouponName, other.sCouponName)
                    && JceUtil.equals(this.iTakeStatus, other.iTakeStatus)
                    && JceUtil.equals(this.lCouponTypeId, other.lCouponTypeId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        int[] id = new int[]{
                JceUtil.hashCode(this.lStartTime),
                JceUtil.hashCode(this.lExpireTime),
                JceUtil.hashCode(this.sCouponName),
                JceUtil.hashCode(this.iTakeStatus),
                JceUtil.hashCode(this.lCouponTypeId)};
        return Arrays.hashCode(id);
    }

    public void readFrom(JceInputStream stream) {
        this.lStartTime = stream.read(this.lStartTime, 0, false);
        this.lExpireTime = stream.read(this.lExpireTime, 1, false);
        // Unlike the numeric reads, readString is given no fallback value, so the current
        // sCouponName is not passed in and the result of the read replaces it.
        this.sCouponName = stream.readString(2, false);
        this.iTakeStatus = stream.read(this.iTakeStatus, 3, false);
        this.lCouponTypeId = stream.read(this.lCouponTypeId, 4, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lStartTime, 0);
        stream.write(this.lExpireTime, 1);
        // A null name is not written, so tag 2 is missing from the output entirely. The numeric
        // tags around it are written regardless.
        if (this.sCouponName != null) {
            stream.write(this.sCouponName, 2);
        }

        // Tags after 2 keep their numbers whether or not the name was written, so readFrom still
        // finds iTakeStatus at tag 3.
        stream.write(this.iTakeStatus, 3);
        stream.write(this.lCouponTypeId, 4);

    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<UserTakeCouponPageDetail> CREATOR = new Creator<UserTakeCouponPageDetail>() {
        public UserTakeCouponPageDetail createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // The stream decodes the bytes from writeToParcel. Numeric fields whose tags are
            // absent keep the new instance's default of 0.
            stream.warp(bytes);
            UserTakeCouponPageDetail detail = new UserTakeCouponPageDetail();
            detail.readFrom(stream);
            return detail;
        }

        public UserTakeCouponPageDetail[] newArray(int size) {
            return new UserTakeCouponPageDetail[size];
        }
    };
}
