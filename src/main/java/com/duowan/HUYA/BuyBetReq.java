/*
 * Holds a nested UserId, three 64-bit ids, three ints and three strings, and moves them through
 * JCE tagged bytes and Android parcels. writeTo emits tags 0 to 9 in order and readFrom reads the
 * same tags back. The UserId at tag 0 is decoded with a static template object that is created
 * once and shared across instances. writeToParcel and CREATOR wrap the JCE encoding as one byte
 * array, and equals, hashCode and display cover all ten fields.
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

public class BuyBetReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<BuyBetReq> CREATOR = new Creator<BuyBetReq>() {
        // Decodes the byte array written by writeToParcel through readFrom on a fresh instance, so
        // the parcel format is exactly the JCE layout.
        public BuyBetReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            BuyBetReq result = new BuyBetReq();
            result.readFrom(jis);
            return result;
        }

        public BuyBetReq[] newArray(int size) {
            return new BuyBetReq[size];
        }
    };
    /**
     * Static and shared by every instance, this field is created lazily on the first readFrom and
     * then handed to the stream as the template for tag 0 on every later read.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId;
    public long lTopSid;
    public long lSubSid;
    public long lPid;
    public int iUnitId;
    public int iBetOdds;
    @Nullable
    public String sUserName;
    public int iExchangeAmount;
    @Nullable
    public String sTokencakey;
    @Nullable
    public String sOrderId;

    public BuyBetReq() {
        this.tId = null;
        this.lTopSid = 0;
        this.lSubSid = 0;
        this.lPid = 0;
        this.iUnitId = 0;
        this.iBetOdds = 0;
        this.sUserName = "";
        this.iExchangeAmount = 0;
        this.sTokencakey = "";
        this.sOrderId = "";
    }

    /**
     * Each field is first reset to its default and then overwritten by the arguments, so null for
     * tId or any string is kept as passed.
     */
    public BuyBetReq(UserId tId, long lTopSid, long lSubSid, long lPid, int iUnitId, int iBetOdds, String sUserName, int iExchangeAmount, String sTokencakey, String sOrderId) {
        this.tId = null;
        this.lTopSid = 0;
        this.lSubSid = 0;
        this.lPid = 0;
        this.iUnitId = 0;
        this.iBetOdds = 0;
        this.sUserName = "";
        this.iExchangeAmount = 0;
        this.sTokencakey = "";
        this.sOrderId = "";
        this.tId = tId;
        this.lTopSid = lTopSid;
        this.lSubSid = lSubSid;
        this.lPid = lPid;
        this.iUnitId = iUnitId;
        this.iBetOdds = iBetOdds;
        this.sUserName = sUserName;
        this.iExchangeAmount = iExchangeAmount;
        this.sTokencakey = sTokencakey;
        this.sOrderId = sOrderId;
    }

    /**
     * The flag is unused, and the parcel carries the full JCE encoding, including the nested
     * UserId.
     */
    public void writeToParcel(Parcel out, int flag) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        out.writeByteArray(jos.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Every tag is optional, and primitives fall back to their current values when absent.
     */
    public void readFrom(JceInputStream _os) {
        // The template is built only once, so later reads reuse the same static object instead of
        // allocating one per call.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) _os.read(cache_tId, 0, false);
        this.lTopSid = _os.read(this.lTopSid, 1, false);
        this.lSubSid = _os.read(this.lSubSid, 2, false);
        this.lPid = _os.read(this.lPid, 3, false);
        this.iUnitId = _os.read(this.iUnitId, 4, false);
        this.iBetOdds = _os.read(this.iBetOdds, 5, false);
        this.sUserName = _os.readString(6, false);
        this.iExchangeAmount = _os.read(this.iExchangeAmount, 7, false);
        this.sTokencakey = _os.readString(8, false);
        this.sOrderId = _os.readString(9, false);
    }

    /**
     * Null references for tags 0, 6, 8 and 9 are skipped rather than written, while the six
     * numeric fields are always emitted.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lTopSid, 1);
        _os.write(this.lSubSid, 2);
        _os.write(this.lPid, 3);
        _os.write(this.iUnitId, 4);
        _os.write(this.iBetOdds, 5);
        if (this.sUserName != null) {
            _os.write(this.sUserName, 6);
        }
        _os.write(this.iExchangeAmount, 7);
        if (this.sTokencakey != null) {
            _os.write(this.sTokencakey, 8);
        }
        if (this.sOrderId != null) {
            _os.write(this.sOrderId, 9);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lTopSid, "lTopSid");
        _ds.display(this.lSubSid, "lSubSid");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.iUnitId, "iUnitId");
        _ds.display(this.iBetOdds, "iBetOdds");
        _ds.display(this.sUserName, "sUserName");
        _ds.display(this.iExchangeAmount, "iExchangeAmount");
        _ds.display(this.sTokencakey, "sTokencakey");
        _ds.display(this.sOrderId, "sOrderId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }
        // Exact class matching means subclasses never compare equal.
        if (BuyBetReq.class != other.getClass()) {
            return false;
        }
        BuyBetReq _o = (BuyBetReq) other;
        // All ten fields must match, and the UserId at tag 0 is compared through JceUtil.equals
        // along with the others.
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.lTopSid, _o.lTopSid) && JceUtil.equals(this.lSubSid, _o.lSubSid) && JceUtil.equals(this.lPid, _o.lPid) && JceUtil.equals(this.iUnitId, _o.iUnitId) && JceUtil.equals(this.iBetOdds, _o.iBetOdds) && JceUtil.equals(this.sUserName, _o.sUserName) && JceUtil.equals(this.iExchangeAmount, _o.iExchangeAmount) && JceUtil.equals(this.sTokencakey, _o.sTokencakey) && JceUtil.equals(this.sOrderId, _o.sOrderId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Ten per-field hashes combine through Arrays.hashCode, starting from 1 and multiplying by
        // 31 before adding each one, in tag order.
        int[] _o = new int[10];
        _o[0] = JceUtil.hashCode(this.tId);
        _o[1] = JceUtil.hashCode(this.lTopSid);
        _o[2] = JceUtil.hashCode(this.lSubSid);
        _o[3] = JceUtil.hashCode(this.lPid);
        _o[4] = JceUtil.hashCode(this.iUnitId);
        _o[5] = JceUtil.hashCode(this.iBetOdds);
        _o[6] = JceUtil.hashCode(this.sUserName);
        _o[7] = JceUtil.hashCode(this.iExchangeAmount);
        _o[8] = JceUtil.hashCode(this.sTokencakey);
        _o[9] = JceUtil.hashCode(this.sOrderId);
        return Arrays.hashCode(_o);
    }

    /**
     * Shallow copy through super.clone, so the clone shares the same UserId object and strings
     * with the original, and null is returned if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.BuyBetReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BuyBetReq";
    }
}
