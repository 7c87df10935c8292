/*
 * Holds two optional lists, vGroup and vRcmd, as a JCE struct under tags 0 and 1. readFrom needs a
 * sample element for each list so the decoder knows the element type. It builds those one-element
 * lists lazily in the static fields cache_vGroup and cache_vRcmd and shares them across every
 * instance. writeTo, writeToParcel and CREATOR form the encoding path in the other direction, and
 * parcels carry the JCE bytes as a single byte array.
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

public class AccompanyChatTabFilter extends JceStruct implements Cloneable, Parcelable {
    public AccompanyChatTabFilter() {
    }

    @Nullable
    public ArrayList<ACFilterGroup> vGroup = null;

    @Nullable
    public ArrayList<ACFilterRcmd> vRcmd = null;

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(vGroup, "vGroup");
        jceDisplayer.display(vRcmd, "vRcmd");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null) {
            return false;
        }

        if (AccompanyChatTabFilter.class != other.getClass()) {
            return false;
        }
        AccompanyChatTabFilter obj = (AccompanyChatTabFilter) other;
        return JceUtil.equals(this.vGroup, obj.vGroup) && JceUtil.equals(this.vRcmd, obj.vRcmd);

    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.vGroup), JceUtil.hashCode(this.vRcmd)
        });
    }

    /**
     * Each cache list is created holding one placeholder element on the first readFrom of any
     * instance; later calls reuse it.
     */
    public void readFrom(JceInputStream oIS) {
        if (cache_vGroup == null) {
            cache_vGroup = new ArrayList<>();
            ACFilterGroup tmp_ACFilterGroup = new ACFilterGroup();
            cache_vGroup.add(tmp_ACFilterGroup);
        }
        // cache_vGroup serves only as the type template for the elements at tag 0; the list the
        // stream returns is what gets stored in vGroup.
        this.vGroup = oIS.read(cache_vGroup, 0, false);
        if (cache_vRcmd == null) {
            cache_vRcmd = new ArrayList<>();
            ACFilterRcmd tmp_ACFilterRcmd = new ACFilterRcmd();
            cache_vRcmd.add(tmp_ACFilterRcmd);
        }
        this.vRcmd = oIS.read(cache_vRcmd, 1, false);

    }

    public void writeTo(JceOutputStream oOS) {

        // A null list writes nothing for its tag, while an empty, non-null list is still written.
        if (this.vGroup != null) {
            oOS.write(this.vGroup, 0);
        }

        if (this.vRcmd != null) {
            oOS.write(this.vRcmd, 1);
        }
    }

    /**
     * Parcel flags are ignored; the struct goes through writeTo and lands in the parcel as one
     * length-prefixed byte array.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<AccompanyChatTabFilter> CREATOR = new Creator<AccompanyChatTabFilter>() {
        @Override
        public AccompanyChatTabFilter createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            AccompanyChatTabFilter value = new AccompanyChatTabFilter();
            value.readFrom(is);
            return value;
        }

        @Override
        public AccompanyChatTabFilter[] newArray(int size) {
            return new AccompanyChatTabFilter[size];
        }
    };

    /**
     * Every instance shares this element-type template for decoding vGroup; readFrom fills it
     * lazily.
     */
    public static ArrayList<ACFilterGroup> cache_vGroup;

    public static ArrayList<ACFilterRcmd> cache_vRcmd;

    /**
     * Stores the given lists as they are, without copying, so later changes to them show in this
     * object.
     */
    public AccompanyChatTabFilter(ArrayList<ACFilterGroup> vGroup, ArrayList<ACFilterRcmd> vRcmd) {
        this.vGroup = vGroup;
        this.vRcmd = vRcmd;
    }

    public String className() {
        return "HUYA.AccompanyChatTabFilter";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AccompanyChatTabFilter";
    }
}
