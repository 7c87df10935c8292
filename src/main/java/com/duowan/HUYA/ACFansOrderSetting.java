/*
 * Bundles a description, a jump-queue count, a list of ACFansOrderSettingPrice entries and an
 * auto-launch flag into one JCE struct under tags 0 to 3. writeTo always writes the two ints but
 * skips the string and the list when they are null. readFrom reads the tags in the same order and
 * decodes the list through a static one-element prototype built on first use. For Parcel
 * transport, the writeTo bytes are stored as one array, and CREATOR decodes them with readFrom.
 * ACFansOrderSettingStatusUpdateNotice nests this struct under its tag 2.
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

/**
 * 粉丝团订单跟玩设置信息
 */
public class ACFansOrderSetting extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0. It is omitted from the encoding when null.
     */
    @Nullable
    public String sDescription = "";
    // 插队次数
    public int iJumpQueueOrderCount = 0;

    /**
     * Tag 2. A null list skips the tag on write, while an empty list is still written.
     */
    @Nullable
    public ArrayList<ACFansOrderSettingPrice> vPrice = null;

    // 是否开启自动唤起手游
    public int iAutoLaunchApp = 0;

    public ACFansOrderSetting(){
    }

    public ACFansOrderSetting(String sDescription, int iJumpQueueOrderCount, ArrayList<ACFansOrderSettingPrice> vPrice, int iAutoLaunchApp) {
        this.sDescription = sDescription;
        this.iJumpQueueOrderCount = iJumpQueueOrderCount;
        this.vPrice = vPrice;
        this.iAutoLaunchApp = iAutoLaunchApp;
    }

    /**
     * Shallow copy: the vPrice list is shared between the clone and the original.
     */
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
        jceDisplayer.display(this.sDescription, "sDescription");
        jceDisplayer.display(this.iJumpQueueOrderCount, "iJumpQueueOrderCount");
        jceDisplayer.display(this.vPrice, "vPrice");
        jceDisplayer.display(this.iAutoLaunchApp, "iAutoLaunchApp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACFansOrderSetting.class != o.getClass()) {
            return false;
        }
        ACFansOrderSetting t = (ACFansOrderSetting) o;
        // All four fields are compared. hashCode folds the same four in the same order, so equal
        // objects hash alike.
        return JceUtil.equals(this.sDescription, t.sDescription)
                && JceUtil.equals(this.iJumpQueueOrderCount, t.iJumpQueueOrderCount)
                && JceUtil.equals(this.vPrice, t.vPrice)
                && JceUtil.equals(this.iAutoLaunchApp, t.iAutoLaunchApp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sDescription),
                JceUtil.hashCode(this.iJumpQueueOrderCount),
                JceUtil.hashCode(this.vPrice),
                JceUtil.hashCode(this.iAutoLaunchApp)});
    }

    /**
     * Template list whose single default entry tells the stream the element type for tag 2. It is
     * shared by all instances and created on the first readFrom.
     */
    public static ArrayList<ACFansOrderSettingPrice> cache_vPrice;
    public void readFrom(JceInputStream jceInputStream){
        this.sDescription = jceInputStream.readString(0, false);
        // The current field value is passed as the fallback for a missing tag 1, so reading into a
        // fresh object leaves the count at 0 when the tag is absent.
        this.iJumpQueueOrderCount = jceInputStream.read(this.iJumpQueueOrderCount, 1, false);
        if (cache_vPrice == null) {
            cache_vPrice = new ArrayList<ACFansOrderSettingPrice>();
            ACFansOrderSettingPrice price = new ACFansOrderSettingPrice();
            cache_vPrice.add(price);
        }
        // Tag 2 is optional, so a stream without a price list does not fail here.
        this.vPrice = (ArrayList<ACFansOrderSettingPrice>) jceInputStream.read((Object) cache_vPrice, 2, false);
        this.iAutoLaunchApp = jceInputStream.read(this.iAutoLaunchApp, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceOutputStream.write(sDescription, 0);
        }
        // The ints are written unconditionally, so tags 1 and 3 are always present. Example:
        // sDescription null, count 3, vPrice null and flag 1 encode tags 1 and 3 only.
        jceOutputStream.write(this.iJumpQueueOrderCount, 1);
        ArrayList<ACFansOrderSettingPrice> vPrice = this.vPrice;
        if (vPrice != null) {
            jceOutputStream.write(vPrice, 2);
        }
        jceOutputStream.write(this.iAutoLaunchApp, 3);
    }

    public String className() {
        return "HUYA.ACFansOrderSetting";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFansOrderSetting";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACFansOrderSetting> CREATOR = new Parcelable.Creator<ACFansOrderSetting>() {
        public ACFansOrderSetting createFromParcel(Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new instance, using the same tag
            // order as readFrom.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACFansOrderSetting _tempObject = new ACFansOrderSetting();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACFansOrderSetting[] newArray(int size) {
            return new ACFansOrderSetting[size];
        }
    };
}
