/*
 * Represents the end of a living stream as a JCE struct on tags 0 to 4 that is passed between
 * Android components as a Parcelable. It holds a stream name, CDN type, line index, live id and
 * scenario type. writeTo emits the two strings first, each only if non-null, then always emits the
 * three numeric fields; readFrom reads the same tags in the same order, all as optional. The
 * Parcelable side calls these two methods: writeToParcel stores the JCE bytes as a single byte
 * array and CREATOR rebuilds a new instance from it. Any tag change must therefore be made in both
 * readFrom and writeTo.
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

public class LivingStreamEndNotice extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<LivingStreamEndNotice> CREATOR = new Parcelable.Creator<LivingStreamEndNotice>() {
        @Override
        public LivingStreamEndNotice createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LivingStreamEndNotice livingStreamEndNotice = new LivingStreamEndNotice();
            livingStreamEndNotice.readFrom(jceInputStream);
            return livingStreamEndNotice;
        }

        @Override
        public LivingStreamEndNotice[] newArray(int size) {
            return new LivingStreamEndNotice[size];
        }
    };
    @Nullable
    public String sStreamName = "";
    @Nullable
    public String sCdnType = "";
    public int iLineIndex = 0;
    /**
     * Starts at 0, like iLineIndex and iLiveScenarioType, and is written even when 0.
     */
    public long lLiveId = 0;
    public int iLiveScenarioType = 0;

    public LivingStreamEndNotice() {
    }

    public LivingStreamEndNotice(String sStreamName, String sCdnType, int iLineIndex, long lLiveId, int iLiveScenarioType) {
        this.sStreamName = sStreamName;
        this.sCdnType = sCdnType;
        this.iLineIndex = iLineIndex;
        this.lLiveId = lLiveId;
        this.iLiveScenarioType = iLiveScenarioType;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (LivingStreamEndNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LivingStreamEndNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LivingStreamEndNotice";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sStreamName, "sStreamName");
        jceDisplayer.display(this.sCdnType, "sCdnType");
        jceDisplayer.display(this.iLineIndex, "iLineIndex");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.iLiveScenarioType, "iLiveScenarioType");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LivingStreamEndNotice.class != obj.getClass()) {
            return false;
        }
        LivingStreamEndNotice livingStreamEndNotice = (LivingStreamEndNotice) obj;
        // All five fields must match; the comparison stops at the first difference, in the order
        // stream name, CDN type, line index, live id, scenario type.
        return JceUtil.equals(this.sStreamName, livingStreamEndNotice.sStreamName) && JceUtil.equals(this.sCdnType, livingStreamEndNotice.sCdnType) && JceUtil.equals(this.iLineIndex, livingStreamEndNotice.iLineIndex) && JceUtil.equals(this.lLiveId, livingStreamEndNotice.lLiveId) && JceUtil.equals(this.iLiveScenarioType, livingStreamEndNotice.iLiveScenarioType);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Uses the same five fields as equals, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sStreamName), JceUtil.hashCode(this.sCdnType), JceUtil.hashCode(this.iLineIndex), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.iLiveScenarioType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The strings use readString, which takes no fallback argument. The numeric reads that
        // follow pass the current field value as the fallback for an absent tag.
        this.sStreamName = jceInputStream.readString(0, false);
        this.sCdnType = jceInputStream.readString(1, false);
        this.iLineIndex = jceInputStream.read(this.iLineIndex, 2, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 3, false);
        this.iLiveScenarioType = jceInputStream.read(this.iLiveScenarioType, 4, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        String sStreamName = this.sStreamName;
        if (sStreamName != null) {
            jceOutputStream.write(sStreamName, 0);
        }
        String sCdnType = this.sCdnType;
        if (sCdnType != null) {
            jceOutputStream.write(sCdnType, 1);
        }
        // Numeric tags 2 to 4 have no null case and are always written, so they appear in every
        // encoding.
        jceOutputStream.write(this.iLineIndex, 2);
        jceOutputStream.write(this.lLiveId, 3);
        jceOutputStream.write(this.iLiveScenarioType, 4);
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
