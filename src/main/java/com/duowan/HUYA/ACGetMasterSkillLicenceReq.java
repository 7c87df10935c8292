/*
 * Holds a request made of a UserId, a long uid and an int skill id, and converts it to and from
 * the JCE tagged binary encoding. writeTo and readFrom give each field a fixed tag: tId is 0, lUid
 * is 1 and iSkillId is 2. The Parcelable methods reuse that same encoding and carry it inside a
 * Parcel as one byte array. equals, hashCode and display walk the same three fields in tag order.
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

public class ACGetMasterSkillLicenceReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template object shared by every instance of this class. readFrom creates it on first use and
     * passes it to the stream so the stream knows which struct type to decode for tag 0.
     */
    public static UserId cache_tId;
    public int iSkillId = 0;
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;
    public static final Parcelable.Creator<ACGetMasterSkillLicenceReq> CREATOR = new Parcelable.Creator<ACGetMasterSkillLicenceReq>() {
        @Override
        public ACGetMasterSkillLicenceReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMasterSkillLicenceReq req = new ACGetMasterSkillLicenceReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public ACGetMasterSkillLicenceReq[] newArray(int size) {
            return new ACGetMasterSkillLicenceReq[size];
        }
    };

    public String className() {
        return "HUYA.ACGetMasterSkillLicenceReq";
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
        jceDisplayer.display(this.iSkillId, "iSkillId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ACGetMasterSkillLicenceReq.class == obj.getClass()) {
            ACGetMasterSkillLicenceReq other = (ACGetMasterSkillLicenceReq) obj;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.iSkillId, other.iSkillId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in tag order with multiplier 31. With field hashes 1, 2 and 3 the
        // result is ((1+31)*31+2)*31+3 = 30817.
        return ((((JceUtil.hashCode(this.tId) + 31) * 31) + JceUtil.hashCode(this.lUid)) * 31) + JceUtil.hashCode(this.iSkillId);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // All three tags are read as optional. The primitive reads pass the current field value in
        // as the fallback.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lUid = jceInputStream.read(this.lUid, 1, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is left out of the output instead of being written, while lUid and iSkillId
        // are always written.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iSkillId, 2);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMasterSkillLicenceReq";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMasterSkillLicenceReq() {
    }

    public ACGetMasterSkillLicenceReq(UserId tId, long lUid, int iSkillId) {
        this.tId = tId;
        this.lUid = lUid;
        this.iSkillId = iSkillId;
    }
}
