/*
 * Wraps one optional string, adTanChuangConfigId, as a JCE struct on tag 1, and makes it
 * parcelable by storing its JCE encoding as a byte array. readFrom, writeTo and the Parcel path
 * all go through that single tag, and equals and hashCode both look only at this field.
 */
package com.duowan.PresenterServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RewardAdConfigExtraKey extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String adTanChuangConfigId = "adTanChuangConfigId";

    public RewardAdConfigExtraKey() {
    }

    /**
     * Shallow copy sharing the string reference; yields null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "PresenterServer.RewardAdConfigExtraKey";
    }

    public String fullClassName() {
        return "com.duowan.PresenterServer.RewardAdConfigExtraKey";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.adTanChuangConfigId, "adTanChuangConfigId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || RewardAdConfigExtraKey.class != obj.getClass()) {
            return false;
        }
        // Delegates to JceUtil.equals, so two instances match whenever their single string fields
        // do, and hashCode hashes the same field.
        return JceUtil.equals(this.adTanChuangConfigId, ((RewardAdConfigExtraKey) obj).adTanChuangConfigId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.adTanChuangConfigId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Uses tag 1, with no tag 0 in this struct; writeTo must write to that same tag for the
        // value to round-trip.
        this.adTanChuangConfigId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String adTanChuangConfigId = this.adTanChuangConfigId;
        // A null value writes nothing, so the encoded struct is then empty of fields.
        if (adTanChuangConfigId != null) {
            jceOutputStream.write(adTanChuangConfigId, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Runs writeTo into a fresh stream so the Parcel carries exactly the tagged bytes that
        // readFrom expects.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RewardAdConfigExtraKey> CREATOR = new Parcelable.Creator<RewardAdConfigExtraKey>() {
        @Override
        public RewardAdConfigExtraKey createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);

            // Decodes into a new instance, reading tag 1 back into adTanChuangConfigId.
            RewardAdConfigExtraKey res = new RewardAdConfigExtraKey();
            res.readFrom(jis);
            return res;
        }

        @Override
        public RewardAdConfigExtraKey[] newArray(int size) {
            return new RewardAdConfigExtraKey[size];
        }
    };

    /**
     * Sets the field directly; passing null makes writeTo leave tag 1 out.
     */
    public RewardAdConfigExtraKey(String adTanChuangConfigId) {
        this.adTanChuangConfigId = adTanChuangConfigId;
    }
}
