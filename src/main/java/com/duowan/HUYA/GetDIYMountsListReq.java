/*
 * Request made of a user id and an lPid value, encoded as JCE tags 0 and 1. Both constructors and
 * readFrom set the fields through setters. Parcelling goes through the same JCE bytes:
 * writeToParcel encodes with writeTo, and CREATOR decodes with readFrom.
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

public class GetDIYMountsListReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetDIYMountsListReq> CREATOR = new Parcelable.Creator<GetDIYMountsListReq>() {
        @Override
        public GetDIYMountsListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetDIYMountsListReq getDIYMountsListReq = new GetDIYMountsListReq();
            getDIYMountsListReq.readFrom(jceInputStream);
            return getDIYMountsListReq;
        }

        @Override
        public GetDIYMountsListReq[] newArray(int size) {
            return new GetDIYMountsListReq[size];
        }
    };
    /**
     * Lazily created prototype shared across all instances, used only to tell the stream which
     * struct type tag 0 holds.
     */
    public static UserId cache_tId;
    public long lPid;
    public UserId tId;

    public GetDIYMountsListReq() {
        this.tId = null;
        this.lPid = 0L;
        setTId(this.tId);
        setLPid(this.lPid);
    }

    /**
     * Fields are reset to defaults before the arguments go through the setters. A null userId is
     * accepted and simply leaves tag 0 out of writeTo.
     */
    public GetDIYMountsListReq(UserId userId, long lPid) {
        this.tId = null;
        this.lPid = 0L;
        setTId(userId);
        setLPid(lPid);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetDIYMountsListReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && GetDIYMountsListReq.class == obj.getClass()) {
            GetDIYMountsListReq getDIYMountsListReq = (GetDIYMountsListReq) obj;
            return JceUtil.equals(this.tId, getDIYMountsListReq.tId) && JceUtil.equals(this.lPid, getDIYMountsListReq.lPid);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDIYMountsListReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // The two-element form of Arrays.hashCode computes (31+h0)*31+h1. For example, hashes {1,
        // 2} give 32*31+2 = 994.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are read as optional. lPid is given its current value as the default for when
        // tag 1 is missing.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null, only tag 1 is emitted, because lPid is a primitive and is always
        // written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
