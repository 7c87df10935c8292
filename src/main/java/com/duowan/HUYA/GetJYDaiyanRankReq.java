/*
 * Request struct that pairs a UserId struct under JCE tag 0 with a long lPid under tag 1. readFrom
 * decodes through the setters, using a static UserId created on first use as the type template.
 * writeTo emits the same tags and skips tag 0 when tUserId is null. Parcel support sends both
 * directions through these JCE methods as one byte array.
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

public class GetJYDaiyanRankReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tUserId = null;
    /**
     * Type template for decoding tag 0, shared by every instance and created on first use in
     * readFrom.
     */
    public static UserId cache_tUserId;
    public long lPid = 0;

    public GetJYDaiyanRankReq() {
        // Re-assigns the initial null and 0 through the setters, so the field values stay the
        // same.
        setTUserId(this.tUserId);
        setLPid(this.lPid);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one UserId object, so a change made
            // through either affects both.
            return (GetJYDaiyanRankReq) super.clone();
        } catch (CloneNotSupportedException e) { return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object p) {
        if (this == p) {
            return true;
        }
        if (null == p) {
            return false;
        }
        if (GetJYDaiyanRankReq.class != p.getClass()) {
            return false;
        }
        GetJYDaiyanRankReq r = (GetJYDaiyanRankReq) p;
        return JceUtil.equals(this.tUserId, r.tUserId) && JceUtil.equals(this.lPid, r.lPid);
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        // The current value of lPid is the fallback if tag 1 is missing, so a fresh instance keeps
        // 0.
        setLPid(_is.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        UserId userId = this.tUserId;
        // A null tUserId is left out, so tag 0 is absent on the wire. lPid is always written.
        if (userId != null) {
            _os.write(userId, 0);
        }
        _os.write(this.lPid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<GetJYDaiyanRankReq> CREATOR = new Parcelable.Creator<GetJYDaiyanRankReq>() {
        @Override
        public GetJYDaiyanRankReq createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            GetJYDaiyanRankReq o = new GetJYDaiyanRankReq();
            o.readFrom(is);
            return o;
        }

        @Override
        public GetJYDaiyanRankReq[] newArray(int size) {
            return new GetJYDaiyanRankReq[size];
        }
    };

    /**
     * Stores the given UserId reference as it is. No copy is made, so later changes to that object
     * show through this request.
     */
    public GetJYDaiyanRankReq(UserId tUserId, long lPid) {
        setTUserId(tUserId);
        setLPid(lPid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetJYDaiyanRankReq";
    }

    public String className() {
        return "HUYA.GetJYDaiyanRankReq";
    }
}
