/*
 * Carries stream information for a presenter's live session as a JCE struct, passed between
 * Android components as a Parcelable. It holds a presenter uid and live id at tags 0 and 1, and at
 * tag 2 a map from integer keys to ClassifiedStreamInfoPack values. readFrom decodes the map using
 * a static template map that it builds on first use and shares across all instances, while writeTo
 * emits the map only when it is non-null. writeToParcel and CREATOR both route through writeTo and
 * readFrom, storing the JCE encoding as one byte array.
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
import java.util.HashMap;
import java.util.Map;

public class LivingStreamInfoNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Type template for decoding tag 2; it is created once by readFrom and then reused for every
     * instance.
     */
    public static Map<Integer, ClassifiedStreamInfoPack> cache_mStreamInfo;
    public static final Parcelable.Creator<LivingStreamInfoNotice> CREATOR = new Parcelable.Creator<LivingStreamInfoNotice>() {
        @Override
        public LivingStreamInfoNotice createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            LivingStreamInfoNotice livingStreamInfoNotice = new LivingStreamInfoNotice();
            livingStreamInfoNotice.readFrom(jceInputStream);
            return livingStreamInfoNotice;
        }

        @Override
        public LivingStreamInfoNotice[] newArray(int size) {
            return new LivingStreamInfoNotice[size];
        }
    };
    public long lPresenterUid = 0;
    public long lLiveId = 0;
    @Nullable
    public Map<Integer, ClassifiedStreamInfoPack> mStreamInfo = null;

    public LivingStreamInfoNotice() {
    }

    /**
     * Keeps the caller's map reference, so later edits to that map change what writeTo sends.
     */
    public LivingStreamInfoNotice(long lPresenterUid, long lLiveId, Map<Integer, ClassifiedStreamInfoPack> mStreamInfo) {
        this.lPresenterUid = lPresenterUid;
        this.lLiveId = lLiveId;
        this.mStreamInfo = mStreamInfo;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            return (LivingStreamInfoNotice) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.LivingStreamInfoNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LivingStreamInfoNotice";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPresenterUid, "lPresenterUid");
        jceDisplayer.display(this.lLiveId, "lLiveId");
        jceDisplayer.display(this.mStreamInfo, "mStreamInfo");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LivingStreamInfoNotice.class != obj.getClass()) {
            return false;
        }
        LivingStreamInfoNotice livingStreamInfoNotice = (LivingStreamInfoNotice) obj;
        return JceUtil.equals(this.lPresenterUid, livingStreamInfoNotice.lPresenterUid) && JceUtil.equals(this.lLiveId, livingStreamInfoNotice.lLiveId) && JceUtil.equals(this.mStreamInfo, livingStreamInfoNotice.mStreamInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPresenterUid), JceUtil.hashCode(this.lLiveId), JceUtil.hashCode(this.mStreamInfo)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        this.lPresenterUid = jceInputStream.read(this.lPresenterUid, 0, false);
        this.lLiveId = jceInputStream.read(this.lLiveId, 1, false);
        // The template's single entry, key 0 mapped to an empty ClassifiedStreamInfoPack, gives
        // the stream an Integer key type and a value type to decode each entry into. The key 0 and
        // the empty pack carry no data of their own.
        if (cache_mStreamInfo == null) {
            cache_mStreamInfo = new HashMap<>();
            ClassifiedStreamInfoPack classifiedStreamInfoPack = new ClassifiedStreamInfoPack();
            cache_mStreamInfo.put(0, classifiedStreamInfoPack);
        }
        // The decoded map replaces mStreamInfo entirely. Tag 2 is optional, so a message without
        // it is not rejected.
        this.mStreamInfo = (Map) jceInputStream.read(cache_mStreamInfo, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Both ids are always written, even when 0, so they appear in every encoding.
        jceOutputStream.write(this.lPresenterUid, 0);
        jceOutputStream.write(this.lLiveId, 1);
        Map<Integer, ClassifiedStreamInfoPack> mStreamInfo = this.mStreamInfo;
        if (mStreamInfo != null) {
            jceOutputStream.write(mStreamInfo, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
