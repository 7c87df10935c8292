/*
 * A request pairing a nested UserId at tag 0 with an integer flag at tag 1, encoded and decoded
 * through the Jce stream classes and carried across Parcels as one byte array. readFrom first
 * decodes tId through the static cache_tId template, which is built on first use and shared by
 * every instance, and then reads iFlag. writeTo omits tId when it is null but always writes iFlag.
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

public class SetPersonalizedRecommendSwitchReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance of this class as the decode template for tId. writeTo never touches
     * it, because it encodes this.tId instead.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;
    public int iFlag = 0;
    public static final Parcelable.Creator<SetPersonalizedRecommendSwitchReq> CREATOR = new Parcelable.Creator<SetPersonalizedRecommendSwitchReq>() {
        @Override
        public SetPersonalizedRecommendSwitchReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            SetPersonalizedRecommendSwitchReq setPersonalizedRecommendSwitchReq = new SetPersonalizedRecommendSwitchReq();
            setPersonalizedRecommendSwitchReq.readFrom(jceInputStream);
            return setPersonalizedRecommendSwitchReq;
        }

        @Override
        public SetPersonalizedRecommendSwitchReq[] newArray(int size) {
            return new SetPersonalizedRecommendSwitchReq[size];
        }
    };

    public SetPersonalizedRecommendSwitchReq() {
    }

    public SetPersonalizedRecommendSwitchReq(UserId tId, int iFlag) {
        this.tId = tId;
        this.iFlag = iFlag;
    }

    public String className() {
        return "HUYA.SetPersonalizedRecommendSwitchReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SetPersonalizedRecommendSwitchReq";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Skipping a null tId keeps the encoder from being handed a null struct, while iFlag, an
        // int, is always written at tag 1.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.iFlag, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.iFlag, "iFlag");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SetPersonalizedRecommendSwitchReq.class != obj.getClass()) {
            return false;
        }
        SetPersonalizedRecommendSwitchReq setPersonalizedRecommendSwitchReq = (SetPersonalizedRecommendSwitchReq) obj;
        // Both fields must match. The exact-class check runs first, so a subclass or a null
        // argument returns false.
        return JceUtil.equals(this.tId, setPersonalizedRecommendSwitchReq.tId) && JceUtil.equals(this.iFlag, setPersonalizedRecommendSwitchReq.iFlag);
    }

    @Override
    public int hashCode() {
        // The hash is 31 * (31 + h(tId)) + h(iFlag), computed in int arithmetic.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iFlag)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // tId is decoded against the shared template. iFlag is then read with its current value
        // passed along, which is 0 on a fresh instance.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.iFlag = jceInputStream.read(this.iFlag, 1, false);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the whole struct into a fresh buffer and then copies it into the parcel as a
        // single byte array, which CREATOR reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
