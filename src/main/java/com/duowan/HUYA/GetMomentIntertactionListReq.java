/*
 * Carries a UserId, the int iListType and the long lSeed as a JCE struct that can be encoded to
 * bytes, decoded back, and passed between Android components as a Parcelable. writeTo and readFrom
 * use the same tags: 0 for tId, 1 for iListType and 2 for lSeed. writeToParcel runs writeTo into a
 * byte array, and CREATOR runs readFrom over that array, so both transports share one encoding.
 * Every instance decodes tId through the same static cache_tId template.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class GetMomentIntertactionListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public int iListType = 0;
    public long lSeed = 0;

    /**
     * Each setter receives the field's own initializer value, so a new instance holds tId null,
     * iListType 0 and lSeed 0.
     */
    public GetMomentIntertactionListReq() {
        setTId(tId);
        setIListType(iListType);
        setLSeed(lSeed);
    }

    /**
     * If the superclass rejects cloning, the exception is swallowed and null is returned instead
     * of a copy.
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
        _os.display(tId, "tId");
        _os.display(iListType, "iListType");
        _os.display(lSeed, "lSeed");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires the exact class, so a subclass instance never equals this one even when its
        // fields match.
        if (GetMomentIntertactionListReq.class != o.getClass()) {
            return false;
        }
        GetMomentIntertactionListReq t = (GetMomentIntertactionListReq)o;
        return (JceUtil.equals(tId, t.tId)) && (JceUtil.equals(iListType, t.iListType)) && (JceUtil.equals(lSeed, t.lSeed));
    }

    public int getIListType() {
        return iListType;
    }

    public long getLSeed() {
        return lSeed;
    }

    public UserId getTId() {
        return tId;
    }

    /**
     * Folds the same three fields that equals compares, starting from 1 and multiplying by 31 at
     * each step, so equal objects give equal hashes.
     */
    public int hashCode() {
        int result = 1;
        result = result * 31 + JceUtil.hashCode(tId);
        result = result * 31 + JceUtil.hashCode(iListType);
        result = result * 31 + JceUtil.hashCode(lSeed);
        return result;
    }

    public void readFrom(JceInputStream _is) {
        // Built once into a static field shared by every instance, then handed to the reader as
        // the template for tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Each read passes false for required, so a tag missing from the input is not an error;
        // for the numeric fields, the current value passed in is kept.
        setTId(_is.read(cache_tId, 0, false));
        setIListType(_is.read(iListType, 1, false));
        setLSeed(_is.read(lSeed, 2, false));
    }

    public void setIListType(int iListType) {
        this.iListType = iListType;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the encoding, and the optional read of tag 0 accepts its
        // absence.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(iListType, 1);
        _os.write(lSeed, 2);
    }

    public GetMomentIntertactionListReq(UserId tId, int iListType, long lSeed) {
        setTId(tId);
        setIListType(iListType);
        setLSeed(lSeed);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte[] buf = jos.toByteArray();
        parcel.writeByteArray(buf);
    }

    public static final Parcelable.Creator<GetMomentIntertactionListReq> CREATOR = new Parcelable.Creator<GetMomentIntertactionListReq>() {
        public GetMomentIntertactionListReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetMomentIntertactionListReq result = new GetMomentIntertactionListReq();
            result.readFrom(jis);
            return result;
        }

        public GetMomentIntertactionListReq[] newArray(int size) {
            return new GetMomentIntertactionListReq[size];
        }
    };

    public static UserId cache_tId;

    public String className() {
        return "HUYA.GetMomentIntertactionListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMomentIntertactionListReq";
    }
}
