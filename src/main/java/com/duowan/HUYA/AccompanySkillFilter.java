/*
 * Carries a skill id, an optional skill profile and an optional list of filter menus as a JCE
 * struct. Every field is set through its setter, both in the constructors and in readFrom, so
 * setter behaviour also governs decoding. writeTo encodes tags 0 to 2 and readFrom decodes the
 * same tags; writeToParcel and CREATOR move that byte encoding through an Android Parcel.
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

public class AccompanySkillFilter extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype used to tell the stream which struct type tag 1 holds; static, so shared by all
     * instances, and created on the first readFrom.
     */
    public static AccompanySkillProfile cache_tProfile;
    /**
     * Element template for tag 2: the single AccompanySkillFilterMenu in it tells the stream what
     * type each list element is. Shared by all instances.
     */
    public static ArrayList<AccompanySkillFilterMenu> cache_vMenu;
    /**
     * Decodes the byte array written by writeToParcel through readFrom.
     */
    public static final Creator<AccompanySkillFilter> CREATOR = new Creator<AccompanySkillFilter>() {
        @Override // android.os.Parcelable.Creator
        public AccompanySkillFilter createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            AccompanySkillFilter accompanySkillFilter = new AccompanySkillFilter();
            accompanySkillFilter.readFrom(jceInputStream);
            return accompanySkillFilter;
        }

        @Override // android.os.Parcelable.Creator
        public AccompanySkillFilter[] newArray(int size) {
            return new AccompanySkillFilter[size];
        }
    };
    public int iSkillId = 0;

    public AccompanySkillProfile tProfile = null;

    public ArrayList<AccompanySkillFilterMenu> vMenu = null;

    /**
     * Shallow copy: the clone shares the same tProfile object and vMenu list with the original.
     */
    @Override
    public Object clone() {
        try {
            return (AccompanySkillFilter) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Passes each field's own default, 0 and two nulls, back through its setter, so the field
     * values stay as declared.
     */
    public AccompanySkillFilter() {
        setISkillId(this.iSkillId);
        setTProfile(this.tProfile);
        setVMenu(this.vMenu);
    }

    /**
     * Stores the profile and list references as given; no copy is made.
     */
    public AccompanySkillFilter(int iSkillId, AccompanySkillProfile accompanySkillProfile, ArrayList<AccompanySkillFilterMenu> vMenu) {
        setISkillId(iSkillId);
        setTProfile(accompanySkillProfile);
        setVMenu(vMenu);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iSkillId, "iSkillId");
        jceDisplayer.display(this.tProfile, "tProfile");
        jceDisplayer.display(this.vMenu, "vMenu");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AccompanySkillFilter.class != obj.getClass()) {
            return false;
        }
        AccompanySkillFilter accompanySkillFilter = (AccompanySkillFilter) obj;
        return JceUtil.equals(this.iSkillId, accompanySkillFilter.iSkillId) && JceUtil.equals(this.tProfile, accompanySkillFilter.tProfile) && JceUtil.equals(this.vMenu, accompanySkillFilter.vMenu);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines hashes of the same three fields equals compares, keeping equal filters at equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iSkillId), JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.vMenu)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Reads are optional, so a missing tag 0 yields the current iSkillId, which the setter
        // then writes back unchanged.
        setISkillId(jceInputStream.read(this.iSkillId, 0, false));
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanySkillProfile();
        }
        setTProfile((AccompanySkillProfile) jceInputStream.read((JceStruct) cache_tProfile, 1, false));
        // The cache list is filled with one element only on its first creation, so later reads
        // reuse it as the element-type template.
        if (cache_vMenu == null) {
            cache_vMenu = new ArrayList<>();
            cache_vMenu.add(new AccompanySkillFilterMenu());
        }
        setVMenu((ArrayList) jceInputStream.read(cache_vMenu, 2, false));
    }

    public void setISkillId(int iSkillId) {
        this.iSkillId = iSkillId;
    }

    public void setTProfile(AccompanySkillProfile accompanySkillProfile) {
        this.tProfile = accompanySkillProfile;
    }

    public void setVMenu(ArrayList<AccompanySkillFilterMenu> vMenu) {
        this.vMenu = vMenu;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tProfile or vMenu is skipped, leaving tag 1 or 2 absent; an empty non-null list
        // is still written under tag 2.
        jceOutputStream.write(this.iSkillId, 0);
        AccompanySkillProfile accompanySkillProfile = this.tProfile;
        if (accompanySkillProfile != null) {
            jceOutputStream.write((JceStruct) accompanySkillProfile, 1);
        }
        ArrayList<AccompanySkillFilterMenu> vMenu = this.vMenu;
        if (vMenu != null) {
            jceOutputStream.write(vMenu, 2);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one array, which createFromParcel reads
        // back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int getISkillId() {
        return this.iSkillId;
    }

    public AccompanySkillProfile getTProfile() {
        return this.tProfile;
    }

    public ArrayList<AccompanySkillFilterMenu> getVMenu() {
        return this.vMenu;
    }

    /**
     * Fixed type names that never depend on field values.
     */
    public String className() {
        return "HUYA.AccompanySkillFilter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillFilter";
    }
}
