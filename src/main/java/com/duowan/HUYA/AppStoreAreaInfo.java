/*
 * Holds three strings, an int and a list of ExtDetailInfo entries, and converts them to and from
 * JCE tags 0 to 4 and Android Parcels through the same byte encoding. Unlike plain field
 * assignment, readFrom routes every decoded value through the public setters. Before the list is
 * read, it must lazily create the shared static cache_areaExtList. The getters and setters are
 * plain accessors over the public fields, which callers may also touch directly.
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

public class AppStoreAreaInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance; readFrom creates it on first use and never replaces it
     * afterwards.
     */
    public static ArrayList<ExtDetailInfo> cache_areaExtList;
    /**
     * createFromParcel must stay paired with writeToParcel, which writes the whole encoding as one
     * byte array.
     */
    public static final Parcelable.Creator<AppStoreAreaInfo> CREATOR = new Parcelable.Creator<AppStoreAreaInfo>() {
        @Override
        public AppStoreAreaInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AppStoreAreaInfo appStoreAreaInfo = new AppStoreAreaInfo();
            appStoreAreaInfo.readFrom(jceInputStream);
            return appStoreAreaInfo;
        }

        @Override
        public AppStoreAreaInfo[] newArray(int size) {
            return new AppStoreAreaInfo[size];
        }
    };
    @Nullable
    public String areaName = "";
    @Nullable
    public String areaInnerName = "";
    @Nullable
    public String extTypeUa = "";
    public int weights = 0;
    /**
     * Starts as null rather than empty, so writeTo omits tag 4 until a list is set.
     */
    @Nullable
    public ArrayList<ExtDetailInfo> areaExtList = null;

    public AppStoreAreaInfo() {
    }

    @Override
    @Nullable
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same areaExtList object and a change to
            // that list shows in both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.areaName, "areaName");
        jceDisplayer.display(this.areaInnerName, "areaInnerName");
        jceDisplayer.display(this.extTypeUa, "extTypeUa");
        jceDisplayer.display(this.weights, "weights");
        jceDisplayer.display(this.areaExtList, "areaExtList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact class, so subclass instances never compare equal.
        if (AppStoreAreaInfo.class != obj.getClass()) {
            return false;
        }
        AppStoreAreaInfo appStoreAreaInfo = (AppStoreAreaInfo) obj;
        // The list is compared as a single value after the four scalar fields, and any mismatch
        // gives false.
        if (!JceUtil.equals(this.areaName, appStoreAreaInfo.areaName) || !JceUtil.equals(this.areaInnerName, appStoreAreaInfo.areaInnerName) || !JceUtil.equals(this.extTypeUa, appStoreAreaInfo.extTypeUa) || !JceUtil.equals(this.weights, appStoreAreaInfo.weights) || !JceUtil.equals(this.areaExtList, appStoreAreaInfo.areaExtList)) {
            return false;
        }
        return true;
    }

    @Nullable
    public ArrayList<ExtDetailInfo> getAreaExtList() {
        return this.areaExtList;
    }

    @Nullable
    public String getAreaInnerName() {
        return this.areaInnerName;
    }

    @Nullable
    public String getAreaName() {
        return this.areaName;
    }

    @Nullable
    public String getExtTypeUa() {
        return this.extTypeUa;
    }

    public int getWeights() {
        return this.weights;
    }

    public int hashCode() {
        // Folds the five hashes as 31 * running + next, starting from 1. For example, if all five
        // were 0 the result would be 31^5 = 28629151.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.areaName), JceUtil.hashCode(this.areaInnerName), JceUtil.hashCode(this.extTypeUa), JceUtil.hashCode(this.weights), JceUtil.hashCode(this.areaExtList)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Decoding goes through the setters, so whatever a setter does also applies to decoded
        // values.
        setAreaName(jceInputStream.readString(0, false));
        setAreaInnerName(jceInputStream.readString(1, false));
        setExtTypeUa(jceInputStream.readString(2, false));
        // The current weights value is passed along with tag 3.
        setWeights(jceInputStream.read(this.weights, 3, false));
        // The list is seeded with one ExtDetailInfo as a sample element, since Java erasure leaves
        // the ArrayList's element type unknown at runtime.
        if (cache_areaExtList == null) {
            cache_areaExtList = new ArrayList<>();
            cache_areaExtList.add(new ExtDetailInfo());
        }
        setAreaExtList((ArrayList) jceInputStream.read(cache_areaExtList, 4, false));
    }

    public void setAreaExtList(@Nullable ArrayList<ExtDetailInfo> areaExtList) {
        this.areaExtList = areaExtList;
    }

    public void setAreaInnerName(@Nullable String areaInnerName) {
        this.areaInnerName = areaInnerName;
    }

    public void setAreaName(@Nullable String areaName) {
        this.areaName = areaName;
    }

    public void setExtTypeUa(@Nullable String extTypeUa) {
        this.extTypeUa = extTypeUa;
    }

    public void setWeights(int weights) {
        this.weights = weights;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, so their tags are absent from the output.
        String name = this.areaName;
        if (name != null) {
            jceOutputStream.write(name, 0);
        }
        String innerName = this.areaInnerName;
        if (innerName != null) {
            jceOutputStream.write(innerName, 1);
        }
        String typeUa = this.extTypeUa;
        if (typeUa != null) {
            jceOutputStream.write(typeUa, 2);
        }
        // The int is always written, so tag 3 is present even when it is 0.
        jceOutputStream.write(this.weights, 3);
        ArrayList<ExtDetailInfo> extList = this.areaExtList;
        if (extList != null) {
            jceOutputStream.write(extList, 4);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo and stores the result as one byte array; the flags argument is
     * ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The list reference is stored as is, so later changes the caller makes to that list show
     * through this object.
     */
    public AppStoreAreaInfo(@Nullable String areaName, @Nullable String areaInnerName, @Nullable String extTypeUa, int weights, @Nullable ArrayList<ExtDetailInfo> areaExtList) {
        this.areaName = areaName;
        this.areaInnerName = areaInnerName;
        this.extTypeUa = extTypeUa;
        this.weights = weights;
        this.areaExtList = areaExtList;
    }

    public String className() {
        // Omits the com.duowan prefix that fullClassName carries.
        return "HUYA.AppStoreAreaInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AppStoreAreaInfo";
    }
}
