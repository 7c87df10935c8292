/*
 * Pairs an ACRankItem with an int field iIsLive and serializes them as JCE tags 0 and 2, for
 * binary streams and for Android Parcels. readFrom and writeTo both skip tag 1, and they must keep
 * the same numbers for data to round-trip. The Parcel form is the byte array from writeTo, read
 * back through readFrom by CREATOR. equals, hashCode and display cover both fields.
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

public class ACRoomHourRankItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes a new item from the parcel's byte array, wrapped in a JceInputStream, through
     * readFrom.
     */
    public static final Creator<ACRoomHourRankItem> CREATOR = new Creator<ACRoomHourRankItem>() {
        @Override
        public ACRoomHourRankItem createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            ACRoomHourRankItem aCRoomHourRankItem = new ACRoomHourRankItem();
            aCRoomHourRankItem.readFrom(jceInputStream);
            return aCRoomHourRankItem;
        }

        @Override
        public ACRoomHourRankItem[] newArray(int size) {
            return new ACRoomHourRankItem[size];
        }
    };
    /**
     * Static template that tells the stream reader what type to decode for tag 0; it is shared by
     * every instance and created on the first readFrom.
     */
    public static ACRankItem cache_tItemBase;
    @Nullable
    public ACRankItem tItemBase = null;
    public int iIsLive = 0;

    public String className() {
        return "HUYA.ACRoomHourRankItem";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACRoomHourRankItem";
    }

    @Override
    public Object clone() {
        try {
            // Cloneable is implemented, so this catch yields null only if the superclass refuses
            // to clone.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tItemBase, "tItemBase");
        jceDisplayer.display(this.iIsLive, "iIsLive");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACRoomHourRankItem.class != obj.getClass()) {
            return false;
        }
        ACRoomHourRankItem aCRoomHourRankItem = (ACRoomHourRankItem) obj;
        return JceUtil.equals(this.tItemBase, aCRoomHourRankItem.tItemBase) && JceUtil.equals(this.iIsLive, aCRoomHourRankItem.iIsLive);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal items hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tItemBase), JceUtil.hashCode(this.iIsLive)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tItemBase == null) {
            cache_tItemBase = new ACRankItem();
        }
        this.tItemBase = jceInputStream.read(cache_tItemBase, 0, false);
        // iIsLive comes from tag 2, matching writeTo; its current value, 0 on a new object, is
        // passed as the default for a missing tag.
        this.iIsLive = jceInputStream.read(this.iIsLive, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tItemBase is left out, while iIsLive is always written, even when it is 0.
        if (this.tItemBase != null) {
            jceOutputStream.write(this.tItemBase, 0);
        }
        jceOutputStream.write(this.iIsLive, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACRoomHourRankItem() {
    }

    public ACRoomHourRankItem(ACRankItem tItemBase, int iIsLive) {
        // Stores the given ACRankItem reference itself, so later changes to it are visible through
        // this item.
        this.tItemBase = tItemBase;
        this.iIsLive = iIsLive;
    }
}
