/*
 * Carries aggregated lottery figures: two long ids, three int counts and two nested structs for
 * the current award class and a custom award, under JCE tags 0 to 6. writeTo emits the tags in
 * ascending order and skips a null nested struct; readFrom reads them back under the same tags, so
 * a new field needs a fresh tag in both. Parcel transport wraps that encoding as one byte array.
 * The two static cache fields at the end of the class are shared by all instances and created
 * lazily by readFrom the first time each nested struct is decoded.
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

public class LotteryAggreData extends JceStruct implements Cloneable, Parcelable {
    public LotteryAggreData() {
        this.lLotteryId = 0L;
        this.lPid = 0L;
        this.tCurClassInfo = null;
        this.iTicketNum = 0;
        this.iUserNum = 0;
        this.iAwardUserNum = 0;
        this.tDiyAwardInfo = null;
    }

    /**
     * Defaults are set and then replaced by the arguments; the two nested structs are stored by
     * reference, not copied.
     */
    public LotteryAggreData(long lLotteryId, long lPid, LotteryAwardClassInfo tCurClassInfo, int iTicketNum, int iUserNum, int iAwardUserNum, LotteryDiyAwardInfo tDiyAwardInfo) {
        this.lLotteryId = 0L;
        this.lPid = 0L;
        this.tCurClassInfo = null;
        this.iTicketNum = 0;
        this.iUserNum = 0;
        this.iAwardUserNum = 0;
        this.tDiyAwardInfo = null;
        this.lLotteryId = lLotteryId;
        this.lPid = lPid;
        this.tCurClassInfo = tCurClassInfo;
        this.iTicketNum = iTicketNum;
        this.iUserNum = iUserNum;
        this.iAwardUserNum = iAwardUserNum;
        this.tDiyAwardInfo = tDiyAwardInfo;
    }

    public long lLotteryId;
    public long lPid;
    @Nullable
    public LotteryAwardClassInfo tCurClassInfo;
    public int iTicketNum;
    public int iUserNum;
    public int iAwardUserNum;
    @Nullable
    public LotteryDiyAwardInfo tDiyAwardInfo;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and stores the bytes as one array; createFromParcel must read them
        // back with createByteArray.
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Creator<LotteryAggreData> CREATOR = new Creator<LotteryAggreData>() {
        @Override
        public LotteryAggreData createFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            // warp attaches the buffer to the stream, which must happen before readFrom starts
            // decoding.
            in.warp(buffer);
            LotteryAggreData instance = new LotteryAggreData();
            instance.readFrom(in);
            return instance;
        }

        @Override
        public LotteryAggreData[] newArray(int size) {
            return new LotteryAggreData[size];
        }
    };

    public Object clone() {
        Object copy = null;

        try {
            // Shallow copy through Object.clone: the copy shares the tCurClassInfo and
            // tDiyAwardInfo objects, so changing either through one instance shows in the other.
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public String className() {
        return "HUYA.LotteryAggreData";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LotteryAggreData";
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lLotteryId, "lLotteryId");
        displayer.display(this.lPid, "lPid");
        displayer.display(this.tCurClassInfo, "tCurClassInfo");
        displayer.display(this.iTicketNum, "iTicketNum");
        displayer.display(this.iUserNum, "iUserNum");
        displayer.display(this.iAwardUserNum, "iAwardUserNum");
        displayer.display(this.tDiyAwardInfo, "tDiyAwardInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && LotteryAggreData.class == o.getClass()) {
            LotteryAggreData other = (LotteryAggreData)o;
            // Fields are compared in tag order and the chain stops at the first difference.
            return JceUtil.equals(this.lLotteryId, other.lLotteryId) && JceUtil.equals(this.lPid, other.lPid) && JceUtil.equals(this.tCurClassInfo, other.tCurClassInfo) && JceUtil.equals(this.iTicketNum, other.iTicketNum) && JceUtil.equals(this.iUserNum, other.iUserNum) && JceUtil.equals(this.iAwardUserNum, other.iAwardUserNum) && JceUtil.equals(this.tDiyAwardInfo, other.tDiyAwardInfo);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Seven slots in field order; for example, two objects that differ only in iUserNum differ
        // in slot 4 and almost always in the combined hash.
        int[] hashes = new int[7];
        hashes[0] = JceUtil.hashCode(this.lLotteryId);
        hashes[1] = JceUtil.hashCode(this.lPid);
        hashes[2] = JceUtil.hashCode(this.tCurClassInfo);
        hashes[3] = JceUtil.hashCode(this.iTicketNum);
        hashes[4] = JceUtil.hashCode(this.iUserNum);
        hashes[5] = JceUtil.hashCode(this.iAwardUserNum);
        hashes[6] = JceUtil.hashCode(this.tDiyAwardInfo);
        return Arrays.hashCode(hashes);
    }

    public void readFrom(JceInputStream stream) {
        // Tags are optional, so a missing numeric tag leaves the field at its current value, 0 for
        // a fresh instance.
        this.lLotteryId = stream.read(this.lLotteryId, 0, false);
        this.lPid = stream.read(this.lPid, 1, false);
        // Created once and then reused by every later readFrom on any instance.
        if (cache_tCurClassInfo == null) {
            cache_tCurClassInfo = new LotteryAwardClassInfo();
        }

        // The cached instance is handed to the stream as the type with which to decode tag 2.
        this.tCurClassInfo = stream.read(cache_tCurClassInfo, 2, false);
        this.iTicketNum = stream.read(this.iTicketNum, 3, false);
        this.iUserNum = stream.read(this.iUserNum, 4, false);
        this.iAwardUserNum = stream.read(this.iAwardUserNum, 5, false);
        // Same lazy setup for the tag 6 struct, done only when that cache is still null.
        if (cache_tDiyAwardInfo == null) {
            cache_tDiyAwardInfo = new LotteryDiyAwardInfo();
        }

        this.tDiyAwardInfo = stream.read(cache_tDiyAwardInfo, 6, false);
    }

    public void writeTo(JceOutputStream stream) {
        stream.write(this.lLotteryId, 0);
        stream.write(this.lPid, 1);
        // A null nested struct is not written, so the reader finds tag 2 absent.
        if (this.tCurClassInfo != null) {
            stream.write(this.tCurClassInfo, 2);
        }

        // The three counts are always written, even when zero, keeping tags 3 to 5 present in
        // every encoding.
        stream.write(this.iTicketNum, 3);
        stream.write(this.iUserNum, 4);
        stream.write(this.iAwardUserNum, 5);
        // Like tag 2, tag 6 is omitted when tDiyAwardInfo is null.
        if (this.tDiyAwardInfo != null) {
            stream.write(this.tDiyAwardInfo, 6);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Shared by all instances and written only by readFrom, which creates each cache the first
     * time it finds it null.
     */
    public static LotteryAwardClassInfo cache_tCurClassInfo;
    public static LotteryDiyAwardInfo cache_tDiyAwardInfo;
}
