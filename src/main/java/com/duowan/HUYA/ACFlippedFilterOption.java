/*
 * Carries two optional lists, filter groups and recommendations, and converts them to and from the
 * JCE tagged encoding and Android parcels. writeTo puts vGroup under tag 0 and vRcmd under tag 1,
 * skipping a null list. readFrom reads those tags in the same order, using static one-element
 * template lists to tell the stream each element type. Parcel transfer reuses the same encoding as
 * one byte array, which CREATOR decodes into a new instance.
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

/**
 * 筛选选项
 */
public class ACFlippedFilterOption extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<ACFilterGroup> vGroup = null;
    @Nullable
    public ArrayList<ACFilterRcmd> vRcmd = null;

    public ACFlippedFilterOption() {
    }

    public ACFlippedFilterOption(ArrayList<ACFilterGroup> vGroup, ArrayList<ACFilterRcmd> vRcmd) {
        this.vGroup = vGroup;
        this.vRcmd = vRcmd;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same ArrayList objects, so adding or removing
            // elements through either one is visible in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // 已实现 Cloneable，不会发生
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedFilterOption";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedFilterOption";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.vGroup, "vGroup");
        _ds.display(this.vRcmd, "vRcmd");
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (a == null || a.getClass() != ACFlippedFilterOption.class) {
            return false;
        }
        ACFlippedFilterOption other = (ACFlippedFilterOption) a;
        // Lists are compared through JceUtil in tag order; the exact class check above keeps
        // subclasses unequal.
        return JceUtil.equals(this.vGroup, other.vGroup) && JceUtil.equals(this.vRcmd, other.vRcmd);
    }

    @Override
    public int hashCode() {
        // Mixes the two list hashes in the same order as equals, so options that compare equal
        // also hash equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.vRcmd)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template list holds one blank ACFilterGroup so the decoder knows the element type;
        // it is built only on the first call and then shared by every instance.
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            cache_vGroup.add(new ACFilterGroup());
        }
        // Reads with the optional flag, matching writeTo, which omits a null list instead of
        // writing an empty one.
        this.vGroup = (ArrayList) jceInputStream.read(cache_vGroup, 0, false);
        if (cache_vRcmd == null) {
            cache_vRcmd = new ArrayList<>();
            cache_vRcmd.add(new ACFilterRcmd());
        }
        this.vRcmd = (ArrayList) jceInputStream.read(cache_vRcmd, 1, false);
    }

    // 读取时用作元素类型模板
    public static ArrayList<ACFilterGroup> cache_vGroup;
    public static ArrayList<ACFilterRcmd> cache_vRcmd;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<ACFilterGroup> groups = this.vGroup;
        if (groups != null) {
            // An empty but non-null list is still written under tag 0, so a null list and an empty
            // list produce different streams.
            jceOutputStream.write(groups, 0);
        }
        ArrayList<ACFilterRcmd> rcmds = this.vRcmd;
        if (rcmds != null) {
            jceOutputStream.write(rcmds, 1);
        }
    }

    public static final Creator<ACFlippedFilterOption> CREATOR = new Creator<ACFlippedFilterOption>() {
        @Override
        public ACFlippedFilterOption createFromParcel(Parcel parcel) {
            // Expects the byte array written by writeToParcel at the parcel's current position.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedFilterOption option = new ACFlippedFilterOption();
            option.readFrom(jceInputStream);
            return option;
        }

        @Override
        public ACFlippedFilterOption[] newArray(int size) {
            return new ACFlippedFilterOption[size];
        }
    };
}
