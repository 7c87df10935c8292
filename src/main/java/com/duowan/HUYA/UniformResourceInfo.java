/*
 * Groups an int with a list of UniformResourceItem structs and a list of strings, encoded as a JCE
 * struct under tags 0 to 2. readFrom and writeTo share those tags, and parcels carry the writeTo
 * bytes, which readFrom decodes again. Two static templates, built on the first readFrom and
 * shared by all instances, tell the reader the element type of each list. For tag 1 this means
 * each element is decoded as a UniformResourceItem.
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

public class UniformResourceInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a new instance from the parcel's byte array; the counterpart of writeToParcel.
     */
    public static final Parcelable.Creator<UniformResourceInfo> CREATOR = new Parcelable.Creator<UniformResourceInfo>() {
        public UniformResourceInfo createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UniformResourceInfo uniformResourceInfo = new UniformResourceInfo();
            uniformResourceInfo.readFrom(jceInputStream);
            return uniformResourceInfo;
        }

        public UniformResourceInfo[] newArray(int size) {
            return new UniformResourceInfo[size];
        }
    };
    /**
     * Holds one empty UniformResourceItem purely as a type marker for tag 1.
     */
    public static ArrayList<UniformResourceItem> cache_vItem;
    /**
     * One empty string marking tag 2 as a list of strings.
     */
    public static ArrayList<String> cache_vDeletedId;

    public int iBizType = 0;
    @Nullable
    public ArrayList<UniformResourceItem> vItem = null;
    @Nullable
    public ArrayList<String> vDeletedId = null;

    public UniformResourceInfo() {
    }

    public UniformResourceInfo(int iBizType, ArrayList<UniformResourceItem> vItem, ArrayList<String> vDeletedId) {
        this.iBizType = iBizType;
        this.vItem = vItem;
        this.vDeletedId = vDeletedId;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.UniformResourceInfo";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iBizType, "iBizType");
        jceDisplayer.display(this.vItem, "vItem");
        jceDisplayer.display(this.vDeletedId, "vDeletedId");
    }

    /**
     * Needs identical classes and equal values for all three fields, with the lists compared
     * through JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || UniformResourceInfo.class != obj.getClass()) {
            return false;
        }
        UniformResourceInfo uniformResourceInfo = (UniformResourceInfo) obj;
        return JceUtil.equals(this.iBizType, uniformResourceInfo.iBizType) && JceUtil.equals(this.vItem, uniformResourceInfo.vItem) && JceUtil.equals(this.vDeletedId, uniformResourceInfo.vDeletedId);
    }

    /**
     * Hashes the three fields that equals compares, so equal instances hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iBizType), JceUtil.hashCode(this.vItem), JceUtil.hashCode(this.vDeletedId)});
    }

    public String fullClassName() {
        return "com.duowan.HUYA.UniformResourceInfo";
    }

    /**
     * Tags are read in writeTo's order, and none is required. Each template is created before its
     * list is read, because the reader needs it to know the element type.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iBizType = jceInputStream.read(this.iBizType, 0, false);
        if (cache_vItem == null) {
            ArrayList<UniformResourceItem> itemTemplate = new ArrayList<>();
            cache_vItem = itemTemplate;
            itemTemplate.add(new UniformResourceItem());
        }
        this.vItem = (ArrayList) jceInputStream.read(cache_vItem, 1, false);
        if (cache_vDeletedId == null) {
            ArrayList<String> deletedIdTemplate = new ArrayList<>();
            cache_vDeletedId = deletedIdTemplate;
            deletedIdTemplate.add("");
        }
        this.vDeletedId = (ArrayList) jceInputStream.read(cache_vDeletedId, 2, false);
    }

    /**
     * iBizType is always written. Either list is skipped when null, so an instance with both lists
     * null encodes only tag 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iBizType, 0);
        ArrayList<UniformResourceItem> vItem = this.vItem;
        if (vItem != null) {
            jceOutputStream.write(vItem, 1);
        }
        ArrayList<String> vDeletedId = this.vDeletedId;
        if (vDeletedId != null) {
            jceOutputStream.write(vDeletedId, 2);
        }
    }
}
