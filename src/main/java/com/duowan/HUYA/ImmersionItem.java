/*
 * Holds an int type value plus optional lists of lives, moments, ads, verified identities, video
 * ads, user-favor entries and community medals, and one extension object, and converts them to and
 * from JCE bytes. writeTo emits each field under tags 0 to 8 and skips null fields. readFrom
 * decodes the same tags, passing static prototypes so the stream knows which element type to
 * build. The Parcelable methods reuse this path: writeToParcel stores the JCE encoding as one byte
 * array, and CREATOR decodes it back through readFrom. equals, hashCode and display all walk the
 * same nine fields in tag order.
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

public class ImmersionItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * These prototype values are shared by every instance and created lazily by readFrom. Each
     * list holds one empty element that serves only as a type template for decoding its tag.
     */
    public static ArrayList<ImmersionAd> cache_vAd;
    public static ArrayList<UserMedal> cache_vCommunityMedal;
    public static ArrayList<ImmersionLive> cache_vLive;
    public static ArrayList<MomentInfo> cache_vMoment;
    public static ArrayList<ImmersionUserFavorConfigItemAt> cache_vUserFavor;
    public static ArrayList<VerifiedIdentity> cache_vVerifiedIdentity;
    public static ArrayList<ImmersionVideoAd> cache_vVideoAd;
    public static ImmersionExtInfo cache_tExtInfo = null;
    public static final Parcelable.Creator<ImmersionItem> CREATOR = new Parcelable.Creator<ImmersionItem>() {
        @Override // android.os.Parcelable.Creator
        public ImmersionItem[] newArray(int size) {
            return new ImmersionItem[size];
        }

        @Override // android.os.Parcelable.Creator
        public ImmersionItem createFromParcel(Parcel parcel) {
            // Reads back the single byte array written by writeToParcel, so the two methods must
            // stay symmetric. The bytes are then decoded through the normal readFrom path on a
            // fresh instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ImmersionItem immersionItem = new ImmersionItem();
            immersionItem.readFrom(jceInputStream);
            return immersionItem;
        }
    };
    /**
     * Tag 0 is written unconditionally, even when it is 0, unlike the nullable fields below.
     */
    public int iItemType = 0;
    @Nullable
    public ArrayList<ImmersionLive> vLive = null;
    @Nullable
    public ArrayList<MomentInfo> vMoment = null;
    @Nullable
    public ArrayList<ImmersionAd> vAd = null;
    @Nullable
    public ArrayList<VerifiedIdentity> vVerifiedIdentity = null;
    @Nullable
    public ArrayList<ImmersionVideoAd> vVideoAd = null;
    @Nullable
    public ImmersionExtInfo tExtInfo = null;
    @Nullable
    public ArrayList<ImmersionUserFavorConfigItemAt> vUserFavor = null;
    @Nullable
    public ArrayList<UserMedal> vCommunityMedal = null;

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            // Delegates to super.clone and returns null instead of throwing if cloning is
            // unsupported.
            return (ImmersionItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ImmersionItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends each field with its name at the given nesting level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemType, "iItemType");
        jceDisplayer.display(this.vLive, "vLive");
        jceDisplayer.display(this.vMoment, "vMoment");
        jceDisplayer.display(this.vAd, "vAd");
        jceDisplayer.display(this.vVerifiedIdentity, "vVerifiedIdentity");
        jceDisplayer.display(this.vVideoAd, "vVideoAd");
        jceDisplayer.display(this.tExtInfo, "tExtInfo");
        jceDisplayer.display(this.vUserFavor, "vUserFavor");
        jceDisplayer.display(this.vCommunityMedal, "vCommunityMedal");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a subclass instance never equals an ImmersionItem, even
        // with identical fields.
        if (obj == null || ImmersionItem.class != obj.getClass()) {
            return false;
        }
        ImmersionItem immersionItem = (ImmersionItem) obj;
        // Compares all nine fields through JceUtil.equals. Keep this list in step with hashCode so
        // that equal items hash alike.
        return JceUtil.equals(this.iItemType, immersionItem.iItemType) && JceUtil.equals(this.vLive, immersionItem.vLive) && JceUtil.equals(this.vMoment, immersionItem.vMoment) && JceUtil.equals(this.vAd, immersionItem.vAd) && JceUtil.equals(this.vVerifiedIdentity, immersionItem.vVerifiedIdentity) && JceUtil.equals(this.vVideoAd, immersionItem.vVideoAd) && JceUtil.equals(this.tExtInfo, immersionItem.tExtInfo) && JceUtil.equals(this.vUserFavor, immersionItem.vUserFavor) && JceUtil.equals(this.vCommunityMedal, immersionItem.vCommunityMedal);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ImmersionItem";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Combines the per-field hashes in the same order as equals. For example, two items with
        // iItemType 3 and every other field null build identical arrays and therefore identical
        // hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType), JceUtil.hashCode(this.vLive), JceUtil.hashCode(this.vMoment), JceUtil.hashCode(this.vAd), JceUtil.hashCode(this.vVerifiedIdentity), JceUtil.hashCode(this.vVideoAd), JceUtil.hashCode(this.tExtInfo), JceUtil.hashCode(this.vUserFavor), JceUtil.hashCode(this.vCommunityMedal)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is the fallback, and false marks the tag as optional. A stream lacking
        // tag 0 therefore leaves iItemType unchanged, which is 0 on a fresh instance.
        this.iItemType = jceInputStream.read(this.iItemType, 0, false);
        // The shared prototype is built only once. Its single element tells the stream which
        // struct type to decode for each list entry.
        if (cache_vLive == null) {
            cache_vLive = new ArrayList<>();
            cache_vLive.add(new ImmersionLive());
        }
        this.vLive = (ArrayList) jceInputStream.read(cache_vLive, 1, false);
        if (cache_vMoment == null) {
            cache_vMoment = new ArrayList<>();
            cache_vMoment.add(new MomentInfo());
        }
        this.vMoment = (ArrayList) jceInputStream.read(cache_vMoment, 2, false);
        if (cache_vAd == null) {
            cache_vAd = new ArrayList<>();
            cache_vAd.add(new ImmersionAd());
        }
        this.vAd = (ArrayList) jceInputStream.read(cache_vAd, 3, false);
        if (cache_vVerifiedIdentity == null) {
            cache_vVerifiedIdentity = new ArrayList<>();
            cache_vVerifiedIdentity.add(new VerifiedIdentity());
        }
        this.vVerifiedIdentity = (ArrayList) jceInputStream.read(cache_vVerifiedIdentity, 4, false);
        if (cache_vVideoAd == null) {
            cache_vVideoAd = new ArrayList<>();
            cache_vVideoAd.add(new ImmersionVideoAd());
        }
        this.vVideoAd = (ArrayList) jceInputStream.read(cache_vVideoAd, 5, false);
        // Tag 6 is a single struct rather than a list, so its prototype is a bare instance.
        if (cache_tExtInfo == null) {
            cache_tExtInfo = new ImmersionExtInfo();
        }
        this.tExtInfo = jceInputStream.read(cache_tExtInfo, 6, false);
        if (cache_vUserFavor == null) {
            cache_vUserFavor = new ArrayList<>();
            cache_vUserFavor.add(new ImmersionUserFavorConfigItemAt());
        }
        this.vUserFavor = (ArrayList) jceInputStream.read(cache_vUserFavor, 7, false);
        if (cache_vCommunityMedal == null) {
            cache_vCommunityMedal = new ArrayList<>();
            cache_vCommunityMedal.add(new UserMedal());
        }
        this.vCommunityMedal = (ArrayList) jceInputStream.read(cache_vCommunityMedal, 8, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // These tags must match the ones in readFrom exactly; renumbering one side breaks decoding
        // of bytes produced by the other.
        jceOutputStream.write(this.iItemType, 0);
        ArrayList<ImmersionLive> vLive = this.vLive;
        // A null list is left out of the output entirely. This is compatible with readFrom, which
        // reads every tag as optional.
        if (vLive != null) {
            jceOutputStream.write(vLive, 1);
        }
        ArrayList<MomentInfo> vMoment = this.vMoment;
        if (vMoment != null) {
            jceOutputStream.write(vMoment, 2);
        }
        ArrayList<ImmersionAd> vAd = this.vAd;
        if (vAd != null) {
            jceOutputStream.write(vAd, 3);
        }
        ArrayList<VerifiedIdentity> vVerifiedIdentity = this.vVerifiedIdentity;
        if (vVerifiedIdentity != null) {
            jceOutputStream.write(vVerifiedIdentity, 4);
        }
        ArrayList<ImmersionVideoAd> vVideoAd = this.vVideoAd;
        if (vVideoAd != null) {
            jceOutputStream.write(vVideoAd, 5);
        }
        ImmersionExtInfo immersionExtInfo = this.tExtInfo;
        if (immersionExtInfo != null) {
            jceOutputStream.write(immersionExtInfo, 6);
        }
        ArrayList<ImmersionUserFavorConfigItemAt> vUserFavor = this.vUserFavor;
        if (vUserFavor != null) {
            jceOutputStream.write(vUserFavor, 7);
        }
        ArrayList<UserMedal> vCommunityMedal = this.vCommunityMedal;
        if (vCommunityMedal != null) {
            jceOutputStream.write(vCommunityMedal, 8);
        }
    }

    public ImmersionItem() {
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Stores the given references directly, so the caller's lists and extension object are shared
     * with this item.
     */
    public ImmersionItem(int iItemType, ArrayList<ImmersionLive> vLive, ArrayList<MomentInfo> vMoment, ArrayList<ImmersionAd> vAd, ArrayList<VerifiedIdentity> vVerifiedIdentity, ArrayList<ImmersionVideoAd> vVideoAd, ImmersionExtInfo tExtInfo, ArrayList<ImmersionUserFavorConfigItemAt> vUserFavor, ArrayList<UserMedal> vCommunityMedal) {
        this.iItemType = iItemType;
        this.vLive = vLive;
        this.vMoment = vMoment;
        this.vAd = vAd;
        this.vVerifiedIdentity = vVerifiedIdentity;
        this.vVideoAd = vVideoAd;
        this.tExtInfo = tExtInfo;
        this.vUserFavor = vUserFavor;
        this.vCommunityMedal = vCommunityMedal;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo and writes the result as one byte array.
        // CREATOR.createFromParcel reads it back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
