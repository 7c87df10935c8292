/*
 * Serialises a flat record of eleven JCE fields: a nested UserId at tag 0, three longs at tags 1
 * to 3, sBankerName at tag 4, four ints at tags 5 to 8, and two strings at tags 9 and 10. readFrom
 * and writeTo walk those tags in the same order, and the Parcelable methods are built entirely on
 * them. Adding a field therefore means giving it an unused tag in both methods, and also adding it
 * to equals, hashCode, display and the full constructor.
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

public class BetReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lTopSid = 0;
    public long lSubSid = 0;
    public long lPid = 0;
    @Nullable
    public String sBankerName = "";
    public int iBetAmount = 0;
    public int iBetOdds = 0;
    public int iGameUnitId = 0;
    public int iBetType = 0;
    @Nullable
    public String sTokencakey = "";
    @Nullable
    public String sOrderId = "";

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly, so the clone and the original share one tId object;
            // changing it through one is visible through the other.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lTopSid, "lTopSid");
        jd.display(this.lSubSid, "lSubSid");
        jd.display(this.lPid, "lPid");
        jd.display(this.sBankerName, "sBankerName");
        jd.display(this.iBetAmount, "iBetAmount");
        jd.display(this.iBetOdds, "iBetOdds");
        jd.display(this.iGameUnitId, "iGameUnitId");
        jd.display(this.iBetType, "iBetType");
        jd.display(this.sTokencakey, "sTokencakey");
        jd.display(this.sOrderId, "sOrderId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || BetReq.class != o.getClass()) {
            return false;
        }
        BetReq other = (BetReq) o;
        // All eleven fields take part, and the exact-class check means subclasses never compare
        // equal.
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lTopSid, other.lTopSid) && JceUtil.equals(this.lSubSid, other.lSubSid) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.sBankerName, other.sBankerName) && JceUtil.equals(this.iBetAmount, other.iBetAmount) && JceUtil.equals(this.iBetOdds, other.iBetOdds) && JceUtil.equals(this.iGameUnitId, other.iGameUnitId) && JceUtil.equals(this.iBetType, other.iBetType) && JceUtil.equals(this.sTokencakey, other.sTokencakey) && JceUtil.equals(this.sOrderId, other.sOrderId)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starting from 1, each field hash is folded in as h = 31*h + fieldHash in declaration
        // order. Equal values sitting in different fields therefore still give different hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lTopSid), JceUtil.hashCode(this.lSubSid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.sBankerName), JceUtil.hashCode(this.iBetAmount), JceUtil.hashCode(this.iBetOdds), JceUtil.hashCode(this.iGameUnitId), JceUtil.hashCode(this.iBetType), JceUtil.hashCode(this.sTokencakey), JceUtil.hashCode(this.sOrderId)});
    }

    /**
     * This is a static template shared by all instances, created lazily on the first readFrom and
     * passed to the stream so it knows which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric read passes in the field's current value as the fallback for a missing tag.
        // For an instance created by CREATOR, that value is 0.
        this.lTopSid = _is.read(this.lTopSid, 1, false);
        this.lSubSid = _is.read(this.lSubSid, 2, false);
        this.lPid = _is.read(this.lPid, 3, false);
        // String reads take no fallback argument, unlike the numeric reads around them.
        this.sBankerName = _is.readString(4, false);
        this.iBetAmount = _is.read(this.iBetAmount, 5, false);
        this.iBetOdds = _is.read(this.iBetOdds, 6, false);
        this.iGameUnitId = _is.read(this.iGameUnitId, 7, false);
        this.iBetType = _is.read(this.iBetType, 8, false);
        this.sTokencakey = _is.readString(9, false);
        this.sOrderId = _is.readString(10, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // tId is written only when non-null, so the encoded form can lack tag 0 altogether.
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        // Numeric fields are always written, so a bet amount of 0 still shows up as tag 5.
        _os.write(this.lTopSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lPid, 3);
        if (this.sBankerName != null) {
            _os.write(this.sBankerName, 4);
        }
        _os.write(this.iBetAmount, 5);
        _os.write(this.iBetOdds, 6);
        _os.write(this.iGameUnitId, 7);
        _os.write(this.iBetType, 8);
        // Null strings are dropped here, as at tag 4, leaving tags 9 and 10 absent.
        if (this.sTokencakey != null) {
            _os.write(this.sTokencakey, 9);
        }
        if (this.sOrderId != null) {
            _os.write(this.sOrderId, 10);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole encoded struct becomes one byte array in the parcel; flags is not consulted.
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<BetReq> CREATOR = new Parcelable.Creator<BetReq>() {
        @Override
        public BetReq createFromParcel(Parcel parcel) {
            byte[] buff = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buff);
            BetReq result = new BetReq();
            // Decoding goes through the same readFrom used for network bytes, so parcel and wire
            // forms are identical.
            result.readFrom(jis);
            return result;
        }

        @Override
        public BetReq[] newArray(int size) {
            return new BetReq[size];
        }
    };

    public BetReq() {
    }

    /**
     * Values are stored as given, with no range or null checks. Null strings are tolerated and
     * later skipped by writeTo.
     */
    public BetReq(UserId tId2, long lTopSid2, long lSubSid2, long lPid2, String sBankerName2, int iBetAmount2, int iBetOdds2, int iGameUnitId2, int iBetType2, String sTokencakey2, String sOrderId2) {
        this.tId = tId2;
        this.lTopSid = lTopSid2;
        this.lSubSid = lSubSid2;
        this.lPid = lPid2;
        this.sBankerName = sBankerName2;
        this.iBetAmount = iBetAmount2;
        this.iBetOdds = iBetOdds2;
        this.iGameUnitId = iGameUnitId2;
        this.iBetType = iBetType2;
        this.sTokencakey = sTokencakey2;
        this.sOrderId = sOrderId2;
    }

    public String className() {
        return "HUYA.BetReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BetReq";
    }
}
