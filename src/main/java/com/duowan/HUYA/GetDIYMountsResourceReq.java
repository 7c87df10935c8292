/*
 * Holds a request made of a UserId and a long, and moves it through JCE tags 0 and 1 and, as a
 * byte array, through an Android Parcel. writeTo and readFrom must keep the same tag for each
 * field, and CREATOR decodes only what writeToParcel wrote.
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

public class GetDIYMountsResourceReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances and created on first use; readFrom hands this blank UserId to the
     * stream as the type to decode tag 0 into.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lPid = 0;

    /**
     * tId starts null, so a default request written as it is carries only tag 1, with lPid 0.
     */
    public GetDIYMountsResourceReq() {
        setTId(null);
        setLPid(lPid);
    }

    public GetDIYMountsResourceReq(UserId tId, long lPid) {
        setTId(tId);
        setLPid(lPid);
    }

    public static final Creator<GetDIYMountsResourceReq> CREATOR = new Creator<GetDIYMountsResourceReq>() {
        @Override
        public GetDIYMountsResourceReq createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetDIYMountsResourceReq result = new GetDIYMountsResourceReq();
            result.readFrom(jis);
            return result;
        }

        @Override
        public GetDIYMountsResourceReq[] newArray(int size) {
            return new GetDIYMountsResourceReq[size];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.GetDIYMountsResourceReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYMountsResourceReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Exact class match; subclasses never compare equal.
        if (GetDIYMountsResourceReq.class != o.getClass())
            return false;
        GetDIYMountsResourceReq t = (GetDIYMountsResourceReq) o;
        return (JceUtil.equals(this.tId, t.tId) &&
                JceUtil.equals(this.lPid, t.lPid));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(_is.read(cache_tId, 0, false));
        // The current lPid (0 on a fresh instance) is passed as the fallback when tag 1 is
        // missing.
        this.setLPid(_is.read(this.lPid, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is skipped, so only lPid is sure to be on the wire.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lPid, 1);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes with writeTo and stores the result as a single byte array, the form CREATOR
        // expects.
        JceOutputStream sos = new JceOutputStream();
        writeTo(sos);
        byte[] byteArray = sos.toByteArray();
        dest.writeByteArray(byteArray);
    }
}
