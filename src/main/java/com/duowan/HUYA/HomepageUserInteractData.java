/*
 * Holds three long counts and two nested structures, and sends them both as a JCE struct and as an
 * Android Parcelable. writeTo emits the fields under tags 0 to 4 and readFrom reads the same tags
 * back, so the tag numbers in the two methods must stay in step. The Parcel path reuses that
 * encoding: writeToParcel stores the writeTo bytes as one byte array, and CREATOR feeds that array
 * back through readFrom. The two static cache fields are shared by all instances and are created
 * lazily inside readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HomepageUserInteractData extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array that writeToParcel wrote and decodes it with
     * readFrom; numeric tags absent from the bytes keep the defaults from the no-argument
     * constructor.
     */
    public static final Creator<HomepageUserInteractData> CREATOR = new Creator<HomepageUserInteractData>() {
        @Override
        public HomepageUserInteractData createFromParcel(Parcel parcel) {
            final HomepageUserInteractData item = new HomepageUserInteractData();
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public HomepageUserInteractData[] newArray(int size) {
            return new HomepageUserInteractData[size];
        }
    };
    /**
     * Shared template objects handed to the stream when tags 2 and 3 are read; each is allocated
     * on the first readFrom of any instance and reused after that.
     */
    public static GetMomentStatisticsRsp cache_tMomentData = null;
    public static GetPersonalVisitorRedDotRsp cache_tVisitorInfo = null;
    public long lCollectedCount = 0L;
    public long lFansNum = 0;
    public long lGuardianNum = 0;
    public GetMomentStatisticsRsp tMomentData = null;
    public GetPersonalVisitorRedDotRsp tVisitorInfo = null;

    /**
     * Returns 0 because the parcel holds only a plain byte array and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public Object clone() {
        // Delegates to super.clone(); if that throws CloneNotSupportedException, the exception is
        // swallowed and null is returned.
        HomepageUserInteractData weakRef = null;
        try {
            weakRef = (HomepageUserInteractData) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return weakRef;
    }

    /**
     * Each setter gets 0 or the field's own initial value, so a new instance has all three counts
     * at 0 and both nested structures null.
     */
    public HomepageUserInteractData() {
        setLGuardianNum(0);
        setLFansNum(this.lFansNum);
        setTMomentData(this.tMomentData);
        setTVisitorInfo(this.tVisitorInfo);
        setLCollectedCount(this.lCollectedCount);
    }

    /**
     * The parameters follow tag order 0 to 4, and the nested structures are stored by reference as
     * passed.
     */
    public HomepageUserInteractData(long lGuardianNum, long lFansNum, GetMomentStatisticsRsp tMomentData, GetPersonalVisitorRedDotRsp tVisitorInfo, long lCollectedCount) {
        setLGuardianNum(lGuardianNum);
        setLFansNum(lFansNum);
        setTMomentData(tMomentData);
        setTVisitorInfo(tVisitorInfo);
        setLCollectedCount(lCollectedCount);
    }

    public String className() {
        return "HUYA.HomepageUserInteractData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.HomepageUserInteractData";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lGuardianNum, "lGuardianNum");
        jceDisplayer.display(this.lFansNum, "lFansNum");
        jceDisplayer.display(this.tMomentData, "tMomentData");
        jceDisplayer.display(this.tVisitorInfo, "tVisitorInfo");
        jceDisplayer.display(this.lCollectedCount, "lCollectedCount");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal even when
        // its fields match.
        if (HomepageUserInteractData.class != obj.getClass()) {
            return false;
        }
        final HomepageUserInteractData jceStruct = (HomepageUserInteractData) obj;
        return JceUtil.equals(this.lGuardianNum, jceStruct.lGuardianNum) && JceUtil.equals(this.lFansNum, jceStruct.lFansNum) && JceUtil.equals(this.tMomentData, jceStruct.tMomentData) && JceUtil.equals(this.tVisitorInfo, jceStruct.tVisitorInfo) && JceUtil.equals(this.lCollectedCount, jceStruct.lCollectedCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, so equal instances always give equal
        // hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lGuardianNum), JceUtil.hashCode(this.lFansNum), JceUtil.hashCode(this.tMomentData), JceUtil.hashCode(this.tVisitorInfo), JceUtil.hashCode(this.lCollectedCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the current value as its fallback and false for required, so a
        // missing tag keeps the default (0 on a fresh instance) instead of failing.
        setLGuardianNum(jceInputStream.read(this.lGuardianNum, 0, false));
        setLFansNum(jceInputStream.read(this.lFansNum, 1, false));
        // The cache object tells the stream which structure type to decode for tag 2.
        if (cache_tMomentData == null) {
            cache_tMomentData = new GetMomentStatisticsRsp();
        }
        setTMomentData(jceInputStream.read(cache_tMomentData, 2, false));
        if (cache_tVisitorInfo == null) {
            cache_tVisitorInfo = new GetPersonalVisitorRedDotRsp();
        }
        setTVisitorInfo(jceInputStream.read(cache_tVisitorInfo, 3, false));
        setLCollectedCount(jceInputStream.read(this.lCollectedCount, 4, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lGuardianNum, 0);
        jceOutputStream.write(this.lFansNum, 1);
        // A null nested structure is skipped rather than written, so a reader finds tag 2 or 3
        // absent.
        if (this.tMomentData != null) {
            jceOutputStream.write(this.tMomentData, 2);
        }
        if (this.tVisitorInfo != null) {
            jceOutputStream.write(this.tVisitorInfo, 3);
        }
        // Tag 4 is written last, in the same order that readFrom reads the tags.
        jceOutputStream.write(this.lCollectedCount, 4);
    }

    public long getLGuardianNum() {
        return this.lGuardianNum;
    }

    public void setLGuardianNum(long lGuardianNum) {
        this.lGuardianNum = lGuardianNum;
    }

    public long getLFansNum() {
        return this.lFansNum;
    }

    public void setLFansNum(long lFansNum) {
        this.lFansNum = lFansNum;
    }

    public GetMomentStatisticsRsp getTMomentData() {
        return this.tMomentData;
    }

    public void setTMomentData(GetMomentStatisticsRsp tMomentData) {
        this.tMomentData = tMomentData;
    }

    public GetPersonalVisitorRedDotRsp getTVisitorInfo() {
        return this.tVisitorInfo;
    }

    public void setTVisitorInfo(GetPersonalVisitorRedDotRsp tVisitorInfo) {
        this.tVisitorInfo = tVisitorInfo;
    }

    public long getLCollectedCount() {
        return this.lCollectedCount;
    }

    public void setLCollectedCount(long lCollectedCount) {
        this.lCollectedCount = lCollectedCount;
    }
}
