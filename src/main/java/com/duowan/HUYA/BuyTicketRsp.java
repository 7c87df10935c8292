/*
 * Holds a ticket purchase result under JCE tags 0 to 3: a return code, a nested
 * LotteryUserInfoRsp, a ticket count and a message string. It can be read and written over a JCE
 * stream or through an Android Parcel. Parceling encodes with writeTo into a byte array and
 * decodes with readFrom into a new instance. A static cache_tInfo, shared by all instances, serves
 * as the decode template for tag 1.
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

public class BuyTicketRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet;

    @Nullable
    public LotteryUserInfoRsp tInfo = null;
    public int iTicketNum;
    /**
     * Starts as the empty string in the no-argument constructor, so it is written as tag 3 unless
     * it is set to null.
     */
    @Nullable
    public String sNotEnoughMsg;

    public BuyTicketRsp() {
        this.iRet = 0;

        this.tInfo = null;

        this.iTicketNum = 0;

        this.sNotEnoughMsg = "";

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
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iRet, "iRet");

        _os.display(this.tInfo, "tInfo");

        _os.display(this.iTicketNum, "iTicketNum");

        _os.display(this.sNotEnoughMsg, "sNotEnoughMsg");

    }

    /**
     * Requires an exact class match. The four fields are compared in tag order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }

        if (obj.getClass() == BuyTicketRsp.class) {
            BuyTicketRsp other = (BuyTicketRsp) obj;
            return (JceUtil.equals(this.iRet, other.iRet) && JceUtil.equals(this.tInfo, other.tInfo) && JceUtil.equals(this.iTicketNum, other.iTicketNum) && JceUtil.equals(this.sNotEnoughMsg, other.sNotEnoughMsg));
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iRet),

                JceUtil.hashCode(this.tInfo),

                JceUtil.hashCode(this.iTicketNum),

                JceUtil.hashCode(this.sNotEnoughMsg)
        });
    }

    /**
     * Static, created lazily by the first readFrom, and shared by every instance of this class.
     */
    public static LotteryUserInfoRsp cache_tInfo;

    public void readFrom(JceInputStream _is) {
        // Primitive reads fall back to the field's current value when the tag is absent.
        this.iRet = _is.read(this.iRet, 0, false);

        if (null == cache_tInfo) {
            cache_tInfo = new LotteryUserInfoRsp();
        }
        this.tInfo = _is.read(cache_tInfo, 1, false);

        this.iTicketNum = _is.read(this.iTicketNum, 2, false);

        this.sNotEnoughMsg = _is.readString(3, false);

    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRet, 0);

        // Both reference fields are optional. With tInfo and sNotEnoughMsg both null, only tags 0
        // and 2 are written.
        if (null != this.tInfo) {
            _os.write(this.tInfo, 1);
        }

        _os.write(this.iTicketNum, 2);

        if (null != this.sNotEnoughMsg) {
            _os.write(this.sNotEnoughMsg, 3);
        }

    }

    public String className() {
        return "HUYA.BuyTicketRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BuyTicketRsp";
    }

    /**
     * Performs no null checks. Either reference argument may be null and is then left out on
     * write.
     */
    public BuyTicketRsp(int iRet, LotteryUserInfoRsp tInfo, int iTicketNum, String sNotEnoughMsg) {
        this.iRet = iRet;

        this.tInfo = tInfo;

        this.iTicketNum = iTicketNum;

        this.sNotEnoughMsg = sNotEnoughMsg;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo, then stores the bytes as one array in the parcel. flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<BuyTicketRsp> CREATOR = new Creator<BuyTicketRsp>() {
        @Override
        public BuyTicketRsp createFromParcel(Parcel parcel) {
            byte[] readByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByte);
            BuyTicketRsp jceStruct = new BuyTicketRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BuyTicketRsp[] newArray(int size) {
            return new BuyTicketRsp[size];
        }
    };


}
