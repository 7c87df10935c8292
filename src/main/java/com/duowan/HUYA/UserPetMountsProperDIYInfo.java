/*
 * Wraps a single string-to-string map, encoded as JCE tag 0. readFrom decodes the map with a
 * static template that every instance shares and that is built on first use. writeTo leaves the
 * tag out when the map is null, which is also the default. The Parcelable methods pass the JCE
 * encoding through a Parcel as one byte array and decode it into a fresh instance.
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
import java.util.HashMap;
import java.util.Map;

public class UserPetMountsProperDIYInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * This is the type template for decoding tag 0. It is created on the first readFrom call and
     * shared by all instances.
     */
    public static Map<String, String> cache_mProperInfo;

    @Nullable
    public Map<String, String> mProperInfo;

    @Override // java.lang.Object
    public Object clone() {
        try {
            return (UserPetMountsProperDIYInfo) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.mProperInfo, "mProperInfo");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UserPetMountsProperDIYInfo.class != obj.getClass()) {
            return false;
        }
        // Equality depends only on the map, and the classes must match exactly.
        return JceUtil.equals(this.mProperInfo, ((UserPetMountsProperDIYInfo) obj).mProperInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        // With a single element, Arrays.hashCode gives 31*1 + e, so a map hash of 5 yields 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mProperInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is built once. Its lone empty-string entry gives the stream a String key
        // and a String value to go by when it reads tag 0.
        if (cache_mProperInfo == null) {
            cache_mProperInfo = new HashMap();
            cache_mProperInfo.put("", "");
        }
        this.mProperInfo = (Map) jceInputStream.read(cache_mProperInfo, 0, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<String, String> mProperInfo = this.mProperInfo;
        // A null map is skipped, so the output is then empty of tags.
        if (mProperInfo != null) {
            jceOutputStream.write(mProperInfo, 0);
        }
    }

    public UserPetMountsProperDIYInfo() {
        this.mProperInfo = null;
    }

    public UserPetMountsProperDIYInfo(Map<String, String> mProperInfo) {
        this.mProperInfo = null;
        // The caller's map itself is stored, not a copy, so later changes the caller makes to it
        // show up in this object.
        this.mProperInfo = mProperInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole object travels as one JCE-encoded byte array, which createFromParcel reads
        // back with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserPetMountsProperDIYInfo> CREATOR = new Parcelable.Creator<UserPetMountsProperDIYInfo>() {

        @Override // android.os.Parcelable.Creator
        public UserPetMountsProperDIYInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A fresh instance starts with a null map, and readFrom then replaces it with whatever
            // the stream returns for tag 0.
            UserPetMountsProperDIYInfo userPetMountsProperDIYInfo = new UserPetMountsProperDIYInfo();
            userPetMountsProperDIYInfo.readFrom(jceInputStream);
            return userPetMountsProperDIYInfo;
        }

        @Override // android.os.Parcelable.Creator
        public UserPetMountsProperDIYInfo[] newArray(int size) {
            return new UserPetMountsProperDIYInfo[size];
        }
    };

    public String className() {
        // className leaves off the package prefix that fullClassName includes.
        return "HUYA.UserPetMountsProperDIYInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserPetMountsProperDIYInfo";
    }
}
