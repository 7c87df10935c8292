/*
 * Describes one filter group as a JCE struct: an id, a name, a default flag, an optional list of
 * filter options and a state value. writeTo encodes tags 0 to 4 in order and readFrom decodes the
 * same tags, with the option list decoded against a one-element template list. writeToParcel and
 * CREATOR pass that byte encoding through an Android Parcel, and equals, hashCode and display
 * cover all five fields.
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

import java.util.ArrayList;
import java.util.Arrays;

public class AccompanySkillFilterGroup extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list whose single AccompanySkillFilterOption tells the stream the element type of
     * tag 3; static, shared by all instances and built on the first readFrom.
     */
    public static ArrayList<AccompanySkillFilterOption> cache_vOption;
    public int iGroupId = 0;
    @Nullable
    public String sGroupName = "";
    public int iDefault = 0;
    @Nullable
    public ArrayList<AccompanySkillFilterOption> vOption = null;
    public int iState = 0;
    /**
     * Rebuilds a group by decoding the byte array that writeToParcel produced.
     */
    public static final Creator<AccompanySkillFilterGroup> CREATOR = new Creator<AccompanySkillFilterGroup>() {
        @Override // android.os.Parcelable.Creator
        public AccompanySkillFilterGroup createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanySkillFilterGroup accompanySkillFilterGroup = new AccompanySkillFilterGroup();
            accompanySkillFilterGroup.readFrom(jceInputStream);
            return accompanySkillFilterGroup;
        }

        @Override // android.os.Parcelable.Creator
        public AccompanySkillFilterGroup[] newArray(int size) {
            return new AccompanySkillFilterGroup[size];
        }
    };

    /**
     * Shallow copy, so the clone and the original share one vOption list and its options.
     */
    @Override
    public Object clone() {
        try {
            return (AccompanySkillFilterGroup) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public AccompanySkillFilterGroup() {
    }

    /**
     * Keeps the passed list reference directly, so later changes to that list show in this group.
     */
    public AccompanySkillFilterGroup(int iGroupId, String sGroupName, int iDefault, ArrayList<AccompanySkillFilterOption> vOption, int iState) {
        this.iGroupId = iGroupId;
        this.sGroupName = sGroupName;
        this.iDefault = iDefault;
        this.vOption = vOption;
        this.iState = iState;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iGroupId, "iGroupId");
        jceDisplayer.display(this.sGroupName, "sGroupName");
        jceDisplayer.display(this.iDefault, "iDefault");
        jceDisplayer.display(this.vOption, "vOption");
        jceDisplayer.display(this.iState, "iState");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can compare equal.
        if (obj == null || AccompanySkillFilterGroup.class != obj.getClass()) {
            return false;
        }
        AccompanySkillFilterGroup accompanySkillFilterGroup = (AccompanySkillFilterGroup) obj;
        return JceUtil.equals(this.iGroupId, accompanySkillFilterGroup.iGroupId) && JceUtil.equals(this.sGroupName, accompanySkillFilterGroup.sGroupName) && JceUtil.equals(this.iDefault, accompanySkillFilterGroup.iDefault) && JceUtil.equals(this.vOption, accompanySkillFilterGroup.vOption) && JceUtil.equals(this.iState, accompanySkillFilterGroup.iState);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Hashes the same five fields as equals, in the same order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGroupId), JceUtil.hashCode(this.sGroupName), JceUtil.hashCode(this.iDefault), JceUtil.hashCode(this.vOption), JceUtil.hashCode(this.iState)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // All reads are optional; numeric fields fall back to their current values when a tag is
        // missing, so decoding into a fresh instance leaves 0 for absent ints.
        this.iGroupId = jceInputStream.read(this.iGroupId, 0, false);
        // The string read gets no fallback value, so sGroupName is replaced by whatever the stream
        // yields for tag 1.
        this.sGroupName = jceInputStream.readString(1, false);
        this.iDefault = jceInputStream.read(this.iDefault, 2, false);
        if (cache_vOption == null) {
            cache_vOption = new ArrayList<>();
            cache_vOption.add(new AccompanySkillFilterOption());
        }
        // The cache only supplies the element type; vOption receives the list that read returns.
        this.vOption = (ArrayList) jceInputStream.read(cache_vOption, 3, false);
        this.iState = jceInputStream.read(this.iState, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iGroupId, 0);
        // A null name or option list is skipped, so its tag is absent from the bytes, while
        // iGroupId, iDefault and iState are written unconditionally.
        String sGroupName = this.sGroupName;
        if (sGroupName != null) {
            jceOutputStream.write(sGroupName, 1);
        }
        jceOutputStream.write(this.iDefault, 2);
        ArrayList<AccompanySkillFilterOption> vOption = this.vOption;
        if (vOption != null) {
            jceOutputStream.write(vOption, 3);
        }
        jceOutputStream.write(this.iState, 4);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo and stores the result as one byte array for createFromParcel
        // to decode.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Fixed short and full type names, independent of field values.
     */
    public String className() {
        return "HUYA.AccompanySkillFilterGroup";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillFilterGroup";
    }
}
