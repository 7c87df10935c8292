/*
 * Carries a bet result as nine JCE fields, tagged 0 to 8 in declaration order, and moves it over a
 * JCE stream or through an Android Parcel. writeToParcel encodes the whole struct with writeTo
 * into one byte array, and CREATOR rebuilds it by wrapping those bytes and calling readFrom on a
 * fresh instance. equals, hashCode and display all walk the same nine fields in the same order.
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
 * 下注返回数据
 */
public class BuyBetRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 on the wire. Like every int and long field here, it is written unconditionally.
     */
    public int iCode;

    //下注类型
    public int iBetType;

    //下注赔率
    public int iBetOdds;

    public int iSuccessExchangeAmount;

    public int iFailedExchangeAmount;

    public int iNestBestOdds;

    /**
     * This is the only reference field, and it may be null. When it is null, writeTo leaves tag 6
     * out entirely.
     */
    @Nullable
    public String sMsg;

    //竞猜id
    public long lBetId;

    public long lBetUid;


    /**
     * Every numeric field starts at zero and sMsg at the empty string, so a default instance
     * writes all nine tags. An empty string is still written; only null is skipped.
     */
    public BuyBetRsp() {
        this.iCode = 0;

        this.iBetType = 0;

        this.iBetOdds = 0;

        this.iSuccessExchangeAmount = 0;

        this.iFailedExchangeAmount = 0;

        this.iNestBestOdds = 0;

        this.sMsg = "";

        this.lBetId = 0L;

        this.lBetUid = 0L;

    }

    /**
     * Returns the field-by-field copy from super.clone(). If that throws
     * CloneNotSupportedException, the exception is dropped and null is returned.
     */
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
        _os.display(this.iCode, "iCode");

        _os.display(this.iBetType, "iBetType");

        _os.display(this.iBetOdds, "iBetOdds");

        _os.display(this.iSuccessExchangeAmount, "iSuccessExchangeAmount");

        _os.display(this.iFailedExchangeAmount, "iFailedExchangeAmount");

        _os.display(this.iNestBestOdds, "iNestBestOdds");

        _os.display(this.sMsg, "sMsg");

        _os.display(this.lBetId, "lBetId");

        _os.display(this.lBetUid, "lBetUid");

    }

    /**
     * Matches only objects whose runtime class is exactly BuyBetRsp, so a subclass instance never
     * compares equal. All nine fields must match.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;

        if (obj.getClass() == BuyBetRsp.class) {
            BuyBetRsp other = (BuyBetRsp) obj;
            return (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.iBetType, other.iBetType) && JceUtil.equals(this.iBetOdds, other.iBetOdds) && JceUtil.equals(this.iSuccessExchangeAmount, other.iSuccessExchangeAmount) && JceUtil.equals(this.iFailedExchangeAmount, other.iFailedExchangeAmount) && JceUtil.equals(this.iNestBestOdds, other.iNestBestOdds) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.lBetId, other.lBetId) && JceUtil.equals(this.lBetUid, other.lBetUid));
        }
        return false;
    }

    /**
     * Hashes the same nine fields that equals compares, so equal objects give equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),

                JceUtil.hashCode(this.iBetType),

                JceUtil.hashCode(this.iBetOdds),

                JceUtil.hashCode(this.iSuccessExchangeAmount),

                JceUtil.hashCode(this.iFailedExchangeAmount),

                JceUtil.hashCode(this.iNestBestOdds),

                JceUtil.hashCode(this.sMsg),

                JceUtil.hashCode(this.lBetId),

                JceUtil.hashCode(this.lBetUid)
        });
    }

    /**
     * Each primitive read passes the field's current value as the default for an absent optional
     * tag. On a default instance, a missing tag therefore leaves zero in place.
     */
    public void readFrom(JceInputStream _is) {
        this.iCode = _is.read(this.iCode, 0, false);

        this.iBetType = _is.read(this.iBetType, 1, false);

        this.iBetOdds = _is.read(this.iBetOdds, 2, false);

        this.iSuccessExchangeAmount = _is.read(this.iSuccessExchangeAmount, 3, false);

        this.iFailedExchangeAmount = _is.read(this.iFailedExchangeAmount, 4, false);

        this.iNestBestOdds = _is.read(this.iNestBestOdds, 5, false);

        // Unlike the numeric reads, the string read passes no current value as a default.
        this.sMsg = _is.readString(6, false);

        this.lBetId = _is.read(this.lBetId, 7, false);

        this.lBetUid = _is.read(this.lBetUid, 8, false);

    }

    /**
     * The tags here must stay identical to the ones in readFrom. Renumbering one side alone makes
     * values land in the wrong fields.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);

        _os.write(this.iBetType, 1);

        _os.write(this.iBetOdds, 2);

        _os.write(this.iSuccessExchangeAmount, 3);

        _os.write(this.iFailedExchangeAmount, 4);

        _os.write(this.iNestBestOdds, 5);

        // With sMsg null, the output carries tags 0 to 5, 7 and 8, and readFrom then finds tag 6
        // absent.
        if (null != this.sMsg) {
            _os.write(this.sMsg, 6);
        }

        _os.write(this.lBetId, 7);

        _os.write(this.lBetUid, 8);

    }

    public String className() {
        return "HUYA.BuyBetRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BuyBetRsp";
    }

    /**
     * Stores the arguments as given, with no null check. A null sMsg therefore reaches writeTo's
     * skip.
     */
    public BuyBetRsp(int iCode, int iBetType, int iBetOdds, int iSuccessExchangeAmount, int iFailedExchangeAmount, int iNestBestOdds, String sMsg, long lBetId, long lBetUid) {
        this.iCode = iCode;

        this.iBetType = iBetType;

        this.iBetOdds = iBetOdds;

        this.iSuccessExchangeAmount = iSuccessExchangeAmount;

        this.iFailedExchangeAmount = iFailedExchangeAmount;

        this.iNestBestOdds = iNestBestOdds;

        this.sMsg = sMsg;

        this.lBetId = lBetId;

        this.lBetUid = lBetUid;

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used. The Parcel receives one byte array holding the JCE encoding.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] byteArray = jceOutputStream.toByteArray();
        parcel.writeByteArray(byteArray);
    }

    public static final Creator<BuyBetRsp> CREATOR = new Creator<BuyBetRsp>() {
        @Override
        public BuyBetRsp createFromParcel(Parcel parcel) {
            // createByteArray reads back the array written by writeToParcel, so the two sides must
            // stay paired.
            byte[] readByte = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByte);
            BuyBetRsp jceStruct = new BuyBetRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public BuyBetRsp[] newArray(int size) {
            return new BuyBetRsp[size];
        }
    };


}
