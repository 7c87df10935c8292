/*
 * Pairs a master profile and an order record, both nested Jce structs, with two status flags, and
 * serializes them in the Jce tagged format on tags 0 to 3. readFrom uses two static template
 * instances, created the first time they are needed and then reused by every later read on any
 * instance of this class. Parceling wraps the same Jce bytes in a single byte array. Both flags
 * default to true, and that default survives a read when the stream lacks their tags.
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

public class ACMyRecentOrderedMasterInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Class-wide template objects handed to the stream when reading tags 1 and 0. They start null
     * and are filled in lazily inside readFrom.
     */
    public static ACOrderInfo cache_tOrder;
    public static AccompanyMasterProfile cache_tProfile;
    public static final Parcelable.Creator<ACMyRecentOrderedMasterInfo> CREATOR = new Parcelable.Creator<ACMyRecentOrderedMasterInfo>() {
        @Override
        public ACMyRecentOrderedMasterInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACMyRecentOrderedMasterInfo info = new ACMyRecentOrderedMasterInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ACMyRecentOrderedMasterInfo[] newArray(int size) {
            return new ACMyRecentOrderedMasterInfo[size];
        }
    };
    public boolean bIsLiving;
    public boolean bIsOnline;
    @Nullable
    public ACOrderInfo tOrder;
    @Nullable
    public AccompanyMasterProfile tProfile;

    /**
     * Both nested structs start null, and both flags start true.
     */
    public ACMyRecentOrderedMasterInfo() {
        this.tProfile = null;
        this.tOrder = null;
        this.bIsLiving = true;
        this.bIsOnline = true;
    }

    public ACMyRecentOrderedMasterInfo(AccompanyMasterProfile tProfile, ACOrderInfo tOrder, boolean bIsLiving, boolean bIsOnline) {
        this.tProfile = null;
        this.tOrder = null;
        this.bIsLiving = true;
        this.bIsOnline = true;
        this.tProfile = tProfile;
        this.tOrder = tOrder;
        this.bIsLiving = bIsLiving;
        this.bIsOnline = bIsOnline;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tProfile, "tProfile");
        jceDisplayer.display(this.tOrder, "tOrder");
        jceDisplayer.display(this.bIsLiving, "bIsLiving");
        jceDisplayer.display(this.bIsOnline, "bIsOnline");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMyRecentOrderedMasterInfo.class != obj.getClass()) {
            return false;
        }
        ACMyRecentOrderedMasterInfo other = (ACMyRecentOrderedMasterInfo) obj;
        // Nested structs are compared through JceUtil.equals, together with both flags. The class
        // check above means only exact instances of this class can match.
        return JceUtil.equals(this.tProfile, other.tProfile) && JceUtil.equals(this.tOrder, other.tOrder) && JceUtil.equals(this.bIsLiving, other.bIsLiving) && JceUtil.equals(this.bIsOnline, other.bIsOnline);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMyRecentOrderedMasterInfo";
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over four element hashes gives (((31 + h0)*31 + h1)*31 + h2)*31 + h3, so
        // field order matters.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tProfile), JceUtil.hashCode(this.tOrder), JceUtil.hashCode(this.bIsLiving), JceUtil.hashCode(this.bIsOnline)});
    }

    public String className() {
        return "HUYA.ACMyRecentOrderedMasterInfo";
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared profile template only once. Later calls reuse the same object for the
        // tag-0 read.
        if (cache_tProfile == null) {
            cache_tProfile = new AccompanyMasterProfile();
        }
        // With required set to false, a stream that lacks tag 0 yields whatever the stream returns
        // for a missing struct. No field value is passed in as the fallback here.
        this.tProfile = jceInputStream.read(cache_tProfile, 0, false);
        if (cache_tOrder == null) {
            cache_tOrder = new ACOrderInfo();
        }
        this.tOrder = jceInputStream.read(cache_tOrder, 1, false);
        // The current flag value is passed as the fallback. Example: a freshly constructed object
        // reading a stream with no tag 2 keeps bIsLiving true.
        this.bIsLiving = jceInputStream.read(this.bIsLiving, 2, false);
        this.bIsOnline = jceInputStream.read(this.bIsOnline, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The nested structs are written only when non-null, so a null tOrder simply omits tag 1.
        // Both flags are always written.
        AccompanyMasterProfile tProfile = this.tProfile;
        if (tProfile != null) {
            jceOutputStream.write(tProfile, 0);
        }
        ACOrderInfo tOrder = this.tOrder;
        if (tOrder != null) {
            jceOutputStream.write(tOrder, 1);
        }
        jceOutputStream.write(this.bIsLiving, 2);
        jceOutputStream.write(this.bIsOnline, 3);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The Jce encoding is produced first and then stored as one byte array, which is the
        // layout CREATOR expects to read back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
