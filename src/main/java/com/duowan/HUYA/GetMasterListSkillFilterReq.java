/*
 * A request holding a user id structure and a list of integer skill ids, encoded as JCE tags 0 and
 * 1, with a getter and setter for each field. The constructors and readFrom both assign through
 * setTId and setVSkillId. writeTo and readFrom use matching tags, and the Parcelable methods carry
 * the object through an Android Parcel as one JCE byte array. equals, hashCode and display cover
 * both fields.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 获取主播列表时需要的技能的过滤条件
 */
public class GetMasterListSkillFilterReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototypes shared by every instance and built on the first readFrom. They are an empty
     * UserId for tag 0 and a one-element list holding 0, which tells the decoder the list holds
     * Integers.
     */
    public static UserId cache_tId;
    public static ArrayList<Integer> cache_vSkillId;
    public UserId tId = null;
    public ArrayList<Integer> vSkillId = null;

    public GetMasterListSkillFilterReq() {
        // Passes each field's own initial null back through its setter, so a new instance has both
        // fields null.
        setTId(this.tId);
        setVSkillId(this.vSkillId);
    }

    public GetMasterListSkillFilterReq(UserId tId, ArrayList<Integer> vSkillId) {
        setTId(tId);
        setVSkillId(vSkillId);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Returns the superclass copy, or null if CloneNotSupportedException is thrown.
            return (GetMasterListSkillFilterReq) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vSkillId, "vSkillId");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses are never equal.
        if (obj == null || GetMasterListSkillFilterReq.class != obj.getClass()) {
            return false;
        }
        GetMasterListSkillFilterReq getMasterListSkillFilterReq = (GetMasterListSkillFilterReq) obj;
        if (!JceUtil.equals(this.tId, getMasterListSkillFilterReq.tId) || !JceUtil.equals(this.vSkillId, getMasterListSkillFilterReq.vSkillId)) {
            return false;
        }
        return true;
    }

    public UserId getTId() {
        return this.tId;
    }

    public ArrayList<Integer> getVSkillId() {
        return this.vSkillId;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same two fields that equals checks, keeping the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vSkillId)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; the decoded UserId is stored through setTId.
        setTId(jceInputStream.read(cache_tId, 0, false));
        if (cache_vSkillId == null) {
            cache_vSkillId = new ArrayList<>();
            // The single 0 only marks the element type for the decoder.
            cache_vSkillId.add(0);
        }
        setVSkillId((ArrayList) jceInputStream.read(cache_vSkillId, 1, false));
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public void setVSkillId(ArrayList<Integer> skillIds) {
        this.vSkillId = skillIds;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null fields are skipped, so their tags are absent from the output. An empty list is
        // still written.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<Integer> skillIds = this.vSkillId;
        if (skillIds != null) {
            jceOutputStream.write(skillIds, 1);
        }
    }

    public String className() {
        return "HUYA.GetMasterListSkillFilterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMasterListSkillFilterReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // Stores the JCE encoding as one byte array for createFromParcel to read back.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetMasterListSkillFilterReq> CREATOR = new Parcelable.Creator<GetMasterListSkillFilterReq>() {

        @Override // android.os.Parcelable.Creator
        public GetMasterListSkillFilterReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decodes the parcel's byte array into a new instance using readFrom.
            jceInputStream.warp(bytes);
            GetMasterListSkillFilterReq getMasterListSkillFilterReq = new GetMasterListSkillFilterReq();
            getMasterListSkillFilterReq.readFrom(jceInputStream);
            return getMasterListSkillFilterReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetMasterListSkillFilterReq[] newArray(int size) {
            return new GetMasterListSkillFilterReq[size];
        }
    };
}
