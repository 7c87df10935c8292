/*
 * Holds the reply to an emoji-authorization check: a return code, an expiry time, a price, a
 * button text and a renewal flag, at JCE tags 0 to 4. writeTo always writes every numeric field
 * but writes the string only when it is non-null, and readFrom reads all five with the required
 * flag off. The parcel methods reuse this encoding as one byte array, and equals and hashCode
 * cover the same five fields in tag order.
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

public class CheckEmojiAuthRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CheckEmojiAuthRsp> CREATOR = new Creator<CheckEmojiAuthRsp>() {
        public CheckEmojiAuthRsp createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            _is.warp(p.createByteArray());
            CheckEmojiAuthRsp _cls = new CheckEmojiAuthRsp();
            _cls.readFrom(_is);
            return _cls;
        }

        public CheckEmojiAuthRsp[] newArray(int size) {
            return new CheckEmojiAuthRsp[size];
        }
    };

    /**
     * All numeric fields start at 0, and readFrom passes these current values into each numeric
     * read call.
     */
    public int iRetCode = 0;

    public long lExpireTime = 0;

    public int iPrice = 0;
    
    public String sRechargeBtonText = "";

    public int iAutoRenewal = 0;

    public CheckEmojiAuthRsp () {

    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = (CheckEmojiAuthRsp) super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    /**
     * Wraps the full JCE encoding in one parcel byte array, which CREATOR unwraps and decodes with
     * readFrom.
     */
    public void writeToParcel(Parcel p, int describeContents) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        p.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "HUYA.CheckEmojiAuthRsp";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.CheckEmojiAuthRsp";
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        // Exact class check: equals returns false for a subclass instance even when every field
        // matches.
        if (CheckEmojiAuthRsp.class != o.getClass())
            return false;

        CheckEmojiAuthRsp other = (CheckEmojiAuthRsp) o;

        boolean bRet = true;
        bRet = bRet && JceUtil.equals(iRetCode, other.iRetCode);
        bRet = bRet && JceUtil.equals(lExpireTime, other.lExpireTime);
        bRet = bRet && JceUtil.equals(iPrice, other.iPrice);
        bRet = bRet && JceUtil.equals(sRechargeBtonText, other.sRechargeBtonText);
        bRet = bRet && JceUtil.equals(iAutoRenewal, other.iAutoRenewal);

        return bRet;
    }

    /**
     * Arrays.hashCode folds the five per-field hashes, multiplying each earlier entry by a higher
     * power of 31, so field position affects the result.
     */
    public int hashCode() {
        int[] ret = new int[] {
            JceUtil.hashCode(iRetCode), 
            JceUtil.hashCode(lExpireTime), 
            JceUtil.hashCode(iPrice), 
            JceUtil.hashCode(sRechargeBtonText), 
            JceUtil.hashCode(iAutoRenewal)
        };

        return Arrays.hashCode(ret);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _dp = new JceDisplayer(sb, level);
        _dp.display(iRetCode, "iRetCode");
        _dp.display(lExpireTime, "lExpireTime");
        _dp.display(iPrice, "iPrice");
        _dp.display(sRechargeBtonText, "sRechargeBtonText");
        _dp.display(iAutoRenewal, "iAutoRenewal");
    }

    public void readFrom(JceInputStream _is) {
        this.iRetCode = _is.read(iRetCode, 0, false);

        this.lExpireTime = _is.read(lExpireTime, 1, false);

        this.iPrice = _is.read(iPrice, 2, false);

        // The string is read at tag 3, between the numeric tags, matching where writeTo places it.
        this.sRechargeBtonText = _is.readString(3, false);

        this.iAutoRenewal = _is.read(iAutoRenewal, 4, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRetCode, 0);

        _os.write(this.lExpireTime, 1);

        _os.write(this.iPrice, 2);

        // A null button text is left out, so the encoded reply then carries only tags 0, 1, 2 and
        // 4.
        String tmpsRechargeBtonText = this.sRechargeBtonText;
        if (tmpsRechargeBtonText != null) {
            _os.write(this.sRechargeBtonText, 3);
        }

        _os.write(this.iAutoRenewal, 4);
    }

    /**
     * Fills all five fields directly. The string may be null, which writeTo then leaves out.
     */
    public CheckEmojiAuthRsp(int iRetCode, long lExpireTime, int iPrice, String sRechargeBtonText, int iAutoRenewal) {
        this.iRetCode = iRetCode;
        this.lExpireTime = lExpireTime;
        this.iPrice = iPrice;
        this.sRechargeBtonText = sRechargeBtonText;
        this.iAutoRenewal = iAutoRenewal;
    }

}
