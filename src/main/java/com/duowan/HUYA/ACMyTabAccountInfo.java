/*
 * Holds four numeric account figures (a coupon count, a monthly payment, a commission balance and
 * a coin balance) and serializes them in the Jce tagged format on tags 0 to 3. Every field is
 * primitive, so writeTo always emits all four tags and never skips any. Parceling stores the Jce
 * bytes as one byte array, and CREATOR reads them back through readFrom into a fresh instance.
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

public class ACMyTabAccountInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads one byte array from the parcel and decodes it with readFrom, matching the single array
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<ACMyTabAccountInfo> CREATOR = new Parcelable.Creator<ACMyTabAccountInfo>() {
        @Override
        public ACMyTabAccountInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACMyTabAccountInfo info = new ACMyTabAccountInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ACMyTabAccountInfo[] newArray(int size) {
            return new ACMyTabAccountInfo[size];
        }
    };
    /**
     * All four fields default to 0 through initializers, which is why the no-argument constructor
     * body is empty.
     */
    public int iCouponNum = 0;
    public long lCommissionBalance = 0;
    public long lHyCoinBalance = 0;
    public long lPaymentOfTheMonth = 0;

    public ACMyTabAccountInfo() {
    }

    /**
     * Parameter order follows tag order (0 coupon count, 1 monthly payment, 2 commission, 3 coin
     * balance), not field declaration order. Swapping two long arguments would compile but store
     * the values under the wrong tags.
     */
    public ACMyTabAccountInfo(int iCouponNum, long lPaymentOfTheMonth, long lCommissionBalance, long lHyCoinBalance) {
        this.iCouponNum = iCouponNum;
        this.lPaymentOfTheMonth = lPaymentOfTheMonth;
        this.lCommissionBalance = lCommissionBalance;
        this.lHyCoinBalance = lHyCoinBalance;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCouponNum, "iCouponNum");
        jceDisplayer.display(this.lPaymentOfTheMonth, "lPaymentOfTheMonth");
        jceDisplayer.display(this.lCommissionBalance, "lCommissionBalance");
        jceDisplayer.display(this.lHyCoinBalance, "lHyCoinBalance");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMyTabAccountInfo.class != obj.getClass()) {
            return false;
        }
        ACMyTabAccountInfo other = (ACMyTabAccountInfo) obj;
        // Compares all four numbers. The exact class check above means subclass instances never
        // compare equal.
        return JceUtil.equals(this.iCouponNum, other.iCouponNum) && JceUtil.equals(this.lPaymentOfTheMonth, other.lPaymentOfTheMonth) && JceUtil.equals(this.lCommissionBalance, other.lCommissionBalance) && JceUtil.equals(this.lHyCoinBalance, other.lHyCoinBalance);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyTabAccountInfo";
    }

    @Override
    public int hashCode() {
        // Example of the fold: with element hashes h0 to h3, the result is (((31 + h0)*31 + h1)*31
        // + h2)*31 + h3.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCouponNum), JceUtil.hashCode(this.lPaymentOfTheMonth), JceUtil.hashCode(this.lCommissionBalance), JceUtil.hashCode(this.lHyCoinBalance)});
    }

    public String className() {
        return "HUYA.ACMyTabAccountInfo";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the current value as its fallback. A stream lacking, say, tag 2 leaves
        // lCommissionBalance at whatever it held before, which is 0 on a new instance.
        this.iCouponNum = jceInputStream.read(this.iCouponNum, 0, false);
        this.lPaymentOfTheMonth = jceInputStream.read(this.lPaymentOfTheMonth, 1, false);
        this.lCommissionBalance = jceInputStream.read(this.lCommissionBalance, 2, false);
        this.lHyCoinBalance = jceInputStream.read(this.lHyCoinBalance, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed because primitives cannot be null. The tag numbers must mirror
        // those in readFrom.
        jceOutputStream.write(this.iCouponNum, 0);
        jceOutputStream.write(this.lPaymentOfTheMonth, 1);
        jceOutputStream.write(this.lCommissionBalance, 2);
        jceOutputStream.write(this.lHyCoinBalance, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Jce bytes are produced first and then written as a single array. The flags argument
        // is ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
