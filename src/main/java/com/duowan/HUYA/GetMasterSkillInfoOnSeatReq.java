/*
 * Carries a user identity and a long uid as a request struct encoded with JCE tagged fields.
 * writeTo and readFrom share tag 0 for tId and tag 1 for lUid, and both Parcel paths go through
 * them. writeToParcel encodes the struct into a byte array, and ParcelCreator wraps those bytes in
 * a JceInputStream and decodes them into a fresh instance. The static cache_tId is a UserId
 * template, made on the first readFrom and then shared by every instance.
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

public class GetMasterSkillInfoOnSeatReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template passed to the stream so it knows which struct type to decode for tag 0. It is built
     * lazily on the first readFrom and reused by all instances afterwards.
     */
    public static UserId cache_tId;
    public static final Parcelable.Creator<GetMasterSkillInfoOnSeatReq> CREATOR = new ParcelCreator();
    public UserId tId = null;
    public long lUid = 0L;

    public GetMasterSkillInfoOnSeatReq() {
        setTId(this.tId);
        setLUid(this.lUid);
    }

    public GetMasterSkillInfoOnSeatReq(UserId tId, long lUid) {
        setTId(tId);
        setLUid(lUid);
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share the same UserId
     * object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetMasterSkillInfoOnSeatReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    /**
     * Requires the exact same class, so a subclass instance never equals this one. Both fields are
     * compared in the same order that hashCode hashes them.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetMasterSkillInfoOnSeatReq.class != obj.getClass()) {
            return false;
        }
        GetMasterSkillInfoOnSeatReq getMasterSkillInfoOnSeatReq = (GetMasterSkillInfoOnSeatReq) obj;
        return JceUtil.equals(this.tId, getMasterSkillInfoOnSeatReq.tId) && JceUtil.equals(this.lUid, getMasterSkillInfoOnSeatReq.lUid);
    }

    public long getLUid() {
        return this.lUid;
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    /**
     * The tags must match writeTo: tag 0 for tId, tag 1 for lUid. Neither tag is required. For
     * lUid, the current value is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    /**
     * A null tId is left out entirely, while lUid is always written. For example, tId null and
     * lUid 42 encodes only tag 1 holding 42.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds only the JCE byte array, so createFromParcel must decode it with the same
     * tags that writeTo used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    static class ParcelCreator implements Creator<GetMasterSkillInfoOnSeatReq> {
        ParcelCreator() {
        }

        public GetMasterSkillInfoOnSeatReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetMasterSkillInfoOnSeatReq getMasterSkillInfoOnSeatReq = new GetMasterSkillInfoOnSeatReq();
            getMasterSkillInfoOnSeatReq.readFrom(jceInputStream);
            return getMasterSkillInfoOnSeatReq;
        }

        public GetMasterSkillInfoOnSeatReq[] newArray(int size) {
            return new GetMasterSkillInfoOnSeatReq[size];
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMasterSkillInfoOnSeatReq";
    }
}
