/*
 * Holds a request made of a UserId and a long pid and converts it to and from JCE bytes. writeTo
 * writes tId under tag 0 when non-null and always writes lPid under tag 1. readFrom reads both
 * tags as optional, using a shared UserId template and the current lPid as the fallback.
 * writeToParcel and CREATOR move the same bytes through a Parcel byte array, and equals and
 * hashCode use both fields.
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

public class GetVirtualLiveDailyRankReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetVirtualLiveDailyRankReq> CREATOR = new Creator<GetVirtualLiveDailyRankReq>() {

        @Override
        public GetVirtualLiveDailyRankReq createFromParcel(Parcel parcel) {
            // Reads back the array from writeToParcel, wrapping it into the stream before readFrom
            // decodes it.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetVirtualLiveDailyRankReq getVirtualLiveDailyRankReq = new GetVirtualLiveDailyRankReq();
            getVirtualLiveDailyRankReq.readFrom(jceInputStream);
            return getVirtualLiveDailyRankReq;
        }

        @Override
        public GetVirtualLiveDailyRankReq[] newArray(int size) {
            return new GetVirtualLiveDailyRankReq[size];
        }
    };
    /**
     * UserId template for readFrom, shared by all instances and built the first time it is needed.
     */
    public static UserId cache_tId;
    public long lPid = 0;
    public UserId tId = null;

    /**
     * The setters get the defaults back, so tId stays null and lPid 0.
     */
    public GetVirtualLiveDailyRankReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetVirtualLiveDailyRankReq(UserId userId, long pid) {
        setTId(userId);
        setLPid(pid);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId is not written; lPid below is written every time.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        // Written even when 0, since a primitive has no null state to skip.
        jceOutputStream.write(this.lPid, 1);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lPid is the default, so a missing tag 1 leaves the field unchanged.
        setLPid(jceInputStream.read(this.lPid, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long pid) {
        this.lPid = pid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Same bytes as the JCE path, packed into the parcel as one array.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        try {
            // Returns null when CloneNotSupportedException is thrown.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires exactly this class, so subclasses are never equal.
        if (obj == null || GetVirtualLiveDailyRankReq.class != obj.getClass()) {
            return false;
        }
        GetVirtualLiveDailyRankReq getVirtualLiveDailyRankReq = (GetVirtualLiveDailyRankReq) obj;
        if (!JceUtil.equals(this.tId, getVirtualLiveDailyRankReq.tId) || !JceUtil.equals(this.lPid, getVirtualLiveDailyRankReq.lPid)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Two zero field hashes give 31*(31*1+0)+0 = 961; the order of tId then lPid matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    public String className() {
        return "HUYA.GetVirtualLiveDailyRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveDailyRankReq";
    }
}
