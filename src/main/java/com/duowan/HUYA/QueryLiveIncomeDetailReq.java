/*
 * Holds a query for live income details: a UserId, two long identifiers and three int values,
 * encoded as JCE tags 0 to 5 in declaration order. writeTo and readFrom must keep the same tag for
 * each field, because writeToParcel stores the writeTo bytes and CREATOR rebuilds an instance by
 * feeding those bytes to readFrom. Decoding tId uses the static cache_tId prototype, which all
 * instances share and which is created on the first readFrom call.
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

public class QueryLiveIncomeDetailReq extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public UserId tId = null;
    public long lPid = 0L;
    public long lLiveId = 0L;
    public int iLiveDura = 0;
    public int iStart = 0;
    public int iCount = 0;

    public QueryLiveIncomeDetailReq() {
    }

    /**
     * Returns null instead of throwing when super.clone raises CloneNotSupportedException, so
     * callers must check the result.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tId, "tId");
        jd.display(this.lPid, "lPid");
        jd.display(this.lLiveId, "lLiveId");
        jd.display(this.iLiveDura, "iLiveDura");
        jd.display(this.iStart, "iStart");
        jd.display(this.iCount, "iCount");
    }

    public String className() {
        return "HUYA.QueryLiveIncomeDetailReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryLiveIncomeDetailReq";
    }

    public QueryLiveIncomeDetailReq(UserId tId, long lPid, long lLiveId, int iLiveDura, int iStart, int iCount) {
        this.tId = tId;
        this.lPid = lPid;
        this.lLiveId = lLiveId;
        this.iLiveDura = iLiveDura;
        this.iStart = iStart;
        this.iCount = iCount;
    }

    /**
     * Compares all six fields through JceUtil.equals after an exact class check; hashCode below
     * combines the same six fields, so adding a field means updating both methods.
     */
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(QueryLiveIncomeDetailReq.class != obj.getClass()) {
            return false;
        } else {
            QueryLiveIncomeDetailReq that = (QueryLiveIncomeDetailReq)obj;
            return !JceUtil.equals(this.tId, that.tId)?false:(!JceUtil.equals(this.lPid, that.lPid)?false:(!JceUtil.equals(this.lLiveId, that.lLiveId)?false:(!JceUtil.equals(this.iLiveDura, that.iLiveDura)?false:(!JceUtil.equals(this.iStart, that.iStart)?false:(!JceUtil.equals(this.iCount, that.iCount)?false:true)))));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iLiveDura), JceUtil.hashCode(this.iStart), JceUtil.hashCode(this.iCount)});
    }

    public void readFrom(JceInputStream _is) {
        // Built lazily on the first decode and shared by all instances as the template the stream
        // uses to read the UserId at tag 0.
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = _is.read(cache_tId, 0, false);
        // Each numeric read passes the field's current value as the fallback, so on a fresh
        // instance any missing tag from 1 to 5 decodes as 0.
        this.lPid = _is.read(this.lPid, 1, false);
        this.lLiveId = _is.read(this.lLiveId, 2, false);
        this.iLiveDura = _is.read(this.iLiveDura, 3, false);
        this.iStart = _is.read(this.iStart, 4, false);
        this.iCount = _is.read(this.iCount, 5, false);
    }

    public void writeTo(JceOutputStream _os) {
        // tId is written only when non-null; every numeric field is always written, even when it
        // is 0.
        if(this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
        _os.write(this.lLiveId, 2);
        _os.write(this.iLiveDura, 3);
        _os.write(this.iStart, 4);
        _os.write(this.iCount, 5);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the parcel carries one byte array holding the whole JCE encoding produced
     * by writeTo.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public static UserId cache_tId;

    public static final Creator<QueryLiveIncomeDetailReq> CREATOR = new Creator() {
        public QueryLiveIncomeDetailReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            QueryLiveIncomeDetailReq jceStruct = new QueryLiveIncomeDetailReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryLiveIncomeDetailReq[] newArray(int size) {
            return new QueryLiveIncomeDetailReq[size];
        }
    };
}
