/*
 * Describes a skill profile made of an id, six text fields, a list of tag strings and an
 * edit-option int, serialised with JCE tags 0 to 8. It is carried through an Android Parcel as one
 * JCE byte array. readFrom relies on the static cache_vRemarkTags list as an element template when
 * decoding tag 7. writeTo skips any null reference field, so that tag is absent from the output.
 * CREATOR and writeToParcel pair up through readFrom and writeTo, and equals, hashCode and display
 * cover the same nine fields.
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

public class AccompanySkillProfile extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AccompanySkillProfile> CREATOR = new Parcelable.Creator<AccompanySkillProfile>() {
        public AccompanySkillProfile createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(b);
            AccompanySkillProfile t = new AccompanySkillProfile();
            t.readFrom(bis);
            return t;
        }

        public AccompanySkillProfile[] newArray(int s) {
            return new AccompanySkillProfile[s];
        }
    };
    /**
     * Shared by every instance and created lazily on the first readFrom. Its single empty string
     * tells the stream that tag 7 holds a list of strings.
     */
    public static ArrayList<String> cache_vRemarkTags;
    @Nullable
    public String sDesc;
    @Nullable
    public String sGameZone;
    @Nullable
    public String sIcon;
    @Nullable
    public String sLevel;
    @Nullable
    public String sName;
    @Nullable
    public String sUnit;
    
    public int iEditOption;
    public int iId;
    @Nullable
    public ArrayList<String> vRemarkTags;

    /**
     * Strings default to empty and the tag list to null, so a freshly built profile writes tags 0
     * to 6 and 8 but not tag 7 until a list is assigned.
     */
    public AccompanySkillProfile() {
        this.iId = 0;
        this.sName = "";
        this.sIcon = "";
        this.sDesc = "";
        this.sLevel = "";
        this.sUnit = "";
        this.sGameZone = "";
        this.vRemarkTags = null;
        this.iEditOption = 0;
    }

    /**
     * Stores the given references as they are, so later changes to the passed list are visible
     * through this object.
     */
    public AccompanySkillProfile(int iId, String sName, String sIcon, String sDesc, String sLevel, String sUnit, String sGameZone, ArrayList<String> vRemarkTags, int iEditOption) {
        this.iId = iId;
        this.sName = sName;
        this.sIcon = sIcon;
        this.sDesc = sDesc;
        this.sLevel = sLevel;
        this.sUnit = sUnit;
        this.sGameZone = sGameZone;
        this.vRemarkTags = vRemarkTags;
        this.iEditOption = iEditOption;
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
        _ds.display(this.iId, "iId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sDesc, "sDesc");
        _ds.display(this.sLevel, "sLevel");
        _ds.display(this.sUnit, "sUnit");
        _ds.display(this.sGameZone, "sGameZone");
        _ds.display(this.vRemarkTags, "vRemarkTags");
        _ds.display(this.iEditOption, "iEditOption");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AccompanySkillProfile.class != o.getClass()) {
            return false;
        }
        AccompanySkillProfile t = (AccompanySkillProfile) o;
        // Requires exactly this class, then compares all nine fields through JceUtil.equals.
        // hashCode draws on the same nine fields in the same order, keeping it consistent with
        // this check.
        if (JceUtil.equals(this.iId, t.iId) && JceUtil.equals(this.sName, t.sName) && JceUtil.equals(this.sIcon, t.sIcon) && JceUtil.equals(this.sDesc, t.sDesc) && JceUtil.equals(this.sLevel, t.sLevel) && JceUtil.equals(this.sUnit, t.sUnit) && JceUtil.equals(this.sGameZone, t.sGameZone) && JceUtil.equals(this.vRemarkTags, t.vRemarkTags) && JceUtil.equals(this.iEditOption, t.iEditOption)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.AccompanySkillProfile";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillProfile";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iId)), Integer.valueOf(JceUtil.hashCode(this.sName)), Integer.valueOf(JceUtil.hashCode(this.sIcon)), Integer.valueOf(JceUtil.hashCode(this.sDesc)), Integer.valueOf(JceUtil.hashCode(this.sLevel)), Integer.valueOf(JceUtil.hashCode(this.sUnit)), Integer.valueOf(JceUtil.hashCode(this.sGameZone)), Integer.valueOf(JceUtil.hashCode(this.vRemarkTags)), Integer.valueOf(JceUtil.hashCode(this.iEditOption))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iId = _is.read(this.iId, 0, false);
        this.sName = _is.readString(1, false);
        this.sIcon = _is.readString(2, false);
        this.sDesc = _is.readString(3, false);
        this.sLevel = _is.readString(4, false);
        this.sUnit = _is.readString(5, false);
        this.sGameZone = _is.readString(6, false);
        // The shared template must exist before tag 7 is read, because read needs a sample element
        // to know the list's element type.
        if (cache_vRemarkTags == null) {
            cache_vRemarkTags = new ArrayList<>();
            cache_vRemarkTags.add("");
        }
        this.vRemarkTags = _is.read(cache_vRemarkTags, 7, false);
        this.iEditOption = _is.read(this.iEditOption, 8, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iId, 0);
        if (this.sName != null) {
            _os.write(this.sName, 1);
        }
        if (this.sIcon != null) {
            _os.write(this.sIcon, 2);
        }
        if (this.sDesc != null) {
            _os.write(this.sDesc, 3);
        }
        if (this.sLevel != null) {
            _os.write(this.sLevel, 4);
        }
        if (this.sUnit != null) {
            _os.write(this.sUnit, 5);
        }
        if (this.sGameZone != null) {
            _os.write(this.sGameZone, 6);
        }
        if (this.vRemarkTags != null) {
            _os.write(this.vRemarkTags, 7);
        }
        _os.write(this.iEditOption, 8);
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.toByteArray());
    }
}
