/*
 * Models a tree-shaped value. Besides a type number, a string, an integer and a double, it can
 * hold a map of named child DynamicValue objects, a list of child DynamicValue objects, and lists
 * of SimpleStreamInfo and MomentInfo. writeTo and readFrom map the eight fields to tags 0 to 7,
 * and child values go through the same JCE stream calls. The Parcelable members wrap that JCE
 * encoding in a single byte array. Nothing here reads iType to pick a slot, so every slot is
 * handled on every read and write.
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

public class DynamicValue extends JceStruct implements Cloneable, Parcelable {

    public int iType = 0;
    @Nullable
    public Map<String, DynamicValue> mpObject = null;
    @Nullable
    public ArrayList<DynamicValue> vArray = null;
    @Nullable
    public String sString = "";
    public long lIntegar = 0L;
    public double dDouble = 0.0;
    @Nullable
    public ArrayList<SimpleStreamInfo> vStreamInfo = null;
    @Nullable
    public ArrayList<MomentInfo> vMomentInfo = null;

    /**
     * Static type templates shared by all instances, each holding one placeholder element.
     * readFrom creates each one on first use and passes it to the stream so the stream knows which
     * key and element types to decode.
     */
    public static Map<String, DynamicValue> cache_mpObject;
    public static ArrayList<DynamicValue> cache_vArray;
    public static ArrayList<SimpleStreamInfo> cache_vStreamInfo;
    public static ArrayList<MomentInfo> cache_vMomentInfo;

    public DynamicValue() {
    }

    /**
     * Keeps the given map and lists by reference without copying them.
     */
    public DynamicValue(int iType, Map<String, DynamicValue> mpObject, ArrayList<DynamicValue> vArray, String sString,
            long lIntegar, double dDouble, ArrayList<SimpleStreamInfo> vStreamInfo, ArrayList<MomentInfo> vMomentInfo) {
        this.iType = iType;
        this.mpObject = mpObject;
        this.vArray = vArray;
        this.sString = sString;
        this.lIntegar = lIntegar;
        this.dDouble = dDouble;
        this.vStreamInfo = vStreamInfo;
        this.vMomentInfo = vMomentInfo;
    }

    @Override
    public Object clone() {
        // Returns null instead of throwing if super.clone raises CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends every slot with its name at the given level, including slots the type number may
        // leave unused.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iType, "iType");
        _ds.display(mpObject, "mpObject");
        _ds.display(vArray, "vArray");
        _ds.display(sString, "sString");
        _ds.display(lIntegar, "lIntegar");
        _ds.display(dDouble, "dDouble");
        _ds.display(vStreamInfo, "vStreamInfo");
        _ds.display(vMomentInfo, "vMomentInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        // Compares exact classes, so subclass instances are never equal to a DynamicValue.
        if (DynamicValue.class != o.getClass())
            return false;
        DynamicValue t = (DynamicValue) o;
        return (JceUtil.equals(iType, t.iType))
                && (JceUtil.equals(mpObject, t.mpObject))
                && (JceUtil.equals(vArray, t.vArray))
                && (JceUtil.equals(sString, t.sString))
                && (JceUtil.equals(lIntegar, t.lIntegar))
                && (JceUtil.equals(dDouble, t.dDouble))
                && (JceUtil.equals(vStreamInfo, t.vStreamInfo))
                && (JceUtil.equals(vMomentInfo, t.vMomentInfo));
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, keeping equal objects hash-equal.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iType),
                JceUtil.hashCode(mpObject),
                JceUtil.hashCode(vArray),
                JceUtil.hashCode(sString),
                JceUtil.hashCode(lIntegar),
                JceUtil.hashCode(dDouble),
                JceUtil.hashCode(vStreamInfo),
                JceUtil.hashCode(vMomentInfo)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iType = _is.read(this.iType, 0, false);
        // The template map is stored in the static field before the stream reads tag 1. A nested
        // readFrom on a decoded child therefore finds the cache already set and does not build
        // another one.
        if (null == cache_mpObject) {
            cache_mpObject = new HashMap<String, DynamicValue>();
            // Creating a DynamicValue here does not recurse, because the no-argument constructor
            // does no work and only readFrom builds templates.
            DynamicValue mapValue = new DynamicValue();
            cache_mpObject.put("", mapValue);
        }
        this.mpObject = _is.read(cache_mpObject, 1, false);
        if (null == cache_vArray) {
            cache_vArray = new ArrayList<DynamicValue>();
            DynamicValue element = new DynamicValue();
            cache_vArray.add(element);
        }
        this.vArray = _is.read(cache_vArray, 2, false);
        this.sString = _is.readString(3, false);
        // lIntegar and dDouble hand their current value to the stream together with an optional
        // tag, as iType does at tag 0.
        this.lIntegar = _is.read(this.lIntegar, 4, false);
        this.dDouble = _is.read(this.dDouble, 5, false);
        if (null == cache_vStreamInfo) {
            cache_vStreamInfo = new ArrayList<SimpleStreamInfo>();
            SimpleStreamInfo streamInfo = new SimpleStreamInfo();
            cache_vStreamInfo.add(streamInfo);
        }
        // The stream and moment templates are built the same way, each just before the read that
        // needs it.
        this.vStreamInfo = _is.read(cache_vStreamInfo, 6, false);
        if (null == cache_vMomentInfo) {
            cache_vMomentInfo = new ArrayList<MomentInfo>();
            MomentInfo momentInfo = new MomentInfo();
            cache_vMomentInfo.add(momentInfo);
        }
        this.vMomentInfo = _is.read(cache_vMomentInfo, 7, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iType, lIntegar and dDouble are always written, even when zero. The map, list and string
        // slots are skipped when null, so their tags are absent for a reader. Tag numbers here
        // must match readFrom.
        _os.write(this.iType, 0);
        if (null != this.mpObject) {
            _os.write(this.mpObject, 1);
        }
        if (null != this.vArray) {
            _os.write(this.vArray, 2);
        }
        if (null != this.sString) {
            _os.write(this.sString, 3);
        }
        _os.write(this.lIntegar, 4);
        _os.write(this.dDouble, 5);
        if (null != this.vStreamInfo) {
            _os.write(this.vStreamInfo, 6);
        }
        if (null != this.vMomentInfo) {
            _os.write(this.vMomentInfo, 7);
        }
    }

    public static final Parcelable.Creator<DynamicValue> CREATOR = new Parcelable.Creator<DynamicValue>() {
        @Override
        public DynamicValue createFromParcel(Parcel _p) {
            // Reverses writeToParcel: reads the single JCE byte array from the parcel, wraps it in
            // a stream and decodes it into a new instance.
            byte[] bytes = _p.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(bytes);

            DynamicValue _o = new DynamicValue();
            _o.readFrom(_is);
            return _o;
        }

        @Override
        public DynamicValue[] newArray(int _size) {
            return new DynamicValue[_size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel _p, int _f) {
        JceOutputStream _os = new JceOutputStream();
        // Goes through writeTo so the parcel and JCE encodings cannot differ. The flags argument
        // is ignored.
        this.writeTo(_os);
        byte[] bytes = _os.toByteArray();
        _p.writeByteArray(bytes);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.DynamicValue";
    }

    public String className() {
        return "HUYA.DynamicValue";
    }
}
