/*
 * Records the last recommendation id together with two long values named for stay and play time,
 * as JCE tags 0, 1 and 2. It has no nested structs or cache fields, so decoding needs no shared
 * state. writeTo and readFrom walk the tags in the same order. The Parcel path stores the writeTo
 * output as one byte array that CREATOR decodes with readFrom. equals and hashCode use all three
 * fields.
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

public class ACRcmdMomentUserActionContext extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<ACRcmdMomentUserActionContext> CREATOR = new Parcelable.Creator<ACRcmdMomentUserActionContext>() {
        @Override // android.os.Parcelable.Creator
        public ACRcmdMomentUserActionContext createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACRcmdMomentUserActionContext aCRcmdMomentUserActionContext = new ACRcmdMomentUserActionContext();
            aCRcmdMomentUserActionContext.readFrom(jceInputStream);
            return aCRcmdMomentUserActionContext;
        }

        @Override // android.os.Parcelable.Creator
        public ACRcmdMomentUserActionContext[] newArray(int size) {
            return new ACRcmdMomentUserActionContext[size];
        }
    };

    @Nullable
    public String sLastRcmdId = "";
    /**
     * Both longs start at 0 and are written under tags 1 and 2 even when they are still 0.
     */
    public long lLastStayTime = 0;
    public long lLastPlayTime = 0;

    public ACRcmdMomentUserActionContext() {
    }

    /**
     * Parameter order matches tags 0, 1 and 2.
     */
    public ACRcmdMomentUserActionContext(String sLastRcmdId, long lLastStayTime, long lLastPlayTime) {
        this.sLastRcmdId = sLastRcmdId;
        this.lLastStayTime = lLastStayTime;
        this.lLastPlayTime = lLastPlayTime;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // The fields are a String and two primitives, and Strings are immutable, so the
            // shallow copy shares nothing mutable with the original.
            return (ACRcmdMomentUserActionContext) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACRcmdMomentUserActionContext.class != obj.getClass()) {
            return false;
        }
        ACRcmdMomentUserActionContext aCRcmdMomentUserActionContext = (ACRcmdMomentUserActionContext) obj;
        // Two contexts are equal only when the id and both longs all match.
        return JceUtil.equals(this.sLastRcmdId, aCRcmdMomentUserActionContext.sLastRcmdId) && JceUtil.equals(this.lLastStayTime, aCRcmdMomentUserActionContext.lLastStayTime) && JceUtil.equals(this.lLastPlayTime, aCRcmdMomentUserActionContext.lLastPlayTime);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACRcmdMomentUserActionContext";
    }

    public String className() {
        return "HUYA.ACRcmdMomentUserActionContext";
    }

    @Override // java.lang.Object
    public int hashCode() {
        // The three hashes a, b, c combine as 31*(31*(31+a)+b)+c; for example, a=0, b=2, c=3 gives
        // 31*963+3 = 29856.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sLastRcmdId), JceUtil.hashCode(this.lLastStayTime), JceUtil.hashCode(this.lLastPlayTime)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String lastRcmdId = this.sLastRcmdId;
        // A null id is left out of the encoding, while the longs have no null state and are always
        // written.
        if (lastRcmdId != null) {
            jceOutputStream.write(lastRcmdId, 0);
        }
        jceOutputStream.write(this.lLastStayTime, 1);
        jceOutputStream.write(this.lLastPlayTime, 2);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in order 0, 1, 2, matching writeTo, and each one is optional.
        this.sLastRcmdId = jceInputStream.readString(0, false);
        this.lLastStayTime = jceInputStream.read(this.lLastStayTime, 1, false);
        this.lLastPlayTime = jceInputStream.read(this.lLastPlayTime, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sLastRcmdId, "sLastRcmdId");
        jceDisplayer.display(this.lLastStayTime, "lLastStayTime");
        jceDisplayer.display(this.lLastPlayTime, "lLastPlayTime");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo so that Parcel transfer and JCE transfer share one byte
        // format.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
