/*
 * Carries one optional UserId as a JCE struct, so it can be encoded for a request and also passed
 * between Android components as a Parcelable. writeTo puts tId under tag 0 and readFrom reads that
 * tag back. writeToParcel and CREATOR wrap those two methods around one byte array, so the Parcel
 * form is the JCE encoding itself. The static cache_tId is shared by every instance and is created
 * on the first readFrom.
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

/**
 * 查询我最近预约过的达人
 */
public class ACGetMyRecentOrderedMasterReq extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public UserId tId = null;

    public ACGetMyRecentOrderedMasterReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tId, "tId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact runtime class, so a subclass instance is never equal to this type
        // even when its tId matches.
        if (o == null || o.getClass() != ACGetMyRecentOrderedMasterReq.class) {
            return false;
        }
        ACGetMyRecentOrderedMasterReq req = (ACGetMyRecentOrderedMasterReq) o;
        return JceUtil.equals(this.tId, req.tId);
    }

    @Override
    public int hashCode() {
        // With a single field this gives 31 + JceUtil.hashCode(tId), which keeps the hash in line
        // with equals, since equals compares only tId.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId is built once and then reused as the template the stream decodes tag 0
        // against. The false argument marks the field as optional.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tId is skipped, so the encoded bytes then hold no tag 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole struct goes into the parcel as one byte array, which createFromParcel reads
        // back with createByteArray and then decodes through readFrom.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetMyRecentOrderedMasterReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.ACGetMyRecentOrderedMasterReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetMyRecentOrderedMasterReq";
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<ACGetMyRecentOrderedMasterReq> CREATOR = new Parcelable.Creator<ACGetMyRecentOrderedMasterReq>() {
        @Override
        public ACGetMyRecentOrderedMasterReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetMyRecentOrderedMasterReq jceStruct = new ACGetMyRecentOrderedMasterReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetMyRecentOrderedMasterReq[] newArray(int size) {
            return new ACGetMyRecentOrderedMasterReq[size];
        }
    };
}
