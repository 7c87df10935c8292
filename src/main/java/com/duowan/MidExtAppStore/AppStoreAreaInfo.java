/*
 * Carries one store area (two names, a type string, an integer weight and a list of ExtDetailInfo
 * entries) as a JCE struct that can also pass between Android components as a Parcelable. writeTo
 * and readFrom map the five fields to tags 0 through 4. writeToParcel stores the writeTo output as
 * one byte array, and CREATOR reverses this by wrapping those bytes in a JceInputStream and
 * calling readFrom on a fresh instance. The static cache_areaExtList is shared by all instances
 * and is filled on the first readFrom call.
 */
package com.duowan.MidExtAppStore;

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

public class AppStoreAreaInfo extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String areaName = "";
    @Nullable
    public String areaInnerName = "";
    @Nullable
    public String extTypeUa = "";
    public int weights = 0;
    @Nullable
    public ArrayList<ExtDetailInfo> areaExtList = null;

    public AppStoreAreaInfo() {
    }

    public AppStoreAreaInfo(String areaName, String areaInnerName, String extTypeUa, int weights, ArrayList<ExtDetailInfo> areaExtList) {
        this.areaName = areaName;
        this.areaInnerName = areaInnerName;
        this.extTypeUa = extTypeUa;
        this.weights = weights;
        this.areaExtList = areaExtList;
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same areaExtList with the
     * original; null comes back only if super.clone throws.
     */
    @Override
    @SuppressWarnings("all")
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {}
        return o;
    }

    public String fullClassName() {
        return "com.duowan.MidExtAppStore.AppStoreAreaInfo";
    }

    public String className() {
        return "MidExtAppStore.AppStoreAreaInfo";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.areaName, "areaName");
        _ds.display(this.areaInnerName, "areaInnerName");
        _ds.display(this.extTypeUa, "extTypeUa");
        _ds.display(this.weights, "weights");
        _ds.display(this.areaExtList, "areaExtList");
    }

    /**
     * Requires the exact same class, so a subclass instance never compares equal, and compares all
     * five fields; hashCode mixes the same five fields so equal objects hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || AppStoreAreaInfo.class != o.getClass()) return false;
        AppStoreAreaInfo oo = (AppStoreAreaInfo) o;
        return JceUtil.equals(this.areaName, oo.areaName) && JceUtil.equals(this.areaInnerName, oo.areaInnerName) && JceUtil.equals(this.extTypeUa, oo.extTypeUa) && JceUtil.equals(this.weights, oo.weights) && JceUtil.equals(this.areaExtList, oo.areaExtList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.areaName), JceUtil.hashCode(this.areaInnerName), JceUtil.hashCode(this.extTypeUa), JceUtil.hashCode(this.weights), JceUtil.hashCode(this.areaExtList)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }
    
    /**
     * Tags here must match those in writeTo; every read is optional, and weights passes its
     * current value as the default for an absent tag.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        this.areaName = _is.readString(0, false);
        this.areaInnerName = _is.readString(1, false);
        this.extTypeUa = _is.readString(2, false);
        this.weights = _is.read(this.weights, 3, false);
        // The one-element prototype list tells the stream which element type to decode for tag 4;
        // it is built once and reused by every later read.
        if (cache_areaExtList == null) {
            cache_areaExtList = new ArrayList<>();
            cache_areaExtList.add(new ExtDetailInfo());
        }
        this.areaExtList = _is.read(cache_areaExtList, 4, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null string and list fields are left out of the stream instead of being written, so the
        // reader finds those tags absent; weights is a primitive and is always written.
        if (this.areaName != null) {
            _os.write(this.areaName, 0);
        }
        if (this.areaInnerName != null) {
            _os.write(this.areaInnerName, 1);
        }
        if (this.extTypeUa != null) {
            _os.write(this.extTypeUa, 2);
        }
        _os.write(this.weights, 3);
        if (this.areaExtList != null) {
            _os.write(this.areaExtList, 4);
        }
    }

    public static ArrayList<ExtDetailInfo> cache_areaExtList;

    public static final Creator<AppStoreAreaInfo> CREATOR = new Creator<AppStoreAreaInfo>() {
        @Override
        public AppStoreAreaInfo createFromParcel(Parcel source) {
            // Reads back the single byte array that writeToParcel wrote, so the two methods must
            // stay in step.
            byte[] bytes = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(bytes);
            AppStoreAreaInfo info = new AppStoreAreaInfo();
            info.readFrom(input);
            return info;
        }

        @Override
        public AppStoreAreaInfo[] newArray(int size) {
            return new AppStoreAreaInfo[size];
        }
    };
}
