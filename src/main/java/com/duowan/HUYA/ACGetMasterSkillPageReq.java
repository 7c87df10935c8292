/*
 * Holds a request made of a UserId and a long uid and converts it to and from the JCE tagged
 * encoding, with tId at tag 0 and lUid at tag 1. The Parcelable methods carry that same encoding
 * as one byte array. equals, hashCode and display use the two fields in tag order.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ACGetMasterSkillPageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template created by the first readFrom and then shared by every instance. It is used only to
     * tell the stream which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lUid = 0;
    public static final Parcelable.Creator<ACGetMasterSkillPageReq> CREATOR = new Parcelable.Creator<ACGetMasterSkillPageReq>() {
        @Override
        public ACGetMasterSkillPageReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMasterSkillPageReq req = new ACGetMasterSkillPageReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public ACGetMasterSkillPageReq[] newArray(int size) {
            return new ACGetMasterSkillPageReq[size];
        }
    };

    public String className() {
        return "HUYA.ACGetMasterSkillPageReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetMasterSkillPageReq.class == obj.getClass()) {
            ACGetMasterSkillPageReq other = (ACGetMasterSkillPageReq) obj;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // With field hashes 1 and 2 this gives (1+31)*31+2 = 994.
        return ((JceUtil.hashCode(this.tId) + 31) * 31) + JceUtil.hashCode(this.lUid);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Both tags are optional. For lUid, the current value is passed in as the fallback when
        // tag 1 is missing.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is not written at all. lUid is always written, as 0 if it was never set.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterSkillPageReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMasterSkillPageReq() {
    }

    public ACGetMasterSkillPageReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }
}
