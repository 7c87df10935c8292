/*
 * Holds a request made of a UserId struct and a long id, and converts it to and from the JCE
 * tagged binary format under tags 0 and 1. writeTo and readFrom must agree on those tags, and the
 * Parcelable members carry the same encoded bytes through a Parcel.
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

public class GetPlayerViewListReq extends JceStruct implements Cloneable, Parcelable {

    public GetPlayerViewListReq() {
    }

    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tUserId is omitted when null, while lPid is always written, 0 included.
        if(null != this.tUserId) {
            jceOutputStream.write(this.tUserId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The stream decodes a nested struct from a prototype instance, so one UserId is built on
        // first use and kept in the static cache for every later read by any instance.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The current lPid is passed as the fallback, so a missing tag 1 leaves the field
        // unchanged.
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch(CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lPid, "lPid");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(null == o) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if(GetPlayerViewListReq.class != o.getClass()) {
            return false;
        }
        GetPlayerViewListReq other = (GetPlayerViewListReq)o;
        return JceUtil.equals(this.tUserId, other.tUserId) && JceUtil.equals(this.lPid, other.lPid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    public static UserId cache_tUserId;

    public int describeContents() {
        return 0;
    }

    /**
     * Reuses writeTo so the parcel holds the same bytes as the wire form; CREATOR reads them back
     * through readFrom.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "HUYA.GetPlayerViewListReq";
    }

    public GetPlayerViewListReq(UserId tUserId, long lPid) {
        this.tUserId = tUserId;
        this.lPid = lPid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPlayerViewListReq";
    }

    public static final Creator<GetPlayerViewListReq> CREATOR = new Creator<GetPlayerViewListReq>() {
        public GetPlayerViewListReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            GetPlayerViewListReq ret = new GetPlayerViewListReq();
            ret.readFrom(jis);
            return ret;
        }
        
        public GetPlayerViewListReq[] newArray(int n) {
            return new GetPlayerViewListReq[n];
        }
        };
}
