/*
 * Holds a request made of a user id at tag 0, a long at tag 1 and two ints at tags 2 and 3, and
 * encodes them in JCE. writeTo writes those tags in order and readFrom reads them back. The
 * Parcelable methods carry the same encoded bytes, so a change to the tag layout must be made in
 * both writeTo and readFrom. The only cached template is the UserId used when reading tag 0.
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

import java.util.Arrays;

public class ACCreateOrderPanelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Empty UserId that is created on the first readFrom and shared by all instances. It tells the
     * stream which struct type to decode at tag 0.
     */
    public static UserId cache_tId;
    public long lMTUid = 0;
    public int iNum = 0;
    public int iSkillId = 0;
    @Nullable
    public UserId tId = null;

    public ACCreateOrderPanelReq() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACCreateOrderPanelReq(UserId tId, long lMTUid, int iNum, int iSkillId) {
        this.tId = tId;
        this.lMTUid = lMTUid;
        this.iNum = iNum;
        this.iSkillId = iSkillId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Only tId can be null and is skipped then. The long and both ints are written on every
        // call, including when they are 0.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lMTUid, 1);
        jceOutputStream.write(this.iNum, 2);
        jceOutputStream.write(this.iSkillId, 3);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lMTUid, "lMTUid");
        jceDisplayer.display(this.iNum, "iNum");
        jceDisplayer.display(this.iSkillId, "iSkillId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs exactly this class, so even a class with identical fields never compares
        // equal to this one.
        if (obj == null || ACCreateOrderPanelReq.class != obj.getClass()) {
            return false;
        }
        ACCreateOrderPanelReq req = (ACCreateOrderPanelReq) obj;
        // All four fields must match through JceUtil.equals; the first mismatch ends the check.
        if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lMTUid, req.lMTUid) && JceUtil.equals(this.iNum, req.iNum) && JceUtil.equals(this.iSkillId, req.iSkillId)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The four field hashes are combined as 31 times the running value plus the next hash,
        // starting from 1. Field order in the array matters: swapping iNum and iSkillId values
        // changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMTUid), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iSkillId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read is optional at tag 0, so a missing user id does not make the read fail.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // Each primitive read is given the current value as its fallback, so a fresh instance
        // keeps 0 for any of tags 1 to 3 missing from the input.
        this.lMTUid = jceInputStream.read(this.lMTUid, 1, false);
        this.iNum = jceInputStream.read(this.iNum, 2, false);
        this.iSkillId = jceInputStream.read(this.iSkillId, 3, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel receives the length-prefixed JCE bytes, which createFromParcel reads with
        // createByteArray and decodes through readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACCreateOrderPanelReq> CREATOR = new Parcelable.Creator<ACCreateOrderPanelReq>() {

        @Override // android.os.Parcelable.Creator
        public ACCreateOrderPanelReq[] newArray(int size) {
            return new ACCreateOrderPanelReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public ACCreateOrderPanelReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCreateOrderPanelReq req = new ACCreateOrderPanelReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public String fullClassName() {
        // Package-qualified name; className returns the same name without the com.duowan prefix.
        return "com.duowan.HUYA.ACCreateOrderPanelReq";
    }

    public String className() {
        return "HUYA.ACCreateOrderPanelReq";
    }
}
