/*
 * Groups a base record, a list of module records and two integer-keyed maps, one of show-module
 * lists and one of string label lists, into a JCE struct that also travels through Android parcels
 * as its JCE bytes. writeTo and readFrom use tags 0, 1, 3 and 4, and the two methods must keep
 * those numbers in step. readFrom relies on four static prototype objects that describe the nested
 * element types to the JCE reader; each is built on the first read and then shared by every
 * instance.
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
import java.util.HashMap;
import java.util.Map;

public class DIYMountsInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * All four fields start null and stay null until set or read, so writeTo emits nothing for an
     * untouched instance.
     */
    public DIYMountsBase tBase = null;
    public ArrayList<DIYMountsModuleInfo> vModules = null;
    public Map<Integer, ArrayList<DIYMountsShowModuleInfo>> mpShowEffect = null;
    public Map<Integer, ArrayList<String>> mpShowLabel = null;
    /**
     * Type templates for readFrom, not data: the list holds one DIYMountsModuleInfo and each map
     * one entry keyed 0, which shows the reader which element classes to build.
     */
    public static DIYMountsBase cache_tBase = null;
    public static ArrayList<DIYMountsModuleInfo> cache_vModules = null;
    public static Map<Integer, ArrayList<DIYMountsShowModuleInfo>> cache_mpShowEffect = null;
    public static Map<Integer, ArrayList<String>> cache_mpShowLabel = null;
    public static final Creator<DIYMountsInfo> CREATOR = new Creator<DIYMountsInfo>() {
        public DIYMountsInfo[] newArray(int size) {
            return new DIYMountsInfo[size];
        }

        // Wraps the parcel's byte array and fills a new instance through readFrom, which also
        // creates the static templates on first use.
        public DIYMountsInfo createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            DIYMountsInfo result = new DIYMountsInfo();
            result.readFrom(jceInputStream);
            return result;
        }
    };

    /**
     * Shallow copy, so the clone shares the same base object, list and maps as the original, and a
     * change to one collection shows in both; returns null if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tBase, "tBase");
        _ds.display(this.vModules, "vModules");
        _ds.display(this.mpShowEffect, "mpShowEffect");
        _ds.display(this.mpShowLabel, "mpShowLabel");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null || DIYMountsInfo.class != _o.getClass()) {
            return false;
        }
        DIYMountsInfo t = (DIYMountsInfo) _o;
        return JceUtil.equals(this.tBase, t.tBase) && JceUtil.equals(this.vModules, t.vModules) && JceUtil.equals(this.mpShowEffect, t.mpShowEffect) && JceUtil.equals(this.mpShowLabel, t.mpShowLabel);
    }

    /**
     * The hash covers the same four fields that equals compares, in the same order, so equal
     * structs hash equally.
     */
    public int hashCode() {
        int[] iArr = {JceUtil.hashCode(this.tBase), JceUtil.hashCode(this.vModules), JceUtil.hashCode(this.mpShowEffect), JceUtil.hashCode(this.mpShowLabel)};
        return Arrays.hashCode(iArr);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DIYMountsInfo";
    }

    public String className() {
        return "HUYA.DIYMountsInfo";
    }

    public DIYMountsBase getTBase() {
        return this.tBase;
    }

    public void setTBase(DIYMountsBase varTBase) {
        this.tBase = varTBase;
    }

    public ArrayList<DIYMountsModuleInfo> getVModules() {
        return this.vModules;
    }

    public void setVModules(ArrayList<DIYMountsModuleInfo> varVModules) {
        this.vModules = varVModules;
    }

    public Map<Integer, ArrayList<DIYMountsShowModuleInfo>> getMpShowEffect() {
        return this.mpShowEffect;
    }

    public void setMpShowEffect(Map<Integer, ArrayList<DIYMountsShowModuleInfo>> varMpShowEffect) {
        this.mpShowEffect = varMpShowEffect;
    }

    public Map<Integer, ArrayList<String>> getMpShowLabel() {
        return this.mpShowLabel;
    }

    public void setMpShowLabel(Map<Integer, ArrayList<String>> varMpShowLabel) {
        this.mpShowLabel = varMpShowLabel;
    }

    /**
     * The setters receive the null initializers, so a new instance has every field null.
     */
    public DIYMountsInfo() {
        setTBase(this.tBase);
        setVModules(this.vModules);
        setMpShowEffect(this.mpShowEffect);
        setMpShowLabel(this.mpShowLabel);
    }

    public DIYMountsInfo(DIYMountsBase tBase, ArrayList<DIYMountsModuleInfo> vModules, Map<Integer, ArrayList<DIYMountsShowModuleInfo>> mpShowEffect, Map<Integer, ArrayList<String>> mpShowLabel) {
        setTBase(tBase);
        setVModules(vModules);
        setMpShowEffect(mpShowEffect);
        setMpShowLabel(mpShowLabel);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Each field is written only when non-null, at tags 0, 1, 3 and 4; readFrom reads those same
     * tags back.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tBase != null) {
            _os.write(this.tBase, 0);
        }
        if (this.vModules != null) {
            _os.write(this.vModules, 1);
        }
        if (this.mpShowEffect != null) {
            _os.write(this.mpShowEffect, 3);
        }
        if (this.mpShowLabel != null) {
            _os.write(this.mpShowLabel, 4);
        }
    }

    /**
     * Each template is built before its first read, because the reader needs an example element to
     * know the nested type; results then go through the setters, with false marking every tag
     * optional.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_tBase == null) {
            cache_tBase = new DIYMountsBase();
        }
        setTBase(_is.read(cache_tBase, 0, false));
        if (cache_vModules == null) {
            cache_vModules = new ArrayList<>();
            cache_vModules.add(new DIYMountsModuleInfo());
        }
        // The casts restore the container type from the reader's return value.
        setVModules((ArrayList) _is.read(cache_vModules, 1, false));
        if (cache_mpShowEffect == null) {
            cache_mpShowEffect = new HashMap();
            ArrayList<DIYMountsShowModuleInfo> showEffects = new ArrayList<>();
            showEffects.add(new DIYMountsShowModuleInfo());
            cache_mpShowEffect.put(0, showEffects);
        }
        setMpShowEffect((Map) _is.read(cache_mpShowEffect, 3, false));
        if (cache_mpShowLabel == null) {
            cache_mpShowLabel = new HashMap();
            ArrayList<String> showLabels = new ArrayList<>();
            showLabels.add("");
            cache_mpShowLabel.put(0, showLabels);
        }
        setMpShowLabel((Map) _is.read(cache_mpShowLabel, 4, false));
    }
}
