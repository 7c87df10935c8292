/*
 * Holds the reply describing a paid live room: a message, a price, paid and free durations in
 * seconds, mask and tip texts, a pay type and two coupon lists. readFrom and writeTo map each
 * field to a fixed JCE tag from 0 to 10. writeToParcel and CREATOR put those same JCE bytes into a
 * Parcel as one byte array, so a Parcel round trip is a JCE encode followed by a decode. equals,
 * hashCode and display each walk the same eleven fields in tag order.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 付费直播间房间信息
 */
public class GetPayLiveRoomInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a Parcel by reading back the byte array that writeToParcel stored
     * and decoding it with readFrom. The parcel holds nothing but that array, so the two sides
     * must stay in step.
     */
    public static final Parcelable.Creator<GetPayLiveRoomInfoRsp> CREATOR = new Parcelable.Creator<GetPayLiveRoomInfoRsp>() {
        public GetPayLiveRoomInfoRsp createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(b);
            GetPayLiveRoomInfoRsp rsp = new GetPayLiveRoomInfoRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        public GetPayLiveRoomInfoRsp[] newArray(int size) {
            return new GetPayLiveRoomInfoRsp[size];
        }
    };
    /**
     * Static, so it is shared by every instance and every decode. The first readFrom creates it
     * holding one empty coupon, and from then on it is passed to the stream as the list argument
     * for tag 9. The field below plays the same part for tag 10.
     */
    public static ArrayList<PayLiveRoomUserCoupon> cache_vCanUseCoupon = null;

    public static ArrayList<PayLiveRoomUserCoupon> cache_vNoUseCoupon = null;

    public String className() {
        return "HUYA.GetPayLiveRoomInfoRsp";
    }

    /**
     * Marked nullable because readFrom assigns whatever readString returns for tag 0, and the full
     * constructor stores any argument. writeTo leaves the tag out when the field is null.
     */
    @Nullable
    public String sMessage = "";
    /**
     * 付费价格
     */
    public long lPrice = 0;

    /**
     * 已支付的时长（秒）
     */
    public long lPaidSecond = 0;

    /**
     * 免费时长（秒）
     */
    public long lFreeSecond = 0;

    /**
     * 遮盖主标题
     */
    @Nullable
    public String sMaskTitle = "";

    /**
     * 遮盖副标题
     */
    @Nullable
    public String sMaskContent = "";

    /**
     * 付费限制说明
     */
    @Nullable
    public String sPayLimitContent = "";

    /**
     * 提示说明
     */
    @Nullable
    public String sShowTipsContent = "";

    /**
     * 付费类型
     */
    public int iPayType = 0;

    /**
     * 当前可用的优惠券
     */
    @Nullable
    public ArrayList<PayLiveRoomUserCoupon> vCanUseCoupon = null;

    /**
     * 当前不可用的优惠券
     */
    @Nullable
    public ArrayList<PayLiveRoomUserCoupon> vNoUseCoupon = null;

    public GetPayLiveRoomInfoRsp() {
    }

    /**
     * Stores each argument as given. The two coupon lists are kept by reference, so later changes
     * the caller makes to them show up in this object.
     */
    public GetPayLiveRoomInfoRsp(String sMessage, long lPrice, long lPaidSecond, long lFreeSecond, String sMaskTitle, String sMaskContent, String sPayLimitContent, String sShowTipsContent, int iPayType, ArrayList<PayLiveRoomUserCoupon> vCanUseCoupon, ArrayList<PayLiveRoomUserCoupon> vNoUseCoupon) {
        this.sMessage = sMessage;
        this.lPrice = lPrice;
        this.lPaidSecond = lPaidSecond;
        this.lFreeSecond = lFreeSecond;
        this.sMaskTitle = sMaskTitle;
        this.sMaskContent = sMaskContent;
        this.sPayLimitContent = sPayLimitContent;
        this.sShowTipsContent = sShowTipsContent;
        this.iPayType = iPayType;
        this.vCanUseCoupon = vCanUseCoupon;
        this.vNoUseCoupon = vNoUseCoupon;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.lPrice, "lPrice");
        jceDisplayer.display(this.lPaidSecond, "lPaidSecond");
        jceDisplayer.display(this.lFreeSecond, "lFreeSecond");
        jceDisplayer.display(this.sMaskTitle, "sMaskTitle");
        jceDisplayer.display(this.sMaskContent, "sMaskContent");
        jceDisplayer.display(this.sPayLimitContent, "sPayLimitContent");
        jceDisplayer.display(this.sShowTipsContent, "sShowTipsContent");
        jceDisplayer.display(this.iPayType, "iPayType");
        jceDisplayer.display(this.vCanUseCoupon, "vCanUseCoupon");
        jceDisplayer.display(this.vNoUseCoupon, "vNoUseCoupon");
    }

    /**
     * Only an object of exactly this runtime class can be equal, so a subclass instance never is.
     * The eleven fields are then compared through JceUtil.equals, and the check stops at the first
     * difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (GetPayLiveRoomInfoRsp.class !=o.getClass()) {
            return false;
            }
        }else {
            return false;
        }

        GetPayLiveRoomInfoRsp other = (GetPayLiveRoomInfoRsp) o;
        return JceUtil.equals(this.sMessage, other.sMessage) &&
                JceUtil.equals(this.lPrice, other.lPrice) &&
                JceUtil.equals(this.lPaidSecond, other.lPaidSecond) &&
                JceUtil.equals(this.lFreeSecond, other.lFreeSecond) &&
                JceUtil.equals(this.sMaskTitle, other.sMaskTitle) &&
                JceUtil.equals(this.sMaskContent, other.sMaskContent) &&
                JceUtil.equals(this.sPayLimitContent, other.sPayLimitContent) &&
                JceUtil.equals(this.sShowTipsContent, other.sShowTipsContent) &&
                JceUtil.equals(this.iPayType, other.iPayType) &&
                JceUtil.equals(this.vCanUseCoupon, other.vCanUseCoupon) &&
                JceUtil.equals(this.vNoUseCoupon, other.vNoUseCoupon);
    }

    /**
     * Puts the eleven JceUtil hash codes into an int array in the same order as equals, then
     * hashes that array. Objects that are equal under equals therefore get the same code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage),
                JceUtil.hashCode(this.lPrice),
                JceUtil.hashCode(this.lPaidSecond),
                JceUtil.hashCode(this.lFreeSecond),
                JceUtil.hashCode(this.sMaskTitle),
                JceUtil.hashCode(this.sMaskContent),
                JceUtil.hashCode(this.sPayLimitContent),
                JceUtil.hashCode(this.sShowTipsContent),
                JceUtil.hashCode(this.iPayType),
                JceUtil.hashCode(this.vCanUseCoupon),
                JceUtil.hashCode(this.vNoUseCoupon)});
    }

    /**
     * Every read passes false as the required flag, so any of the eleven tags may be absent from
     * the input. Each primitive read is also handed the field's current value along with its tag.
     */
    public void readFrom(JceInputStream jceinputstream) {
        this.sMessage = jceinputstream.readString(0, false);
        this.lPrice = jceinputstream.read(this.lPrice, 1, false);
        this.lPaidSecond = jceinputstream.read(this.lPaidSecond, 2, false);
        this.lFreeSecond = jceinputstream.read(this.lFreeSecond, 3, false);
        this.sMaskTitle = jceinputstream.readString(4, false);
        this.sMaskContent = jceinputstream.readString(5, false);
        this.sPayLimitContent = jceinputstream.readString(6, false);
        this.sShowTipsContent = jceinputstream.readString(7, false);
        this.iPayType = jceinputstream.read(this.iPayType, 8, false);
        // The cache is filled only while it is still null, so after the first decode both lists
        // are reused rather than rebuilt. The single empty coupon is the only element ever put in
        // them here.
        if (cache_vCanUseCoupon == null) {
            cache_vCanUseCoupon = new ArrayList<PayLiveRoomUserCoupon>();
            PayLiveRoomUserCoupon canUseCoupon = new PayLiveRoomUserCoupon();
            cache_vCanUseCoupon.add(canUseCoupon);
        }
        this.vCanUseCoupon = jceinputstream.read(cache_vCanUseCoupon, 9, false);
        if (cache_vNoUseCoupon == null) {
            cache_vNoUseCoupon = new ArrayList<PayLiveRoomUserCoupon>();
            PayLiveRoomUserCoupon noUseCoupon = new PayLiveRoomUserCoupon();
            cache_vNoUseCoupon.add(noUseCoupon);
        }
        this.vNoUseCoupon = jceinputstream.read(cache_vNoUseCoupon, 10, false);
    }

    /**
     * Writes tags 0 to 10 in ascending order, matching what readFrom expects. The three longs and
     * iPayType are always written, while strings and lists are written only when non-null. For
     * example, an object from the no-arg constructor writes tags 0 to 8 and leaves out 9 and 10,
     * because both coupon lists default to null.
     */
    public void writeTo(JceOutputStream jceoutputstream) {
        if (this.sMessage != null) {
            jceoutputstream.write(this.sMessage, 0);
        }
        jceoutputstream.write(this.lPrice, 1);
        jceoutputstream.write(this.lPaidSecond, 2);
        jceoutputstream.write(this.lFreeSecond, 3);
        if (this.sMaskTitle != null) {
            jceoutputstream.write(this.sMaskTitle, 4);
        }
        if (this.sMaskContent != null) {
            jceoutputstream.write(this.sMaskContent, 5);
        }
        if (this.sPayLimitContent != null) {
            jceoutputstream.write(this.sPayLimitContent, 6);
        }
        if (this.sShowTipsContent != null) {
            jceoutputstream.write(this.sShowTipsContent, 7);
        }
        jceoutputstream.write(this.iPayType, 8);
        if (this.vCanUseCoupon != null) {
            jceoutputstream.write(this.vCanUseCoupon, 9);
        }
        if (this.vNoUseCoupon != null) {
            jceoutputstream.write(this.vNoUseCoupon, 10);
        }
    }

    /**
     * Encodes with writeTo into a fresh JceOutputStream and stores the result as one byte array;
     * flags are ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    /**
     * Returns 0 because the parcel carries only a byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPayLiveRoomInfoRsp";
    }
}
