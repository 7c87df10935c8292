/*
 * Carries a request made of a user id, a coupon base struct, two long values and a list of source
 * strings, encoded in JCE under tags 0 to 4 in that order. writeTo writes the tags and readFrom
 * reads the same tags back. writeToParcel and CREATOR move those encoded bytes through an Android
 * Parcel, so any tag change must be made in both writeTo and readFrom. The static cache fields
 * hold templates that are built lazily and handed to the stream during readFrom.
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

public class ACCreateGroupCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Templates for readFrom, created on the first decode and shared by every instance.
     * cache_vSource holds one empty string to mark a list of strings.
     */
    public static ACGroupCouponBase cache_tGp;
    public static UserId cache_tId;
    public static ArrayList<String> cache_vSource;
    /**
     * Written under tag 3; the default of 0 is also the value a fresh instance keeps when tag 3 is
     * absent.
     */
    public long lActId = 0;
    public long lExpireAfterReceive = 0;
    @Nullable
    public ACGroupCouponBase tGp = null;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vSource = null;

    public ACCreateGroupCouponReq() {
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public ACCreateGroupCouponReq(UserId tId, ACGroupCouponBase tGp, long lExpireAfterReceive, long lActId, ArrayList<String> vSource) {
        this.tId = tId;
        this.tGp = tGp;
        this.lExpireAfterReceive = lExpireAfterReceive;
        this.lActId = lActId;
        this.vSource = vSource;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Null structs and lists are skipped. The longs at tags 2 and 3 are written every time,
        // even when they are 0, so the encoded form always contains them.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        ACGroupCouponBase groupCouponBase = this.tGp;
        if (groupCouponBase != null) {
            jceOutputStream.write((JceStruct) groupCouponBase, 1);
        }
        jceOutputStream.write(this.lExpireAfterReceive, 2);
        jceOutputStream.write(this.lActId, 3);
        ArrayList<String> vSource = this.vSource;
        if (vSource != null) {
            jceOutputStream.write(vSource, 4);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Each field is printed under its own name, in tag order, at the nesting level given by
        // the caller.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tGp, "tGp");
        jceDisplayer.display(this.lExpireAfterReceive, "lExpireAfterReceive");
        jceDisplayer.display(this.lActId, "lActId");
        jceDisplayer.display(this.vSource, "vSource");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality needs the exact same class, and then all five fields must match through
        // JceUtil.equals.
        if (obj == null || ACCreateGroupCouponReq.class != obj.getClass()) {
            return false;
        }
        ACCreateGroupCouponReq req = (ACCreateGroupCouponReq) obj;
        if (JceUtil.equals(this.tId, req.tId) && JceUtil.equals(this.tGp, req.tGp) && JceUtil.equals(this.lExpireAfterReceive, req.lExpireAfterReceive) && JceUtil.equals(this.lActId, req.lActId) && JceUtil.equals(this.vSource, req.vSource)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the five field hashes as 31 times the running value plus the next
        // hash, starting from 1. It covers the same fields that equals compares, so equal objects
        // hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tGp), JceUtil.hashCode(this.lExpireAfterReceive), JceUtil.hashCode(this.lActId), JceUtil.hashCode(this.vSource)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The cached empty UserId is passed only to name the struct type expected at tag 0. The
        // read is optional, so input without tag 0 does not make the read fail.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        if (cache_tGp == null) {
            cache_tGp = new ACGroupCouponBase();
        }
        this.tGp = (ACGroupCouponBase) jceInputStream.read((JceStruct) cache_tGp, 1, false);
        // The current field value is passed as the fallback, so when tag 2 is missing a freshly
        // built instance keeps 0.
        this.lExpireAfterReceive = jceInputStream.read(this.lExpireAfterReceive, 2, false);
        this.lActId = jceInputStream.read(this.lActId, 3, false);
        // The list template is filled once, before the first read of tag 4, and then reused for
        // every later decode.
        if (cache_vSource == null) {
            cache_vSource = new ArrayList<>();
            cache_vSource.add("");
        }
        this.vSource = (ArrayList) jceInputStream.read(cache_vSource, 4, false);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // createFromParcel decodes these bytes with readFrom, so the Parcel format is exactly the
        // JCE tag layout above.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACCreateGroupCouponReq> CREATOR = new Parcelable.Creator<ACCreateGroupCouponReq>() {

        @Override // android.os.Parcelable.Creator
        public ACCreateGroupCouponReq[] newArray(int size) {
            return new ACCreateGroupCouponReq[size];
        }

        @Override // android.os.Parcelable.Creator
        public ACCreateGroupCouponReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACCreateGroupCouponReq req = new ACCreateGroupCouponReq();
            req.readFrom(jceInputStream);
            return req;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.ACCreateGroupCouponReq";
    }

    public String className() {
        // Same name as fullClassName without the leading com.duowan package segments.
        return "HUYA.ACCreateGroupCouponReq";
    }
}
