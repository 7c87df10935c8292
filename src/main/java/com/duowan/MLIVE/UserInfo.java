/*
 * Bundles three nested structs (base, location and extra info) into one JCE struct under tags 0, 1
 * and 2, and any of them may be null. writeTo skips null members. readFrom decodes each tag by
 * handing the stream a static prototype of that member's type, created on first use and then
 * shared by every UserInfo. The Parcelable path encodes the whole tree, nested structs included,
 * into one byte array and decodes it back through readFrom. equals and hashCode delegate to the
 * nested structs' own comparisons.
 */
package com.duowan.MLIVE;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 用户信息
 */
public class UserInfo extends JceStruct implements Cloneable, Parcelable{

    public UserInfo() {
    }

    /**
     * A null member means writeTo writes nothing for its tag, so the encoding can be empty.
     */
    @Nullable
    public UserBase tUserBase = null;
    @Nullable
    public UserLocation tUserLocation = null;
	/**
	 * 自定义扩充用户信息
	 */

    @Nullable
    public UserExtraInfo tUserExtraInfo = null;

    /**
     * Constructor.
     * 
     * @param tUserBase
     * @param tUserLocation
     * @param tUserExtraInfo
     */
    public UserInfo(UserBase tUserBase, UserLocation tUserLocation, UserExtraInfo tUserExtraInfo) {
        // References are stored as given, with no copy, so the caller's nested objects become this
        // instance's members.
        this.tUserBase = tUserBase;
        this.tUserLocation = tUserLocation;
        this.tUserExtraInfo = tUserExtraInfo;
    }
    
    @NonNull
    public String className() {
        return "MLIVE.UserInfo";
    }

    @NonNull
    public String fullClassName() {
        return "com.duowan.MLIVE.UserInfo";
    }

    @Nullable
    @Override
    public Object clone() {
        // Object.clone is shallow here: the copy shares the same UserBase, UserLocation and
        // UserExtraInfo objects, so changing a field inside one changes it in both.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(@NonNull StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUserBase, "tUserBase");
        jd.display(this.tUserLocation, "tUserLocation");
        jd.display(this.tUserExtraInfo, "tUserExtraInfo");
    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) {
            return true;
        }
        // Exact class comparison, so a subclass instance never compares equal.
        if (null == o || !UserInfo.class.equals(o.getClass())) {
            return false;
        }
        UserInfo other = (UserInfo) o;
        return JceUtil.equals(this.tUserBase, other.tUserBase) && JceUtil.equals(this.tUserLocation, other.tUserLocation) && JceUtil.equals(this.tUserExtraInfo, other.tUserExtraInfo);
    }

    @Override
    public int hashCode() {
        // Three member hashes fold as 31 * acc + e, starting from 1. For example, hashes 0, 0, 0
        // give 31, then 961, then 29791.
        int[] a = new int[3];
        a[0] = JceUtil.hashCode(this.tUserBase);
        a[1] = JceUtil.hashCode(this.tUserLocation);
        a[2] = JceUtil.hashCode(this.tUserExtraInfo);
        return Arrays.hashCode(a);
    }

    @Override
    public void readFrom(@NonNull JceInputStream jceis) {
        final JceInputStream jceInputStream = jceis;
        // The prototype is created only once and kept in a static field shared by all instances.
        // Later reads reuse the same object.
        if (null == cache_tUserBase) {
            cache_tUserBase = new UserBase();
        }
        // The prototype passed in tells the stream which struct type to decode for tag 0. The same
        // pattern repeats for tags 1 and 2.
        this.tUserBase = jceInputStream.read(cache_tUserBase, 0, false);
        if (null == cache_tUserLocation) {
            cache_tUserLocation = new UserLocation();
        }
        this.tUserLocation = jceInputStream.read(cache_tUserLocation, 1, false);
        if (null == cache_tUserExtraInfo) {
            cache_tUserExtraInfo = new UserExtraInfo();
        }
        this.tUserExtraInfo = jceInputStream.read(cache_tUserExtraInfo, 2, false);
    }

    @Override
    public void writeTo(@NonNull JceOutputStream jceos) {
        final JceOutputStream jceOutputStream = jceos;
        // Null members are left out, so the reader sees those tags as absent.
        if (null != this.tUserBase) {
            jceOutputStream.write(this.tUserBase, 0);
        }
        if (null != this.tUserLocation) {
            jceOutputStream.write(this.tUserLocation, 1);
        }
        if (null != this.tUserExtraInfo) {
            jceOutputStream.write(this.tUserExtraInfo, 2);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        // Nested structs are written into the same stream, so the single byte array carries the
        // full tree.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }
    
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        @NonNull
        @Override
        public UserInfo createFromParcel(@NonNull Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            // A fresh instance receives the decoded members, replacing its null defaults.
            UserInfo result = new UserInfo();
            result.readFrom(jis);
            return result;
        }

        @NonNull
        @Override
        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }
    };

    /**
     * Static prototype for tag 0, created on demand by readFrom and shared across all instances.
     * The two fields below play the same role for tags 1 and 2.
     */
    static public UserBase cache_tUserBase;

    static public UserLocation cache_tUserLocation;

    static public UserExtraInfo cache_tUserExtraInfo;
}
