/*
 * Bundles a UserId, a list of string ids and an int into one request record and converts it to and
 * from the JCE tagged format, with parcels carrying the same bytes. tId, vCpids and iFreSes use
 * tags 0, 1 and 2. readFrom reads them in that order, creating its two static samples on first
 * use, and writeTo skips whichever reference is null.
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

public class ACTVFreezeCouponReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample UserId passed to the stream for tag 0; it is created lazily and shared across
     * instances.
     */
    public static UserId cache_tId;
    /**
     * Sample list with one placeholder element for tag 1; it is filled once and reused by each
     * later readFrom.
     */
    public static ArrayList<String> cache_vCpids;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ArrayList<String> vCpids = null;
    /**
     * Always written at tag 2, even when 0, so readFrom finds that tag present.
     */
    public int iFreSes = 0;
    /**
     * Rebuilds a request from the byte array stored by writeToParcel, through readFrom.
     */
    public static final Parcelable.Creator<ACTVFreezeCouponReq> CREATOR = new Parcelable.Creator<ACTVFreezeCouponReq>() {
        @Override // android.os.Parcelable.Creator
        public ACTVFreezeCouponReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ACTVFreezeCouponReq aCTVFreezeCouponReq = new ACTVFreezeCouponReq();
            aCTVFreezeCouponReq.readFrom(jceInputStream);
            return aCTVFreezeCouponReq;
        }

        @Override // android.os.Parcelable.Creator
        public ACTVFreezeCouponReq[] newArray(int size) {
            return new ACTVFreezeCouponReq[size];
        }
    };

    public ACTVFreezeCouponReq() {
    }

    /**
     * Stores the UserId and list references as given; nulls are accepted and later left out by
     * writeTo.
     */
    public ACTVFreezeCouponReq(UserId tId, ArrayList<String> vCpids, int iFreSes) {
        this.tId = tId;
        this.vCpids = vCpids;
        this.iFreSes = iFreSes;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACTVFreezeCouponReq";
    }

    public String className() {
        return "HUYA.ACTVFreezeCouponReq";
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
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.vCpids, "vCpids");
        jceDisplayer.display(this.iFreSes, "iFreSes");
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            // Exact class match, then all three fields must match through JceUtil.equals.
            if (obj != null && ACTVFreezeCouponReq.class == obj.getClass()) {
                ACTVFreezeCouponReq aCTVFreezeCouponReq = (ACTVFreezeCouponReq) obj;
                return JceUtil.equals(this.tId, aCTVFreezeCouponReq.tId) && JceUtil.equals(this.vCpids, aCTVFreezeCouponReq.vCpids) && JceUtil.equals(this.iFreSes, aCTVFreezeCouponReq.iFreSes);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals checks.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.vCpids), JceUtil.hashCode(this.iFreSes)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both samples are prepared before their reads, since the stream receives them for tags 0
        // and 1.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_vCpids == null) {
            cache_vCpids = new ArrayList<>();
            cache_vCpids.add("");
        }
        this.vCpids = (ArrayList) jceInputStream.read(cache_vCpids, 1, false);
        this.iFreSes = jceInputStream.read(this.iFreSes, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // With tId null and vCpids holding two ids, only tags 1 and 2 are written, and readFrom on
        // those bytes finds tag 0 absent.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ArrayList<String> vCpids = this.vCpids;
        if (vCpids != null) {
            jceOutputStream.write(vCpids, 1);
        }
        jceOutputStream.write(this.iFreSes, 2);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes the writeTo output as one byte array, the form createFromParcel reads back; flags
        // are unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
