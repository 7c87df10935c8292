/*
 * Represents one paid income entry: a nested payer struct, ids and amounts, a set of item strings
 * and a nested LiveIncomeAdditInfo. All eleven fields are encoded in the JCE tagged format under
 * tags 0 to 10. writeTo skips null references, while readFrom treats every tag as optional and
 * reads the two nested structs through static prototype instances. display, equals and hashCode
 * walk the fields in the same tag order. The Parcelable members wrap the same encoding: a Parcel
 * carries one byte array produced by writeTo and consumed by readFrom.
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

public class LiveIncomeInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for reading tag 10, created lazily and shared by all instances. It is a separate
     * object from any tAdditInfo value.
     */
    public static LiveIncomeAdditInfo cache_tAdditInfo;
    /**
     * Prototype for reading tag 0, created lazily in the same way.
     */
    public static LiveIncomePayUser cache_tUserInfo;
    @Nullable
    public LiveIncomePayUser tUserInfo = null;
    public long lPid = 0;
    public long lTotalPay = 0;
    public long lPayTime = 0;
    @Nullable
    public String sItemType = "";
    public int iItemCount = 0;
    @Nullable
    public String sOpType = "";
    @Nullable
    public String sContinuOpCount = "";
    @Nullable
    public String sItemIcon = "";
    @Nullable
    public String sItemDesc = "";
    @Nullable
    public LiveIncomeAdditInfo tAdditInfo = null;

    public LiveIncomeInfo() {
    }

    public LiveIncomeInfo(LiveIncomePayUser tUserInfo, long lPid, long lTotalPay, long lPayTime, String sItemType, int iItemCount, String sOpType, String sContinuOpCount, String sItemIcon, String sItemDesc, LiveIncomeAdditInfo tAdditInfo) {
        this.tUserInfo = tUserInfo;
        this.lPid = lPid;
        this.lTotalPay = lTotalPay;
        this.lPayTime = lPayTime;
        this.sItemType = sItemType;
        this.iItemCount = iItemCount;
        this.sOpType = sOpType;
        this.sContinuOpCount = sContinuOpCount;
        this.sItemIcon = sItemIcon;
        this.sItemDesc = sItemDesc;
        this.tAdditInfo = tAdditInfo;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LiveIncomeInfo";
    }

    public String className() {
        return "HUYA.LiveIncomeInfo";
    }

    /**
     * Only the three longs and iItemCount are written unconditionally. Each of the five strings
     * and both nested structs is written only when not null, so with both structs null and all
     * strings set, the stream holds only tags 1 to 9.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveIncomePayUser liveIncomePayUser = this.tUserInfo;
        if (liveIncomePayUser != null) {
            jceOutputStream.write((JceStruct) liveIncomePayUser, 0);
        }
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.lTotalPay, 2);
        jceOutputStream.write(this.lPayTime, 3);
        // Each string is copied to a local before its null check and write, one for each of tags
        // 4, 6, 7, 8 and 9.
        String itemType = this.sItemType;
        if (itemType != null) {
            jceOutputStream.write(itemType, 4);
        }
        // iItemCount sits between the strings at tag 5, so the write order follows the tag
        // numbers, not the field types.
        jceOutputStream.write(this.iItemCount, 5);
        String opType = this.sOpType;
        if (opType != null) {
            jceOutputStream.write(opType, 6);
        }
        String continuOpCount = this.sContinuOpCount;
        if (continuOpCount != null) {
            jceOutputStream.write(continuOpCount, 7);
        }
        String itemIcon = this.sItemIcon;
        if (itemIcon != null) {
            jceOutputStream.write(itemIcon, 8);
        }
        String itemDesc = this.sItemDesc;
        if (itemDesc != null) {
            jceOutputStream.write(itemDesc, 9);
        }
        LiveIncomeAdditInfo liveIncomeAdditInfo = this.tAdditInfo;
        if (liveIncomeAdditInfo != null) {
            jceOutputStream.write((JceStruct) liveIncomeAdditInfo, 10);
        }
    }

    /**
     * The tag 0 prototype is created before the first read and the tag 10 prototype only just
     * before the last. Each is created right before the read that uses it.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new LiveIncomePayUser();
        }
        // All eleven reads pass false as the required flag, so a stream written with some fields
        // left out still decodes.
        this.tUserInfo = (LiveIncomePayUser) jceInputStream.read((JceStruct) cache_tUserInfo, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.lTotalPay = jceInputStream.read(this.lTotalPay, 2, false);
        this.lPayTime = jceInputStream.read(this.lPayTime, 3, false);
        // Strings come back through readString, so their values depend only on the stream. The
        // primitive reads instead pass their current value as the fallback.
        this.sItemType = jceInputStream.readString(4, false);
        this.iItemCount = jceInputStream.read(this.iItemCount, 5, false);
        this.sOpType = jceInputStream.readString(6, false);
        this.sContinuOpCount = jceInputStream.readString(7, false);
        this.sItemIcon = jceInputStream.readString(8, false);
        this.sItemDesc = jceInputStream.readString(9, false);
        if (cache_tAdditInfo == null) {
            cache_tAdditInfo = new LiveIncomeAdditInfo();
        }
        this.tAdditInfo = (LiveIncomeAdditInfo) jceInputStream.read((JceStruct) cache_tAdditInfo, 10, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tUserInfo, "tUserInfo");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.lTotalPay, "lTotalPay");
        jceDisplayer.display(this.lPayTime, "lPayTime");
        jceDisplayer.display(this.sItemType, "sItemType");
        jceDisplayer.display(this.iItemCount, "iItemCount");
        jceDisplayer.display(this.sOpType, "sOpType");
        jceDisplayer.display(this.sContinuOpCount, "sContinuOpCount");
        jceDisplayer.display(this.sItemIcon, "sItemIcon");
        jceDisplayer.display(this.sItemDesc, "sItemDesc");
        jceDisplayer.display((JceStruct) this.tAdditInfo, "tAdditInfo");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || LiveIncomeInfo.class != obj.getClass()) {
            return false;
        }
        LiveIncomeInfo liveIncomeInfo = (LiveIncomeInfo) obj;
        // Compares all eleven fields in tag order, the two nested structs through JceUtil like the
        // rest.
        if (!JceUtil.equals(this.tUserInfo, liveIncomeInfo.tUserInfo) || !JceUtil.equals(this.lPid, liveIncomeInfo.lPid) || !JceUtil.equals(this.lTotalPay, liveIncomeInfo.lTotalPay) || !JceUtil.equals(this.lPayTime, liveIncomeInfo.lPayTime) || !JceUtil.equals(this.sItemType, liveIncomeInfo.sItemType) || !JceUtil.equals(this.iItemCount, liveIncomeInfo.iItemCount) || !JceUtil.equals(this.sOpType, liveIncomeInfo.sOpType) || !JceUtil.equals(this.sContinuOpCount, liveIncomeInfo.sContinuOpCount) || !JceUtil.equals(this.sItemIcon, liveIncomeInfo.sItemIcon) || !JceUtil.equals(this.sItemDesc, liveIncomeInfo.sItemDesc) || !JceUtil.equals(this.tAdditInfo, liveIncomeInfo.tAdditInfo)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Builds an array of eleven per-field hashes, matching the fields that equals compares,
        // and feeds it to Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.lTotalPay), JceUtil.hashCode(this.lPayTime), JceUtil.hashCode(this.sItemType), JceUtil.hashCode(this.iItemCount), JceUtil.hashCode(this.sOpType), JceUtil.hashCode(this.sContinuOpCount), JceUtil.hashCode(this.sItemIcon), JceUtil.hashCode(this.sItemDesc), JceUtil.hashCode(this.tAdditInfo)});
    }

    /**
     * Makes a shallow copy, so both nested structs and all strings are shared with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes with writeTo and writes the bytes as one array. The flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<LiveIncomeInfo> CREATOR = new Creator<LiveIncomeInfo>() {

        public LiveIncomeInfo[] newArray(int size) {
            return new LiveIncomeInfo[size];
        }

        public LiveIncomeInfo createFromParcel(Parcel parcel) {
            // Reads the single byte array written by writeToParcel and decodes it into a fresh
            // instance through readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            LiveIncomeInfo liveIncomeInfo = new LiveIncomeInfo();
            liveIncomeInfo.readFrom(jceInputStream);
            return liveIncomeInfo;
        }
    };
}
