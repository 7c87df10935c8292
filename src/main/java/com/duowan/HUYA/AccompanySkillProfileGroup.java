/*
 * Groups a list of AccompanySkillProfile entries under a name, a group type and a category id,
 * encoded with JCE tags 0 to 3. The group travels through Android Parcels as one JCE byte array.
 * Decoding tag 0 uses the static cache_vSkillProfile list, whose one default profile tells the
 * stream what each element is. Each element is then handled by AccompanySkillProfile's own
 * readFrom and writeTo. CREATOR feeds readFrom and writeToParcel draws from writeTo, so both must
 * keep the same tags.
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

public class AccompanySkillProfileGroup extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AccompanySkillProfileGroup> CREATOR = new Parcelable.Creator<AccompanySkillProfileGroup>() {
        public AccompanySkillProfileGroup createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(b);
            AccompanySkillProfileGroup t = new AccompanySkillProfileGroup();
            t.readFrom(bis);
            return t;
        }

        public AccompanySkillProfileGroup[] newArray(int s) {
            return new AccompanySkillProfileGroup[s];
        }
    };
    /**
     * Static template shared by all groups and built once in readFrom. Its one default
     * AccompanySkillProfile lets the stream decode tag 0 as a list of profiles.
     */
    public static ArrayList<AccompanySkillProfile> cache_vSkillProfile;
    @Nullable
    public String sGroupName;
    
    public int iCategoryId;
    public int iGroupType;
    @Nullable
    public ArrayList<AccompanySkillProfile> vSkillProfile;

    /**
     * The profile list starts null, so a default group writes only tags 1, 2 and 3.
     */
    public AccompanySkillProfileGroup() {
        this.vSkillProfile = null;
        this.sGroupName = "";
        this.iGroupType = 0;
        this.iCategoryId = 0;
    }

    public AccompanySkillProfileGroup(ArrayList<AccompanySkillProfile> vSkillProfile, String sGroupName, int iGroupType, int iCategoryId) {
        this.vSkillProfile = vSkillProfile;
        this.sGroupName = sGroupName;
        this.iGroupType = iGroupType;
        this.iCategoryId = iCategoryId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vSkillProfile, "vSkillProfile");
        _ds.display(this.sGroupName, "sGroupName");
        _ds.display(this.iGroupType, "iGroupType");
        _ds.display(this.iCategoryId, "iCategoryId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AccompanySkillProfileGroup.class != o.getClass()) {
            return false;
        }
        AccompanySkillProfileGroup t = (AccompanySkillProfileGroup) o;
        // The lists are compared with JceUtil.equals, so the profile lists must hold equal
        // AccompanySkillProfile elements in the same order for two groups to match.
        if (JceUtil.equals(this.vSkillProfile, t.vSkillProfile) && JceUtil.equals(this.sGroupName, t.sGroupName) && JceUtil.equals(this.iGroupType, t.iGroupType) && JceUtil.equals(this.iCategoryId, t.iCategoryId)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.AccompanySkillProfileGroup";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillProfileGroup";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.vSkillProfile)), Integer.valueOf(JceUtil.hashCode(this.sGroupName)), Integer.valueOf(JceUtil.hashCode(this.iGroupType)), Integer.valueOf(JceUtil.hashCode(this.iCategoryId))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vSkillProfile == null) {
            cache_vSkillProfile = new ArrayList<>();
            cache_vSkillProfile.add(new AccompanySkillProfile());
        }
        this.vSkillProfile = _is.read(cache_vSkillProfile, 0, false);
        this.sGroupName = _is.readString(1, false);
        this.iGroupType = _is.read(this.iGroupType, 2, false);
        this.iCategoryId = _is.read(this.iCategoryId, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.vSkillProfile != null) {
            _os.write(this.vSkillProfile, 0);
        }
        if (this.sGroupName != null) {
            _os.write(this.sGroupName, 1);
        }
        _os.write(this.iGroupType, 2);
        _os.write(this.iCategoryId, 3);
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.toByteArray());
    }
}
