/*
 * Holds a request made of a UserId and a long id under JCE tags 0 and 1, and routes the
 * assignments in both constructors and in readFrom through setTId and setLPid. writeToParcel
 * stores the writeTo bytes in a Parcel, and CREATOR rebuilds a fresh instance by passing those
 * bytes to readFrom.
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

public class QueryMatchPassReq extends JceStruct implements Cloneable, Parcelable{
    public UserId tId = null;
    public long lPid = 0L;

    /**
     * Reassigns the defaults through the setters: tId stays null and lPid is set to its own
     * initial 0.
     */
    public QueryMatchPassReq() {
        this.setTId((UserId)null);
        this.setLPid(this.lPid);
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
    }

    public String className() {
        return "HUYA.QueryMatchPassReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QueryMatchPassReq";
    }

    public QueryMatchPassReq(UserId tId, long lPid) {
        this.setTId(tId);
        this.setLPid(lPid);
    }

    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        } else if(null == obj) {
            return false;
        } else if(QueryMatchPassReq.class != obj.getClass()) {
            return false;
        } else {
            QueryMatchPassReq that = (QueryMatchPassReq)obj;
            return !JceUtil.equals(this.tId, that.tId)?false:(!JceUtil.equals(this.lPid, that.lPid)?false:true);
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    /**
     * cache_tId is built on the first call and shared by all instances as the type template for
     * tag 0; lPid falls back to its current value when tag 1 is absent.
     */
    public void readFrom(JceInputStream _is) {
        if(cache_tId == null) {
            cache_tId = new UserId();
        }

        this.setTId(_is.read(cache_tId, 0, false));
        this.setLPid(_is.read(this.lPid, 1, false));
    }

    public void writeTo(JceOutputStream _os) {
        // A null tId omits tag 0 from the output, while lPid is always written.
        if(this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.lPid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jce = new JceOutputStream();
        this.writeTo(jce);
        dest.writeByteArray(jce.toByteArray());
    }

    public UserId getTId() {
        return this.tId;
    }

    /**
     * Plain assignment with no null check; readFrom and both constructors depend on it, so any
     * check added here also applies during decoding.
     */
    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public static UserId cache_tId;
    public static final Creator<QueryMatchPassReq> CREATOR = new Creator() {
        public QueryMatchPassReq createFromParcel(Parcel source) {
            JceInputStream jis = new JceInputStream();
            jis.warp(source.createByteArray());
            QueryMatchPassReq jceStruct = new QueryMatchPassReq();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public QueryMatchPassReq[] newArray(int size) {
            return new QueryMatchPassReq[size];
        }
    };
}
