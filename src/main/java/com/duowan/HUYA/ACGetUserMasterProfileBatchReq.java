/*
 * Holds a batch request made of a UserId at tag 0, a list of Long at tag 1 and an int at tag 2,
 * and converts it to and from JCE tagged bytes. writeTo leaves out either object field when it is
 * null but always writes the int. readFrom uses static sample objects, shared by all instances, to
 * know what to decode at tags 0 and 1. The Parcelable members route the same bytes through an
 * Android Parcel. equals, hashCode and display cover the same three fields.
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

public class ACGetUserMasterProfileBatchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample UserId created on the first read; it supplies the struct type decoded at tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    /**
     * One-element list holding 0L, built on the first read; the element tells the decoder that
     * entries are Long values.
     */
    public static ArrayList<Long> cache_vUserId;
    @Nullable
    public ArrayList<Long> vUserId = null;
    public int iIfGetEvStar = 0;

    public ACGetUserMasterProfileBatchReq() {
    }

    /**
     * Appends the three fields by name, in tag order, at the given indent level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.vUserId, "vUserId");
        jceDisplayer.display(this.iIfGetEvStar, "iIfGetEvStar");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (ACGetUserMasterProfileBatchReq.class != obj.getClass()) {
            return false;
        }
        ACGetUserMasterProfileBatchReq aCGetUserMasterProfileBatchReq = (ACGetUserMasterProfileBatchReq) obj;
        return JceUtil.equals(this.tId, aCGetUserMasterProfileBatchReq.tId) && JceUtil.equals(this.vUserId, aCGetUserMasterProfileBatchReq.vUserId) && JceUtil.equals(this.iIfGetEvStar, aCGetUserMasterProfileBatchReq.iIfGetEvStar);
    }

    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode((JceStruct) this.tId)), Integer.valueOf(JceUtil.hashCode((Object) this.vUserId)), Integer.valueOf(JceUtil.hashCode(this.iIfGetEvStar))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The sample list is built once and needs its single element before it is passed to the
        // reader.
        if (cache_vUserId == null) {
            cache_vUserId = new ArrayList<>();
            cache_vUserId.add(0L);
        }
        this.vUserId = (ArrayList) jceInputStream.read(cache_vUserId, 1, false);
        this.iIfGetEvStar = jceInputStream.read(this.iIfGetEvStar, 2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // The object fields are written only when they are non-null, while iIfGetEvStar is always
        // written. For example, with tId set, vUserId null and iIfGetEvStar 1, the output carries
        // tags 0 and 2.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        ArrayList<Long> vUserId = this.vUserId;
        if (vUserId != null) {
            jceOutputStream.write(vUserId, 1);
        }
        jceOutputStream.write(this.iIfGetEvStar, 2);
    }

    public ACGetUserMasterProfileBatchReq(UserId userId, ArrayList<Long> vUserId, int iIfGetEvStar) {
        this.tId = userId;
        this.vUserId = vUserId;
        this.iIfGetEvStar = iIfGetEvStar;
    }

    public int describeContents() {
        return 0;
    }

    public Object clone() {
        try {
            // Returns null rather than throwing when cloning is refused.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.ACGetUserMasterProfileBatchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserMasterProfileBatchReq";
    }

    /**
     * flags is ignored; the struct is stored as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ACGetUserMasterProfileBatchReq> CREATOR = new Creator<ACGetUserMasterProfileBatchReq>() {
        public ACGetUserMasterProfileBatchReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            byte[] createByteArray = parcel.createByteArray();
            ACGetUserMasterProfileBatchReq aCGetUserMasterProfileBatchReq = new ACGetUserMasterProfileBatchReq();
            // The bytes are wrapped before readFrom decodes them.
            jceInputStream.warp(createByteArray);
            aCGetUserMasterProfileBatchReq.readFrom(jceInputStream);
            return aCGetUserMasterProfileBatchReq;
        }

        public ACGetUserMasterProfileBatchReq[] newArray(int size) {
            return new ACGetUserMasterProfileBatchReq[size];
        }
    };
}
