/*
 * Holds a response made of five numeric fields and a list of ACMyPageEntry values, and converts it
 * to and from the JCE tagged binary format. readFrom and writeTo pair each field with the same tag
 * number (0, 1, 5, 6, 7, 8), so a change on one side must be made on the other as well.
 * writeToParcel and CREATOR move the struct through an Android Parcel by wrapping that JCE
 * encoding in a single byte array. equals, hashCode and display all cover the same six fields, and
 * the static cache_vEntry is shared by every instance once readFrom first builds it.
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

public class GetACMyTabExtInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list shared by all instances; its single element tells the JCE reader which element
     * type to decode for tag 8. It is built lazily in readFrom and never cleared.
     */
    public static ArrayList<ACMyPageEntry> cache_vEntry;

    public int iIsMaster = 0;
    public int iCouponNum = 0;
    public long lPaymentOfTheMonth = 0;
    public long lCommissionBalance = 0;
    public long lHyCoinBalance = 0;
    /**
     * Null means no entries; writeTo then leaves tag 8 out of the stream entirely.
     */
    @Nullable
    public ArrayList<ACMyPageEntry> vEntry = null;

    public GetACMyTabExtInfoRsp() {
    }

    public GetACMyTabExtInfoRsp(int iIsMaster, int iCouponNum, long lPaymentOfTheMonth, long lCommissionBalance, long lHyCoinBalance, ArrayList<ACMyPageEntry> vEntry) {
        this.iIsMaster = iIsMaster;
        this.iCouponNum = iCouponNum;
        this.lPaymentOfTheMonth = lPaymentOfTheMonth;
        this.lCommissionBalance = lCommissionBalance;
        this.lHyCoinBalance = lHyCoinBalance;
        this.vEntry = vEntry;
    }

    public String className() {
        return "HUYA.GetACMyTabExtInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACMyTabExtInfoRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder printResult, int iLevel) {
        JceDisplayer jd = new JceDisplayer(printResult, iLevel);
        jd.display(this.iIsMaster, "iIsMaster");
        jd.display(this.iCouponNum, "iCouponNum");
        jd.display(this.lPaymentOfTheMonth, "lPaymentOfTheMonth");
        jd.display(this.lCommissionBalance, "lCommissionBalance");
        jd.display(this.lHyCoinBalance, "lHyCoinBalance");
        jd.display(this.vEntry, "vEntry");
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || GetACMyTabExtInfoRsp.class != other.getClass()) {
            return false;
        }

        GetACMyTabExtInfoRsp that = (GetACMyTabExtInfoRsp) other;
        return JceUtil.equals(this.iIsMaster, that.iIsMaster)
                && JceUtil.equals(this.iCouponNum, that.iCouponNum)
                && JceUtil.equals(this.lPaymentOfTheMonth, that.lPaymentOfTheMonth)
                && JceUtil.equals(this.lCommissionBalance, that.lCommissionBalance)
                && JceUtil.equals(this.lHyCoinBalance, that.lHyCoinBalance)
                && JceUtil.equals(this.vEntry, that.vEntry);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the per-field hashes over the same six fields that equals
        // checks, so equal objects hash alike.
        int[] hashcode = {JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.iCouponNum), JceUtil.hashCode(this.lPaymentOfTheMonth), JceUtil.hashCode(this.lCommissionBalance), JceUtil.hashCode(this.lHyCoinBalance), JceUtil.hashCode(this.vEntry)};
        return Arrays.hashCode(hashcode);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the current field value as the fallback for a missing tag, and
        // isRequire false means a missing tag is not an error.
        this.iIsMaster = _is.read(this.iIsMaster, 0, false);
        this.iCouponNum = _is.read(this.iCouponNum, 1, false);
        // Tags jump from 1 to 5; what must line up is the tag numbers in writeTo, not the order of
        // the fields.
        this.lPaymentOfTheMonth = _is.read(this.lPaymentOfTheMonth, 5, false);
        this.lCommissionBalance = _is.read(this.lCommissionBalance, 6, false);
        this.lHyCoinBalance = _is.read(this.lHyCoinBalance, 7, false);
        if (null == cache_vEntry) {
            cache_vEntry = new ArrayList<>();
            ACMyPageEntry tmp_1 = new ACMyPageEntry();
            cache_vEntry.add(tmp_1);
        }
        this.vEntry = _is.read(cache_vEntry, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are always written, even when zero, and only the list is conditional.
        _os.write(this.iIsMaster, 0);
        _os.write(this.iCouponNum, 1);
        _os.write(this.lPaymentOfTheMonth, 5);
        _os.write(this.lCommissionBalance, 6);
        _os.write(this.lHyCoinBalance, 7);
        if (null != this.vEntry) {
            _os.write(this.vEntry, 8);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Parcel carries nothing but the JCE bytes, so createFromParcel must decode them with
        // readFrom; flags is not used.
        JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        byte[] buff = output.toByteArray();
        parcel.writeByteArray(buff);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetACMyTabExtInfoRsp> CREATOR = new Parcelable.Creator<GetACMyTabExtInfoRsp>() {
        @Override
        public GetACMyTabExtInfoRsp createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by reading the byte array, wrapping it in a JCE stream and
            // filling a fresh instance.
            byte[] buff = parcel.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(buff);
            GetACMyTabExtInfoRsp output = new GetACMyTabExtInfoRsp();
            output.readFrom(input);
            return output;
        }

        @Override
        public GetACMyTabExtInfoRsp[] newArray(int size) {
            return new GetACMyTabExtInfoRsp[size];
        }
    };

}
