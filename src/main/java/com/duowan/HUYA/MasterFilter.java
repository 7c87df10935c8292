/*
 * Holds a filter record of ints, two lists, two strings, a map from int to int lists and a nested
 * UserLocation. It converts the record to and from JCE tagged binary form and Android Parcels.
 * readFrom and writeTo use tags 0 to 10 in field order. readFrom draws on four static template
 * objects, created on first use and shared by every instance, to tell the stream the shape of each
 * container or nested value. The Parcel path wraps writeTo's output as one byte array and rebuilds
 * through readFrom.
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
import java.util.HashMap;
import java.util.Map;

public class MasterFilter extends JceStruct implements Cloneable, Parcelable {
    public int iSkillId = 0;
    @Nullable
    public ArrayList<String> vSkillLevel = null;
    public int iGender = 0;
    public int iMinPrice = 0;
    public int iMaxPrice = 0;
    public int iGameId = 0;
    @Nullable
    public String sListTagId = "";
    @Nullable
    public ArrayList<Integer> vPrice = null;
    @Nullable
    public String sSignChannelId = "";
    @Nullable
    public Map<Integer, ArrayList<Integer>> mSelectedFilter = null;
    @Nullable
    public UserLocation  tLocation = null;

    /**
     * Type templates for readFrom only. Each one is created once, on the first readFrom that needs
     * it, and then reused by all instances. They are never written to the stream.
     */
    public static ArrayList<String> cache_vSkillLevel;
    public static ArrayList<Integer> cache_vPrice;
    public static Map<Integer, ArrayList<Integer>> cache_mSelectedFilter;
    public static UserLocation cache_tLocation;

    /**
     * Returns whatever super.clone returns, or null if that call throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {

        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iSkillId, "iSkillId");
        _os.display(this.vSkillLevel, "vSkillLevel");
        _os.display(this.iGender, "iGender");
        _os.display(this.iMinPrice, "iMinPrice");
        _os.display(this.iMaxPrice, "iMaxPrice");
        _os.display(this.iGameId, "iGameId");
        _os.display(this.sListTagId, "sListTagId");
        _os.display(this.vPrice, "vPrice");
        _os.display(this.sSignChannelId, "sSignChannelId");
        _os.display(this.mSelectedFilter, "mSelectedFilter");
        _os.display(this.tLocation, "tLocation");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match is required, so subclasses never compare equal.
        if (null == o || o.getClass() != MasterFilter.class) {
            return false;
        }
        MasterFilter mc = (MasterFilter) o;
        return JceUtil.equals(this.iSkillId, mc.iSkillId)
                && JceUtil.equals(this.vSkillLevel, mc.vSkillLevel)
                && JceUtil.equals(this.iGender, mc.iGender)
                && JceUtil.equals(this.iMinPrice, mc.iMinPrice)
                && JceUtil.equals(this.iMaxPrice, mc.iMaxPrice)
                && JceUtil.equals(this.iGameId, mc.iGameId)
                && JceUtil.equals(this.sListTagId, mc.sListTagId)
                && JceUtil.equals(this.vPrice, mc.vPrice)
                && JceUtil.equals(this.sSignChannelId, mc.sSignChannelId)
                && JceUtil.equals(this.mSelectedFilter, mc.mSelectedFilter)
                && JceUtil.equals(this.tLocation, mc.tLocation);
    }

    public int hashCode() {
        // Hashes the same eleven fields that equals compares, in the same order, so equal objects
        // get equal codes.
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.iSkillId),
                JceUtil.hashCode(this.vSkillLevel),
                JceUtil.hashCode(this.iGender),
                JceUtil.hashCode(this.iMinPrice),
                JceUtil.hashCode(this.iMaxPrice),
                JceUtil.hashCode(this.iGameId),
                JceUtil.hashCode(this.sListTagId),
                JceUtil.hashCode(this.vPrice),
                JceUtil.hashCode(this.sSignChannelId),
                JceUtil.hashCode(this.mSelectedFilter),
                JceUtil.hashCode(this.tLocation)
        });
    }

    public void readFrom(JceInputStream _is) {
        // Int reads pass the current value as the fallback with false as the required flag, so a
        // tag missing from the stream keeps that field as it was.
        this.iSkillId = _is.read(this.iSkillId, 0, false);
        // The one-element lists, "" and 0, exist only to give the element type. Their contents are
        // not the values that get read.
        if (cache_vSkillLevel == null) {
            cache_vSkillLevel = new ArrayList<String>();
            cache_vSkillLevel.add("");
        }
        this.vSkillLevel = _is.read(cache_vSkillLevel, 1, false);
        this.iGender = _is.read(this.iGender, 2, false);
        this.iMinPrice = _is.read(this.iMinPrice, 3, false);
        this.iMaxPrice = _is.read(this.iMaxPrice, 4, false);
        this.iGameId = _is.read(this.iGameId, 5, false);
        this.sListTagId = _is.readString(6, false);
        if (cache_vPrice == null) {
            cache_vPrice = new ArrayList<Integer>();
            cache_vPrice.add(0);
        }
        this.vPrice = _is.read(cache_vPrice, 7, false);
        this.sSignChannelId = _is.readString(8, false);
        // The template map holds one entry, key 0 mapped to the list [0], which gives both the key
        // type and the element type of the list values.
        if (cache_mSelectedFilter == null) {
            cache_mSelectedFilter = new HashMap<Integer, ArrayList<Integer>>();
            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(0);
            cache_mSelectedFilter.put(0, list);
        }
        this.mSelectedFilter = _is.read(cache_mSelectedFilter, 9, false);
        // A default UserLocation serves as the template for the nested struct at tag 10.
        if (cache_tLocation == null) {
            cache_tLocation = new UserLocation();
        }
        this.tLocation = _is.read(cache_tLocation, 10, false);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iSkillId, 0);
        // Every reference field, meaning both lists, both strings, the map and tLocation, is
        // written only when non-null, so a null leaves its tag out of the stream. The four ints
        // are always written.
        if (this.vSkillLevel != null) {
            _os.write(this.vSkillLevel, 1);
        }
        _os.write(this.iGender, 2);
        _os.write(this.iMinPrice, 3);
        _os.write(this.iMaxPrice, 4);
        _os.write(this.iGameId, 5);
        if (this.sListTagId != null) {
            _os.write(this.sListTagId, 6);
        }
        if (this.vPrice != null) {
            _os.write(this.vPrice, 7);
        }
        if (this.sSignChannelId != null) {
            _os.write(this.sSignChannelId, 8);
        }
        if (this.mSelectedFilter != null) {
            _os.write(this.mSelectedFilter, 9);
        }
        if (this.tLocation != null) {
            _os.write(this.tLocation, 10);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Decodes the byte array stored by writeToParcel into a new instance through readFrom, which
     * may create the static templates on first use.
     */
    public static final Parcelable.Creator<MasterFilter> CREATOR =  new Parcelable.Creator<MasterFilter>() {
        @Override
        public MasterFilter createFromParcel(Parcel source) {
            byte barr[] = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(barr);
            MasterFilter st = new MasterFilter();
            st.readFrom(is);
            return st;
        }

        @Override
        public MasterFilter[] newArray(int size) {
            return new MasterFilter[size];
        }
    };


    /**
     * Serializes with writeTo and stores the bytes as one Parcel byte array. The flags argument is
     * not used.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MasterFilter() {
    }

    /**
     * Keeps the caller's list, map and UserLocation references as given, without copying, so later
     * changes to them show up here.
     */
    public MasterFilter(int iSkillId, ArrayList<String> vSkillLevel, int iGender, int iMinPrice, int iMaxPrice, int iGameId, String sListTagId, ArrayList<Integer> vPrice, String sSignChannelId, Map<Integer, ArrayList<Integer>> mSelectedFilter, UserLocation tLocation) {
        this.iSkillId = iSkillId;
        this.vSkillLevel = vSkillLevel;
        this.iGender = iGender;
        this.iMinPrice = iMinPrice;
        this.iMaxPrice = iMaxPrice;
        this.iGameId = iGameId;
        this.sListTagId = sListTagId;
        this.vPrice = vPrice;
        this.sSignChannelId = sSignChannelId;
        this.mSelectedFilter = mSelectedFilter;
        this.tLocation = tLocation;
    }

    /**
     * Returns the name without the Java package prefix. fullClassName gives the full Java name.
     */
    public String className() {
        return "HUYA.MasterFilter";
    }
    public String fullClassName() {
        return "com.duowan.HUYA.MasterFilter";
    }

}
