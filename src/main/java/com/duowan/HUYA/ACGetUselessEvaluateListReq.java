/*
 * Holds a request made of a UserId and three numbers, and converts it to and from JCE tagged bytes
 * using tags 0 to 3. writeTo and readFrom are the two ends of that encoding, and they must give
 * each field the same tag. writeToParcel and CREATOR reuse that pair so that an Android Parcel
 * carries the object as one JCE byte array. equals, hashCode and display all visit the same four
 * fields. The static cache_tId is shared by every instance and serves as the decode template for
 * tId.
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

public class ACGetUselessEvaluateListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample UserId created on the first readFrom and shared by all instances afterwards; it tells
     * the reader which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public UserId tId = null;
    public long lTime = 0;
    public long lMTUid = 0;
    public int iSkillId = 0;

    public ACGetUselessEvaluateListReq() {
    }

    /**
     * Appends the four fields by name, in tag order, to the builder at the given indent level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lTime, "lTime");
        jceDisplayer.display(this.lMTUid, "lMTUid");
        jceDisplayer.display(this.iSkillId, "iSkillId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same class, so a subclass instance never equals this one even when
        // its fields match.
        if (ACGetUselessEvaluateListReq.class != obj.getClass()) {
            return false;
        }
        ACGetUselessEvaluateListReq aCGetUselessEvaluateListReq = (ACGetUselessEvaluateListReq) obj;
        return JceUtil.equals(this.tId, aCGetUselessEvaluateListReq.tId) && JceUtil.equals(this.lTime, aCGetUselessEvaluateListReq.lTime) && JceUtil.equals(this.lMTUid, aCGetUselessEvaluateListReq.lMTUid) && JceUtil.equals(this.iSkillId, aCGetUselessEvaluateListReq.iSkillId);
    }

    public int hashCode() {
        // Built from the same four fields that equals compares, so objects that are equal also get
        // equal hashes.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((JceStruct) this.tId)), Integer.valueOf(JceUtil.hashCode(this.lTime)), Integer.valueOf(JceUtil.hashCode(this.lMTUid)), Integer.valueOf(JceUtil.hashCode(this.iSkillId))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The sample is built only once; every later read reuses it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // Each primitive read is given the current value and its tag, which must stay the same as
        // the tag writeTo uses for that field.
        this.lTime = jceInputStream.read(this.lTime, 1, false);
        this.lMTUid = jceInputStream.read(this.lMTUid, 2, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so tag 0 is missing from the output, while the three primitives
        // are always written. For example, tId null with lTime 5 produces only tags 1, 2 and 3.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        jceOutputStream.write(this.lTime, 1);
        jceOutputStream.write(this.lMTUid, 2);
        jceOutputStream.write(this.iSkillId, 3);
    }

    public ACGetUselessEvaluateListReq(UserId userId, long lTime, long lMTUid, int iSkillId) {
        this.tId = userId;
        this.lTime = lTime;
        this.lMTUid = lMTUid;
        this.iSkillId = iSkillId;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUselessEvaluateListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUselessEvaluateListReq";
    }

    /**
     * flags is ignored; the whole struct is stored as a single byte array produced by writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUselessEvaluateListReq> CREATOR = new Creator<ACGetUselessEvaluateListReq>() {
        public ACGetUselessEvaluateListReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUselessEvaluateListReq aCGetUselessEvaluateListReq = new ACGetUselessEvaluateListReq();
            // The bytes have to be wrapped into the stream before readFrom can decode them.
            jceInputStream.warp(createByteArray);
            aCGetUselessEvaluateListReq.readFrom(jceInputStream);
            return aCGetUselessEvaluateListReq;
        }

        public ACGetUselessEvaluateListReq[] newArray(int size) {
            return new ACGetUselessEvaluateListReq[size];
        }
    };
}
