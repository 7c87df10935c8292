/*
 * Holds a notification made of one user-info struct and a list of privilege items, and converts it
 * to and from Jce streams and Android Parcels. Field access in the constructors and in readFrom
 * goes through the setters, which simply assign the given reference. readFrom relies on two static
 * prototypes, created lazily and shared by all instances, to tell the reader which types sit at
 * tags 0 and 1. writeToParcel and CREATOR reuse writeTo and readFrom through a single byte array,
 * so the tag layout is defined in one place.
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

public class UserLevelPrivilegeNotify extends JceStruct implements Cloneable, Parcelable {
    /**
     * Both cache fields are type templates for readFrom, not per-instance data, and they are
     * filled only on first use.
     */
    public static PrivilegeUserBaseInfo cache_tUserInfo;
    public static ArrayList<UserPrivilegeItem> cache_vItem;
    public PrivilegeUserBaseInfo tUserInfo = null;
    public ArrayList<UserPrivilegeItem> vItem = null;

    /**
     * Passes the fields' own initial nulls through the setters, so a new instance starts with both
     * fields null.
     */
    public UserLevelPrivilegeNotify() {
        this.setTUserInfo(this.tUserInfo);
        this.setVItem(this.vItem);
    }

    public UserLevelPrivilegeNotify(PrivilegeUserBaseInfo privilegeUserBaseInfo, ArrayList<UserPrivilegeItem> arrayList) {
        this.setTUserInfo(privilegeUserBaseInfo);
        this.setVItem(arrayList);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so an instance with both fields null encodes no tags at all.
        if (this.tUserInfo != null) {
            jceOutputStream.write(this.tUserInfo, 0);
        }
        if (this.vItem != null) {
            jceOutputStream.write(this.vItem, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new PrivilegeUserBaseInfo();
        }
        this.setTUserInfo(jceInputStream.read(cache_tUserInfo, 0, false));
        // The single placeholder element tells the reader what element type the list at tag 1
        // holds. Its own contents are never copied into this instance.
        if (cache_vItem == null) {
            cache_vItem = new ArrayList<>();
            UserPrivilegeItem userPrivilegeItem = new UserPrivilegeItem();
            cache_vItem.add(userPrivilegeItem);
        }
        // The raw ArrayList cast narrows the reader's result without checking the element types.
        // Tag 1 is optional, like tag 0.
        this.setVItem((ArrayList)jceInputStream.read(cache_vItem, 1, false));
    }

    @Override
    public void display(StringBuilder stringBuilder, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, indent);
        jceDisplayer.display(this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.vItem, "vItem");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && UserLevelPrivilegeNotify.class == object.getClass()) {
            UserLevelPrivilegeNotify userLevelPrivilegeNotify = (UserLevelPrivilegeNotify)object;
            // Requires the exact same class and, through JceUtil, matching user info and item
            // list.
            return JceUtil.equals(this.tUserInfo, userLevelPrivilegeNotify.tUserInfo) && JceUtil.equals(this.vItem, userLevelPrivilegeNotify.vItem);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the same two fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.vItem)});
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
    }

    public String className() {
        return "HUYA.UserLevelPrivilegeNotify";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UserLevelPrivilegeNotify";
    }

    public PrivilegeUserBaseInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(PrivilegeUserBaseInfo privilegeUserBaseInfo) {
        // Stores the reference exactly as given, with no copy and no null check.
        this.tUserInfo = privilegeUserBaseInfo;
    }

    public ArrayList<UserPrivilegeItem> getVItem() {
        return this.vItem;
    }

    public void setVItem(ArrayList<UserPrivilegeItem> arrayList) {
        // The list is kept by reference, so later changes the caller makes to it show up in this
        // object.
        this.vItem = arrayList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // Encodes the struct with writeTo and stores the result as a single byte array in the
        // Parcel.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<UserLevelPrivilegeNotify> CREATOR = new Parcelable.Creator<UserLevelPrivilegeNotify>(){

        @Override
        public UserLevelPrivilegeNotify createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel through readFrom into a new instance
            // that starts with both fields null.
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byArray);
            UserLevelPrivilegeNotify userLevelPrivilegeNotify = new UserLevelPrivilegeNotify();
            userLevelPrivilegeNotify.readFrom(jceInputStream);
            return userLevelPrivilegeNotify;
        }

        @Override
        public UserLevelPrivilegeNotify[] newArray(int n) {
            // Returns an array of nulls, sized as the Parcelable contract asks.
            UserLevelPrivilegeNotify[] userLevelPrivilegeNotifyArray = new UserLevelPrivilegeNotify[n];
            return userLevelPrivilegeNotifyArray;
        }
    };

}
