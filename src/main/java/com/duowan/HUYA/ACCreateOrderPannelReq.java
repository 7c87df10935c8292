/*
 * Holds a request made of a user id at tag 0, a long at tag 1 and two ints at tags 2 and 3,
 * encoded in JCE. writeTo writes those tags in order, readFrom reads them back, and the Parcelable
 * methods pass the encoded bytes through a Parcel. It has the same fields and tags as
 * ACCreateOrderPanelReq, but equals checks for the exact class, so instances of the two classes
 * never compare equal, even though their bytes can match.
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

public class ACCreateOrderPannelReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and reused by every later decode, only to name the struct type
     * expected at tag 0.
     */
    public static UserId cache_tId;
    public long lMTUid = 0;
    public int iNum = 0;
    public int iSkillId = 0;
    @Nullable
    public UserId tId = null;

    public ACCreateOrderPannelReq() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACCreateOrderPannelReq(UserId tId, long lMTUid, int iNum, int iSkillId) {
        this.tId = tId;
        this.lMTUid = lMTUid;
        this.iNum = iNum;
        this.iSkillId = iSkillId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null user id is left out, while tags 1 to 3 are always written, so a default instance
        // still encodes three zero-valued fields.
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
        // Prints every field, including the zero primitives, under its field name at the caller's
        // nesting level.
        jceDisplayer.display(this.iSkillId, "iSkillId");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Because the check compares exact classes, a subclass instance is never equal to an
        // instance of this class.
        if (obj == null || ACCreateOrderPannelReq.class != obj.getClass()) {
            return false;
        }
        ACCreateOrderPannelReq req = (ACCreateOrderPannelReq) obj;
        if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.lMTUid, req.lMTUid) && JceUtil.equals(this.iNum, req.iNum) && JceUtil.equals(this.iSkillId, req.iSkillId)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode starts at 1 and for each field hash h computes 31*result + h. The four
        // hashes used are from the same fields equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lMTUid), JceUtil.hashCode(this.iNum), JceUtil.hashCode(this.iSkillId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The read of tag 0 is optional, so input without a user id does not make the read fail.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The present field value is the fallback for an absent tag, so decoding into a fresh
        // instance leaves 0 for tags 1 to 3 when they are missing.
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
        // Everything written here comes from writeTo, and CREATOR reverses it with readFrom, so
        // the Parcel holds the plain JCE encoding.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACCreateOrderPannelReq> CREATOR = new Parcelable.Creator<ACCreateOrderPannelReq>() {

        @Override // android.os.Parcelable.Creator
        public ACCreateOrderPannelReq[] newArray(int size) {
            return new ACCreateOrderPannelReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public ACCreateOrderPannelReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance starts with default fields, and readFrom overwrites each field
            // whose tag is present in the bytes.
            ACCreateOrderPannelReq req = new ACCreateOrderPannelReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ACCreateOrderPannelReq";
    }

    public String className() {
        // The name without the com.duowan package segments; fullClassName returns the fully
        // qualified one.
        return "HUYA.ACCreateOrderPannelReq";
    }
}
