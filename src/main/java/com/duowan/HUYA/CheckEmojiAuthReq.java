/*
 * Holds an emoji-authorization check request, a UserId plus three numeric fields, and encodes it
 * as JCE tags 0 to 3 in field order. Only the UserId can be absent on the wire: writeTo skips it
 * when null, while the long and int fields are always written. Parceling goes through the same
 * encoding, and equals, hashCode and display cover all four fields.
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

public class CheckEmojiAuthReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<CheckEmojiAuthReq> CREATOR = new Creator<CheckEmojiAuthReq>() {
        public CheckEmojiAuthReq createFromParcel(Parcel p) {
            JceInputStream _is = new JceInputStream();
            _is.warp(p.createByteArray());
            CheckEmojiAuthReq _cls = new CheckEmojiAuthReq();
            _cls.readFrom(_is);
            return _cls;
        }

        public CheckEmojiAuthReq[] newArray(int size) {
            return new CheckEmojiAuthReq[size];
        }
    };

    /**
     * A single decoding template shared by every instance. It is created on the first readFrom and
     * passed to the stream to give it the struct type at tag 0.
     */
    public static UserId cache_tId = null;
    
    /**
     * Defaults to null, so a request built with the no-argument constructor encodes without tag 0.
     */
    public UserId tId = null;

    public long lPid = 0;

    public int iFromType = 0;

    public long lPackageId = 0;

    public CheckEmojiAuthReq () {

    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = (CheckEmojiAuthReq) super.clone();
        } catch (CloneNotSupportedException ex) {
        }

        return o;
    }

    public void writeToParcel(Parcel p, int describeContents) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);

        p.writeByteArray(_os.toByteArray());
    }

    public java.lang.String className() {
        return "HUYA.CheckEmojiAuthReq";
    }

    public java.lang.String fullClassName() {
        return "com.duowan.HUYA.CheckEmojiAuthReq";
    }

    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (null == o)
            return false;

        if (CheckEmojiAuthReq.class != o.getClass())
            return false;

        CheckEmojiAuthReq other = (CheckEmojiAuthReq) o;

        boolean bRet = true;
        bRet = bRet && JceUtil.equals(tId, other.tId);
        bRet = bRet && JceUtil.equals(lPid, other.lPid);
        bRet = bRet && JceUtil.equals(iFromType, other.iFromType);
        bRet = bRet && JceUtil.equals(lPackageId, other.lPackageId);

        return bRet;
    }

    /**
     * Each field, the longs included, goes through JceUtil.hashCode to fill one int slot, and
     * Arrays.hashCode then combines the slots.
     */
    public int hashCode() {
        int[] ret = new int[] {
            JceUtil.hashCode(tId), 
            JceUtil.hashCode(lPid), 
            JceUtil.hashCode(iFromType), 
            JceUtil.hashCode(lPackageId)
        };

        return Arrays.hashCode(ret);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _dp = new JceDisplayer(sb, level);
        _dp.display(tId, "tId");
        _dp.display(lPid, "lPid");
        _dp.display(iFromType, "iFromType");
        _dp.display(lPackageId, "lPackageId");
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);

        // lPid and lPackageId are read with their current values passed in, which are 0 on a fresh
        // object.
        this.lPid = _is.read(lPid, 1, false);

        this.iFromType = _is.read(iFromType, 2, false);

        this.lPackageId = _is.read(lPackageId, 3, false);
    }

    /**
     * Fields are written in ascending tag order, the same order in which readFrom reads them.
     */
    public void writeTo(JceOutputStream _os) {
        UserId tmptId = this.tId;
        if (tmptId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);

        _os.write(this.iFromType, 2);

        _os.write(this.lPackageId, 3);
    }

    public CheckEmojiAuthReq(UserId tId, long lPid, int iFromType, long lPackageId) {
        this.tId = tId;
        this.lPid = lPid;
        this.iFromType = iFromType;
        this.lPackageId = lPackageId;
    }

}
