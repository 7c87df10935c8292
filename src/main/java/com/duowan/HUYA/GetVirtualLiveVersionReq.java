/*
 * Sends a UserId struct at JCE tag 0 and a long at tag 1, and treats the UserId as optional.
 * writeTo omits tag 0 when tId is null. readFrom decodes tag 0 against a static prototype, which
 * is created on the first decode and then shared by every instance of the class. The Parcel path
 * carries the same JCE bytes, so decoding through CREATOR also runs readFrom and uses that
 * prototype.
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

public class GetVirtualLiveVersionReq extends JceStruct implements Cloneable, Parcelable {
    // Prototype instance used when reading tId from a stream
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetVirtualLiveVersionReq> CREATOR = new Parcelable.Creator<GetVirtualLiveVersionReq>() {
        @Override
        public GetVirtualLiveVersionReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetVirtualLiveVersionReq getVirtualLiveVersionReq = new GetVirtualLiveVersionReq();
            getVirtualLiveVersionReq.readFrom(jceInputStream);
            return getVirtualLiveVersionReq;
        }

        @Override
        public GetVirtualLiveVersionReq[] newArray(int size) {
            return new GetVirtualLiveVersionReq[size];
        }
    };
    /**
     * tId starts as null, so a default instance encodes only tag 1.
     */
    public UserId tId = null;
    public long lPid = 0;

    /**
     * Routes the initializers through the setters, leaving tId null and lPid 0.
     */
    public GetVirtualLiveVersionReq() {
        setTId(this.tId);
        setLPid(this.lPid);
    }

    public GetVirtualLiveVersionReq(UserId userId, long lPid) {
        setTId(userId);
        setLPid(lPid);
    }

    public String className() {
        return "HUYA.GetVirtualLiveVersionReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVirtualLiveVersionReq";
    }

    public long getLPid() {
        return this.lPid;
    }

    public UserId getTId() {
        return this.tId;
    }

    @Override
    public int hashCode() {
        // With field hashes t and p, the result is (31 + t) * 31 + p. The tId part is whatever
        // JceUtil.hashCode gives for a UserId or null.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lPid)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype is created only once and never reset, so every later decode of any
        // instance passes the same object to read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The default handed to read is the shared prototype, not this instance's current tId.
        // lPid, by contrast, falls back on its own current value.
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
        // When tId is null, nothing is written for tag 0, and a decoder then treats that tag as
        // absent.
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

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check makes subclass instances unequal to this type.
        if (obj == null || GetVirtualLiveVersionReq.class != obj.getClass()) {
            return false;
        }
        GetVirtualLiveVersionReq getVirtualLiveVersionReq = (GetVirtualLiveVersionReq) obj;
        // tId is compared through JceUtil.equals, so the outcome for two UserId values rests on
        // that helper and on UserId's own equality.
        return JceUtil.equals(this.tId, getVirtualLiveVersionReq.tId) && JceUtil.equals(this.lPid, getVirtualLiveVersionReq.lPid);
    }

    @Override
    public Object clone() {
        Object obj;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            obj = null;
        }
        return obj;
    }
}
