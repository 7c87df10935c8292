/*
 * Represents a request holding a UserId, a long lMTUid and an int iSkillId under JCE tags 0, 1 and
 * 2. Encoding, decoding, equality, hashing and display all cover these three fields in the same
 * order. Parceling stores the JCE encoding as one byte array and reads it back through readFrom. A
 * static UserId template is created on the first decode and shared across instances.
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

public class ACGetSkillPageEvaluateReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Restores an instance from the JCE bytes kept in the parcel by running readFrom on a new
     * object.
     */
    public static final Parcelable.Creator<ACGetSkillPageEvaluateReq> CREATOR = new Parcelable.Creator<ACGetSkillPageEvaluateReq>() {
        public ACGetSkillPageEvaluateReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetSkillPageEvaluateReq req = new ACGetSkillPageEvaluateReq();
            req.readFrom(jceInputStream);
            return req;
        }

        public ACGetSkillPageEvaluateReq[] newArray(int size) {
            return new ACGetSkillPageEvaluateReq[size];
        }
    };
    /**
     * Created on the first readFrom and shared by all instances; it serves only as the template
     * type for reading tag 0.
     */
    public static UserId cache_tId;
    public int iSkillId = 0;
    public long lMTUid = 0;
    public UserId tId = null;

    public ACGetSkillPageEvaluateReq() {
    }

    public ACGetSkillPageEvaluateReq(UserId tId, long lMTUid, int iSkillId) {
        this.tId = tId;
        this.lMTUid = lMTUid;
        this.iSkillId = iSkillId;
    }

    /**
     * The clone shares the tId object with the original because the copy is shallow.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lMTUid, "lMTUid");
        jceDisplayer.display(this.iSkillId, "iSkillId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACGetSkillPageEvaluateReq.class != obj.getClass()) {
            return false;
        }
        ACGetSkillPageEvaluateReq req = (ACGetSkillPageEvaluateReq) obj;
        // Equality needs all three fields to match. JceUtil.equals compares the UserId, and it
        // also compares the two numbers.
        return JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lMTUid, req.lMTUid) && JceUtil.equals(this.iSkillId, req.iSkillId);
    }

    public int hashCode() {
        // hashCode uses the same three fields as equals, in the same order, so equal requests hash
        // alike.
        int[] hashes = {JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMTUid), JceUtil.hashCode(this.iSkillId)};
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is read as optional tag 0. lMTUid and iSkillId keep their current values if tags 1
        // or 2 are absent.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.lMTUid = jceInputStream.read(this.lMTUid, 1, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId omits tag 0. The numeric tags are written whatever their value.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lMTUid, 1);
        jceOutputStream.write(this.iSkillId, 2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes with writeTo and stores the bytes in the parcel; createFromParcel reverses this
     * step.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] bytes = jceOutputStream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public String className() {
        return "HUYA.ACGetSkillPageEvaluateReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetSkillPageEvaluateReq";
    }
}
