/*
 * Wraps one map from string keys to lists of strings, stored at JCE tag 0, and moves it through
 * the JCE binary format and Android parcels. readFrom decodes the map with the help of a static
 * sample map, which is built once and shared by all instances. writeTo encodes the map only when
 * it is not null. The Parcelable methods carry the encoded bytes as a single byte array.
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

public class ACFilterSelected extends JceStruct implements Cloneable, Parcelable {
    /**
     * This sample map has one empty-string key mapped to a one-element list. It gives the reader
     * the key and value shapes expected at tag 0.
     */
    public static Map<String, ArrayList<String>> cache_mFilter;
    @Nullable
    public Map<String, ArrayList<String>> mFilter = null;

    public ACFilterSelected() {
    }

    public ACFilterSelected(Map<String, ArrayList<String>> mFilter) {
        this.mFilter = mFilter;
    }

    @Override
    public Object clone() {
        // On CloneNotSupportedException this returns null instead of throwing.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFilterSelected";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFilterSelected";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.mFilter, "mFilter");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The class must match exactly, so a subclass instance is never equal to this one.
        if (o == null || ACFilterSelected.class != o.getClass()) {
            return false;
        }
        ACFilterSelected t = (ACFilterSelected) o;
        return JceUtil.equals(this.mFilter, t.mFilter);
    }

    @Override
    public int hashCode() {
        // The single field's hash is wrapped in an array, following the same Arrays.hashCode
        // scheme used by the multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mFilter)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The sample is created only on the first decode and then reused by every later readFrom
        // on any instance.
        if (cache_mFilter == null) {
            cache_mFilter = new HashMap<>();
            ArrayList<String> vl = new ArrayList<>();
            vl.add("");
            cache_mFilter.put("", vl);
        }
        // The decoded map replaces mFilter outright. The false flag marks tag 0 as optional.
        this.mFilter = (Map) _is.read(cache_mFilter, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        Map<String, ArrayList<String>> filter = this.mFilter;
        // When the map is null, nothing is written, so the encoding is empty.
        if (filter != null) {
            _os.write(filter, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bo = new JceOutputStream();
        // The parcel carries only the JCE bytes, and createFromParcel turns them back into a map
        // through readFrom.
        writeTo(bo);
        parcel.writeByteArray(bo.toByteArray());
    }

    public static final Creator<ACFilterSelected> CREATOR = new Creator<ACFilterSelected>() {
        @Override
        public ACFilterSelected createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(buf);
            ACFilterSelected o = new ACFilterSelected();
            o.readFrom(bi);
            return o;
        }

        @Override
        public ACFilterSelected[] newArray(int size) {
            return new ACFilterSelected[size];
        }
    };
}
