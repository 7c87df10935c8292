/*
 * Request body that pairs a user identity under tag 0 with a numeric uid under tag 1 in the tagged
 * JCE format. writeToParcel turns the writeTo output into one byte array, and CREATOR feeds that
 * array back through readFrom. Both methods must keep the same tag numbers. equals and hashCode
 * compare both fields.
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

public class GetACSkillLicenceListReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public long lUid = 0L;

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, and null is returned.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public GetACSkillLicenceListReq() {
    }

    public GetACSkillLicenceListReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACSkillLicenceListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACSkillLicenceListReq";
    }

    /**
     * A null tId produces no tag 0 in the output, while lUid is always written, even when it is 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACSkillLicenceListReq.class != obj.getClass()) {
            return false;
        }
        GetACSkillLicenceListReq getACSkillLicenceListReq = (GetACSkillLicenceListReq) obj;
        // Equal only when both the identity and the uid match through JceUtil.equals.
        if (JceUtil.equals(this.tId, getACSkillLicenceListReq.tId) && JceUtil.equals(this.lUid, getACSkillLicenceListReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Shared by all instances and created on the first readFrom call. It serves only as the type
     * template for decoding tag 0.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag marks tag 0 optional, so its absence does not abort decoding.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Passing the current lUid as the default leaves it unchanged when tag 1 is missing.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public static final Creator<GetACSkillLicenceListReq> CREATOR = new Creator<GetACSkillLicenceListReq>() {
        @Override
        public GetACSkillLicenceListReq createFromParcel(Parcel is) {
            // The parcel must carry the byte array from writeToParcel; it is decoded into a fresh
            // instance.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACSkillLicenceListReq rsp = new GetACSkillLicenceListReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetACSkillLicenceListReq[] newArray(int size) {
            return new GetACSkillLicenceListReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}
