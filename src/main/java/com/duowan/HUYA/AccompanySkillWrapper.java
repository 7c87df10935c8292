/*
 * Pairs an AccompanySkillProfile with an AccompanySkillFilterWrapper as JCE tags 0 and 1, and
 * passes the pair through Android Parcels as one JCE byte array. readFrom decodes each nested
 * struct using a lazily created static template instance. writeTo omits whichever reference is
 * null. equals, hashCode and display use both fields.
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

public class AccompanySkillWrapper extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AccompanySkillWrapper> CREATOR = new Parcelable.Creator<AccompanySkillWrapper>() {
        public AccompanySkillWrapper createFromParcel(Parcel p) {
            byte[] b = p.createByteArray();
            JceInputStream bis = new JceInputStream();
            bis.warp(b);
            AccompanySkillWrapper t = new AccompanySkillWrapper();
            t.readFrom(bis);
            return t;
        }

        public AccompanySkillWrapper[] newArray(int s) {
            return new AccompanySkillWrapper[s];
        }
    };
    /**
     * Static templates shared by all instances; read uses them to know which struct type to decode
     * for tags 0 and 1.
     */
    public static AccompanySkillFilterWrapper cache_tFilter;
    public static AccompanySkillProfile cache_tProfile;
    @Nullable
    public AccompanySkillFilterWrapper tFilter;
    @Nullable
    public AccompanySkillProfile tProfile;

    /**
     * Both parts start null, so a default wrapper writes no tags at all.
     */
    public AccompanySkillWrapper() {
        this.tProfile = null;
        this.tFilter = null;
    }

    public AccompanySkillWrapper(AccompanySkillProfile tProfile, AccompanySkillFilterWrapper tFilter) {
        this.tProfile = tProfile;
        this.tFilter = tFilter;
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
        _ds.display(this.tProfile, "tProfile");
        _ds.display(this.tFilter, "tFilter");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (AccompanySkillWrapper.class != o.getClass()) {
            return false;
        }
        AccompanySkillWrapper t = (AccompanySkillWrapper) o;
        if (JceUtil.equals(this.tProfile, t.tProfile) && JceUtil.equals(this.tFilter, t.tFilter)) {
            return true;
        }
        return false;
    }

    public String className() {
        return "HUYA.AccompanySkillWrapper";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanySkillWrapper";
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.tProfile)), Integer.valueOf(JceUtil.hashCode(this.tFilter))});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanySkillProfile();
        }
        this.tProfile = (AccompanySkillProfile) _is.read((JceStruct) cache_tProfile, 0, false);
        if (cache_tFilter == null) {
            cache_tFilter = new AccompanySkillFilterWrapper();
        }
        this.tFilter = (AccompanySkillFilterWrapper) _is.read((JceStruct) cache_tFilter, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (this.tProfile != null) {
            _os.write((JceStruct) this.tProfile, 0);
        }
        if (this.tFilter != null) {
            _os.write((JceStruct) this.tFilter, 1);
        }
    }

    @Override
    public void writeToParcel(Parcel p, int f) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        p.writeByteArray(bos.toByteArray());
    }
}
