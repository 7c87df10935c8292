/*
 * Carries two optional lists, ACFilterGroup items at tag 0 and ACFilterRcmd items at tag 1, and
 * converts them to and from JCE bytes. readFrom and writeTo handle the tags in the same order, and
 * the Parcelable methods pass those bytes through an Android Parcel. Two static template lists,
 * shared by all instances, give the decoder the element types.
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

public class ACEvaluateFilterOption extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads the byte array written by writeToParcel into a fresh object through readFrom.
     */
    public static final Parcelable.Creator<ACEvaluateFilterOption> CREATOR = new Parcelable.Creator<ACEvaluateFilterOption>() {
        @Override
        public ACEvaluateFilterOption createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream j = new JceInputStream();
            j.warp(b);
            ACEvaluateFilterOption o = new ACEvaluateFilterOption();
            o.readFrom(j);
            return o;
        }

        @Override
        public ACEvaluateFilterOption[] newArray(int size) {
            return new ACEvaluateFilterOption[size];
        }
    };
    @Nullable
    public java.util.ArrayList<ACFilterGroup> vGroup = null;
    @Nullable
    public java.util.ArrayList<ACFilterRcmd> vRcmd = null;
    public static java.util.ArrayList<ACFilterGroup> cache_vGroup;
    public static java.util.ArrayList<ACFilterRcmd> cache_vRcmd;

    public ACEvaluateFilterOption() {
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, so the clone refers to the same vGroup and vRcmd
        // lists as the original.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluateFilterOption";
    }

    public String className() {
        return "HUYA.ACEvaluateFilterOption";
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each template list is filled once with one default element so the generic list read
        // knows what type to build for tag 0; tag 1 follows the same pattern.
        if (null == cache_vGroup) {
            cache_vGroup = new java.util.ArrayList<ACFilterGroup>();
            ACFilterGroup t = new ACFilterGroup();
            cache_vGroup.add(t);
        }
        this.vGroup = _is.read(cache_vGroup, 0, false);
        if (null == cache_vRcmd) {
            cache_vRcmd = new java.util.ArrayList<ACFilterRcmd>();
            ACFilterRcmd t = new ACFilterRcmd();
            cache_vRcmd.add(t);
        }
        this.vRcmd = _is.read(cache_vRcmd, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null lists are skipped, so their tags are missing from the output rather than written as
        // empty lists.
        if (null != this.vGroup) {
            _os.write(this.vGroup, 0);
        }
        if (null != this.vRcmd) {
            _os.write(this.vRcmd, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vGroup, "vGroup");
        _ds.display(this.vRcmd, "vRcmd");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (ACEvaluateFilterOption.class != o.getClass()) {
            return false;
        }

        ACEvaluateFilterOption t = (ACEvaluateFilterOption) o;
        // Both lists are compared via JceUtil.equals, the same two fields hashCode uses.
        return (JceUtil.equals(this.vGroup, t.vGroup))
                && (JceUtil.equals(this.vRcmd, t.vRcmd));
    }

    @Override
    public int hashCode() {
        // For list hashes g and r the result is (1 * 31 + g) * 31 + r, so the order of the two
        // fields matters.
        int result = 1;

        result = (result * 31) + JceUtil.hashCode(this.vGroup);
        result = (result * 31) + JceUtil.hashCode(this.vRcmd);

        return result;
    }

    public ACEvaluateFilterOption(java.util.ArrayList<ACFilterGroup> vGroup, java.util.ArrayList<ACFilterRcmd> vRcmd) {
        // The lists are stored by reference, not copied.
        this.vGroup = vGroup;
        this.vRcmd = vRcmd;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream j = new JceOutputStream();
        this.writeTo(j);
        out.writeByteArray(j.toByteArray());
    }

}
