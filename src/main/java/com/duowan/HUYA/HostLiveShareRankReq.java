/*
 * Packs a UserId structure, lHostUid and iGameId under JCE tags 0, 1 and 2, and carries them
 * across Android Parcels by wrapping that same JCE encoding in a byte array. readFrom and writeTo
 * must use the same tag numbers for the two formats to stay compatible.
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

public class HostLiveShareRankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Works as a pair with writeToParcel: one writes the JCE bytes as a single array, and the
     * other unwraps and decodes that array.
     */
    public static final Creator<HostLiveShareRankReq> CREATOR = new Creator<HostLiveShareRankReq>() {
        @Override
        public HostLiveShareRankReq createFromParcel(Parcel parcel) {
            final HostLiveShareRankReq item = new HostLiveShareRankReq();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HostLiveShareRankReq[] newArray(int size) {
            return new HostLiveShareRankReq[size];
        }
    };
    /**
     * Shared static UserId template that tells readFrom which type to decode for tag 0.
     */
    public static UserId cache_tId = null;
    public int iGameId = 0;
    public long lHostUid = 0;
    @Nullable
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone() throws CloneNotSupportedException, which is caught
        // and ignored.
        HostLiveShareRankReq weakRef = null;
        try {
            weakRef = (HostLiveShareRankReq) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    public HostLiveShareRankReq() {
    }

    /**
     * The parameter order differs from the tag order only in naming: tId, lHostUid and iGameId map
     * to tags 0, 1 and 2. tId is kept by reference.
     */
    public HostLiveShareRankReq(UserId tId, long lHostUid, int iGameId) {
        this.tId = tId;
        this.lHostUid = lHostUid;
        this.iGameId = iGameId;
    }

    public String className() {
        return "HUYA.HostLiveShareRankReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HostLiveShareRankReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lHostUid, "lHostUid");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass is never equal.
        if (HostLiveShareRankReq.class != obj.getClass()) {
            return false;
        }
        final HostLiveShareRankReq jceStruct = (HostLiveShareRankReq) obj;
        return JceUtil.equals(this.tId, jceStruct.tId) && JceUtil.equals(this.lHostUid, jceStruct.lHostUid) && JceUtil.equals(this.iGameId, jceStruct.iGameId);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lHostUid), JceUtil.hashCode(this.iGameId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creating the template here, on first use, makes sure it exists before tag 0 is read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // These reads are not required, so a missing tag keeps the field's current value, for
        // example 0 on a fresh instance.
        this.lHostUid = jceInputStream.read(this.lHostUid, 1, false);
        this.iGameId = jceInputStream.read(this.iGameId, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId leaves tag 0 absent, while the two numeric tags are always written.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lHostUid, 1);
        jceOutputStream.write(this.iGameId, 2);
    }
}
