/*
 * Holds one badge item record and moves it between a tagged binary encoding and Android parcels.
 * readFrom and writeTo bind the ten fields to tags 0 through 9 in declaration order. The
 * Parcelable methods reuse that same encoding as one byte array, so a parcel round trip is writeTo
 * followed by readFrom. The four nested struct fields are read through static template instances,
 * created on first read and then shared by every instance. equals, hashCode and display each cover
 * all ten fields.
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

public class BadgeItemRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<BadgeItemRsp> CREATOR = new Parcelable.Creator<BadgeItemRsp>() {
        @Override
        public BadgeItemRsp[] newArray(int size) {
            return new BadgeItemRsp[size];
        }

        // Rebuilds an instance by taking the next byte array from the parcel and decoding it with
        // readFrom, so it relies on writeToParcel having written exactly that one array.
        @Override
        public BadgeItemRsp createFromParcel(Parcel parcel) {
            JceInputStream stream = new JceInputStream();
            byte[] bytes = parcel.createByteArray();
            stream.warp(bytes);
            BadgeItemRsp rsp = new BadgeItemRsp();
            rsp.readFrom(stream);
            return rsp;
        }
    };
    /**
     * Static templates handed to stream.read for tags 6 to 9; each starts null, readFrom creates
     * it the first time it runs, and from then on all instances share it.
     */
    public static FaithBadgeItem cache_tFaithItem;
    public static SuperFansConfig cache_tSuperFansConfig;
    public static ObtainBadgeItemInfo cache_tObtainItem;
    public static CustomBadgeDynamicExternal cache_tExternal;

    public int iItemType = 0;

    public int iItemCount = 0;

    public long lPid = 0L;

    @Nullable
    public String sBadgeName = "";

    public int iBadgeType = 0;

    public long lBadgeId = 0L;

    @Nullable
    public FaithBadgeItem tFaithItem = null;

    @Nullable
    public SuperFansConfig tSuperFansConfig = null;

    @Nullable
    public ObtainBadgeItemInfo tObtainItem = null;

    @Nullable
    public CustomBadgeDynamicExternal tExternal = null;

    /**
     * Leaves every field at its declared default: zero numbers, an empty badge name and null
     * nested structs.
     */
    public BadgeItemRsp() {
    }

    /**
     * Stores each argument as given, with no null check; a null name or struct is later skipped by
     * writeTo rather than encoded.
     */
    public BadgeItemRsp(int iItemType, int iItemCount, long lPid, String sBadgeName, int iBadgeType, long lBadgeId, FaithBadgeItem tFaithItem, SuperFansConfig tSuperFansConfig, ObtainBadgeItemInfo tObtainItem, CustomBadgeDynamicExternal tExternal) {
        this.iItemType = iItemType;
        this.iItemCount = iItemCount;
        this.lPid = lPid;
        this.sBadgeName = sBadgeName;
        this.iBadgeType = iBadgeType;
        this.lBadgeId = lBadgeId;
        this.tFaithItem = tFaithItem;
        this.tSuperFansConfig = tSuperFansConfig;
        this.tObtainItem = tObtainItem;
        this.tExternal = tExternal;
    }

    public String className() {
        return "HUYA.BadgeItemRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.BadgeItemRsp";
    }

    /**
     * Encodes the whole struct with writeTo and stores the bytes as a single array, the form
     * createFromParcel reads back; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.iItemType, "iItemType");
        displayer.display(this.iItemCount, "iItemCount");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.sBadgeName, "sBadgeName");
        displayer.display(this.iBadgeType, "iBadgeType");
        displayer.display(this.lBadgeId, "lBadgeId");
        displayer.display(this.tFaithItem, "tFaithItem");
        displayer.display(this.tSuperFansConfig, "tSuperFansConfig");
        displayer.display(this.tObtainItem, "tObtainItem");
        displayer.display(this.tExternal, "tExternal");
    }

    /**
     * Requires the exact same class, so an instance of a subclass never compares equal. It then
     * compares all ten fields through JceUtil.equals and returns false at the first difference.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (BadgeItemRsp.class != o.getClass()) {
            return false;
        }
        BadgeItemRsp other = (BadgeItemRsp) o;
        if (!JceUtil.equals(this.iItemType, other.iItemType)) {
            return false;
        }
        if (!JceUtil.equals(this.iItemCount, other.iItemCount)) {
            return false;
        }
        if (!JceUtil.equals(this.lPid, other.lPid)) {
            return false;
        }
        if (!JceUtil.equals(this.sBadgeName, other.sBadgeName)) {
            return false;
        }
        if (!JceUtil.equals(this.iBadgeType, other.iBadgeType)) {
            return false;
        }
        if (!JceUtil.equals(this.lBadgeId, other.lBadgeId)) {
            return false;
        }
        if (!JceUtil.equals(this.tFaithItem, other.tFaithItem)) {
            return false;
        }
        if (!JceUtil.equals(this.tSuperFansConfig, other.tSuperFansConfig)) {
            return false;
        }
        if (!JceUtil.equals(this.tObtainItem, other.tObtainItem)) {
            return false;
        }
        if (!JceUtil.equals(this.tExternal, other.tExternal)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the ten per-field hashes with Arrays.hashCode over the same fields equals compares,
     * so equal instances produce equal hashes.
     */
    public int hashCode() {
        int[] hashes = new int[]{
                JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.iItemCount),
                JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.sBadgeName),
                JceUtil.hashCode(this.iBadgeType),
                JceUtil.hashCode(this.lBadgeId),
                JceUtil.hashCode(this.tFaithItem),
                JceUtil.hashCode(this.tSuperFansConfig),
                JceUtil.hashCode(this.tObtainItem),
                JceUtil.hashCode(this.tExternal)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns super.clone() and swallows CloneNotSupportedException, returning null in that case;
     * this method makes no copies of the nested structs itself.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return null;
    }

    /**
     * Reads tags 0 to 9 in the same order writeTo emits them. Each numeric call passes the field's
     * current value along with its tag, and the name comes from readString.
     */
    public void readFrom(JceInputStream stream) {
        this.iItemType = stream.read(this.iItemType, 0, false);
        this.iItemCount = stream.read(this.iItemCount, 1, false);
        this.lPid = stream.read(this.lPid, 2, false);
        this.sBadgeName = stream.readString(3, false);
        this.iBadgeType = stream.read(this.iBadgeType, 4, false);
        this.lBadgeId = stream.read(this.lBadgeId, 5, false);
        // Creates the shared template only while it is absent, so decoding many records allocates
        // each template once.
        if (cache_tFaithItem == null) {
            cache_tFaithItem = new FaithBadgeItem();
        }
        this.tFaithItem = stream.read(cache_tFaithItem, 6, false);
        if (cache_tSuperFansConfig == null) {
            cache_tSuperFansConfig = new SuperFansConfig();
        }
        this.tSuperFansConfig = stream.read(cache_tSuperFansConfig, 7, false);
        if (cache_tObtainItem == null) {
            cache_tObtainItem = new ObtainBadgeItemInfo();
        }
        this.tObtainItem = stream.read(cache_tObtainItem, 8, false);
        if (cache_tExternal == null) {
            cache_tExternal = new CustomBadgeDynamicExternal();
        }
        this.tExternal = stream.read(cache_tExternal, 9, false);
    }

    /**
     * Numeric fields are always written, zero included. sBadgeName and the four nested structs are
     * skipped when null, so their tags are simply absent. Tag numbers here must stay equal to
     * those in readFrom, or a round trip would place values in the wrong fields.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iItemType, 0);
        stream.write(this.iItemCount, 1);
        stream.write(this.lPid, 2);
        if (this.sBadgeName != null) {
            stream.write(this.sBadgeName, 3);
        }
        stream.write(this.iBadgeType, 4);
        stream.write(this.lBadgeId, 5);
        if (this.tFaithItem != null) {
            stream.write(this.tFaithItem, 6);
        }
        if (this.tSuperFansConfig != null) {
            stream.write(this.tSuperFansConfig, 7);
        }
        if (this.tObtainItem != null) {
            stream.write(this.tObtainItem, 8);
        }
        if (this.tExternal != null) {
            stream.write(this.tExternal, 9);
        }
    }
}
