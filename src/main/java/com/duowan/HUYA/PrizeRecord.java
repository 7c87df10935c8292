/*
 * Describes one prize record with twelve JCE fields: two longs and five ints, a list of
 * GiftItemInfo, three strings and a nested GiftChipInfo. readFrom and writeTo map them to tags 0
 * to 11 in the order of the full constructor, while writeToParcel and CREATOR wrap that encoding
 * as one byte array in a Parcel. Decoding the list and the nested object depends on two static
 * templates that readFrom creates on first use and all instances share. equals, hashCode and
 * display cover all twelve fields.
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

public class PrizeRecord extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates shared by all instances; readFrom builds each once, and they only tell the
     * stream what to decode for tags 7 and 11.
     */
    public static GiftChipInfo cache_tChipInfo;
    public static ArrayList<GiftItemInfo> cache_vRecvItem;
    public int iGiftBoxCount = 0;
    public int iGiftBoxType = 0;
    public int iSendItemCount = 0;
    public int iSendItemType = 0;
    public int iTimeStamp = 0;
    public long lPid = 0;
    public long lUid = 0;
    @Nullable
    public String sPayId = "";
    @Nullable
    public String sRecvName = "";
    @Nullable
    public String sSendName = "";
    @Nullable
    public GiftChipInfo tChipInfo = null;
    @Nullable
    public ArrayList<GiftItemInfo> vRecvItem = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 6 are numeric and pass the current field value as the default used when the
        // tag is missing.
        this.lUid = jceInputStream.read(this.lUid, 0, false);
        this.lPid = jceInputStream.read(this.lPid, 1, false);
        this.iTimeStamp = jceInputStream.read(this.iTimeStamp, 2, false);
        this.iSendItemType = jceInputStream.read(this.iSendItemType, 3, false);
        this.iSendItemCount = jceInputStream.read(this.iSendItemCount, 4, false);
        this.iGiftBoxType = jceInputStream.read(this.iGiftBoxType, 5, false);
        this.iGiftBoxCount = jceInputStream.read(this.iGiftBoxCount, 6, false);
        // The list template holds one GiftItemInfo so the stream knows the element type; it is
        // created only if no earlier readFrom made it.
        if (cache_vRecvItem == null) {
            cache_vRecvItem = new ArrayList<>();
            GiftItemInfo giftItemInfo = new GiftItemInfo();
            cache_vRecvItem.add(giftItemInfo);
        }
        // The raw ArrayList cast drops the element type, so the contents of vRecvItem are only as
        // typed as the template element.
        this.vRecvItem = (ArrayList) jceInputStream.read(cache_vRecvItem, 7, false);
        this.sSendName = jceInputStream.readString(8, false);
        this.sRecvName = jceInputStream.readString(9, false);
        this.sPayId = jceInputStream.readString(10, false);
        // Same lazy pattern for the nested struct at tag 11.
        if (cache_tChipInfo == null) {
            cache_tChipInfo = new GiftChipInfo();
        }
        // The result replaces tChipInfo outright, so any object it held before is no longer
        // referenced by this record.
        this.tChipInfo = jceInputStream.read(cache_tChipInfo, 11, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lPid, 1);
        jceOutputStream.write(this.iTimeStamp, 2);
        jceOutputStream.write(this.iSendItemType, 3);
        jceOutputStream.write(this.iSendItemCount, 4);
        jceOutputStream.write(this.iGiftBoxType, 5);
        jceOutputStream.write(this.iGiftBoxCount, 6);
        // From tag 7 on every field is a reference and is written only when non-null; a record
        // from the default constructor, with no list or chip, sends tags 0 to 6 and 8 to 10 only,
        // the strings being empty but non-null.
        ArrayList<GiftItemInfo> vRecvItem = this.vRecvItem;
        if (vRecvItem != null) {
            jceOutputStream.write(vRecvItem, 7);
        }
        String sSendName = this.sSendName;
        if (sSendName != null) {
            jceOutputStream.write(sSendName, 8);
        }
        String sRecvName = this.sRecvName;
        if (sRecvName != null) {
            jceOutputStream.write(sRecvName, 9);
        }
        String sPayId = this.sPayId;
        if (sPayId != null) {
            jceOutputStream.write(sPayId, 10);
        }
        GiftChipInfo tChipInfo = this.tChipInfo;
        if (tChipInfo != null) {
            jceOutputStream.write(tChipInfo, 11);
        }
    }

    public PrizeRecord() {
    }

    /**
     * Arguments run in tag order 0 to 11; the list and chip object are stored by reference as
     * given.
     */
    public PrizeRecord(long lUid, long lPid, int iTimeStamp, int iSendItemType, int iSendItemCount, int iGiftBoxType, int iGiftBoxCount, ArrayList<GiftItemInfo> vRecvItem, String sSendName, String sRecvName, String sPayId, GiftChipInfo tChipInfo) {
        this.lUid = lUid;
        this.lPid = lPid;
        this.iTimeStamp = iTimeStamp;
        this.iSendItemType = iSendItemType;
        this.iSendItemCount = iSendItemCount;
        this.iGiftBoxType = iGiftBoxType;
        this.iGiftBoxCount = iGiftBoxCount;
        this.vRecvItem = vRecvItem;
        this.sSendName = sSendName;
        this.sRecvName = sRecvName;
        this.sPayId = sPayId;
        this.tChipInfo = tChipInfo;
    }

    public String className() {
        return "HUYA.PrizeRecord";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.PrizeRecord";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iTimeStamp, "iTimeStamp");
        jceDisplayer.display(this.iSendItemType, "iSendItemType");
        jceDisplayer.display(this.iSendItemCount, "iSendItemCount");
        jceDisplayer.display(this.iGiftBoxType, "iGiftBoxType");
        jceDisplayer.display(this.iGiftBoxCount, "iGiftBoxCount");
        jceDisplayer.display(this.vRecvItem, "vRecvItem");
        jceDisplayer.display(this.sSendName, "sSendName");
        jceDisplayer.display(this.sRecvName, "sRecvName");
        jceDisplayer.display(this.sPayId, "sPayId");
        jceDisplayer.display(this.tChipInfo, "tChipInfo");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly PrizeRecord can compare equal; a subclass instance returns
        // false here.
        if (obj == null || PrizeRecord.class != obj.getClass()) {
            return false;
        }
        PrizeRecord prizeRecord = (PrizeRecord) obj;
        // All twelve fields must match, including the list and the nested chip object, each
        // compared through JceUtil.equals.
        if (JceUtil.equals(this.lUid, prizeRecord.lUid) && JceUtil.equals(this.lPid, prizeRecord.lPid) && JceUtil.equals(this.iTimeStamp, prizeRecord.iTimeStamp) && JceUtil.equals(this.iSendItemType, prizeRecord.iSendItemType) && JceUtil.equals(this.iSendItemCount, prizeRecord.iSendItemCount) && JceUtil.equals(this.iGiftBoxType, prizeRecord.iGiftBoxType) && JceUtil.equals(this.iGiftBoxCount, prizeRecord.iGiftBoxCount) && JceUtil.equals(this.vRecvItem, prizeRecord.vRecvItem) && JceUtil.equals(this.sSendName, prizeRecord.sSendName) && JceUtil.equals(this.sRecvName, prizeRecord.sRecvName) && JceUtil.equals(this.sPayId, prizeRecord.sPayId) && JceUtil.equals(this.tChipInfo, prizeRecord.tChipInfo)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the per-field hashes in tag order with Arrays.hashCode, over the same fields
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lPid), JceUtil.hashCode(this.iTimeStamp), JceUtil.hashCode(this.iSendItemType), JceUtil.hashCode(this.iSendItemCount), JceUtil.hashCode(this.iGiftBoxType), JceUtil.hashCode(this.iGiftBoxCount), JceUtil.hashCode(this.vRecvItem), JceUtil.hashCode(this.sSendName), JceUtil.hashCode(this.sRecvName), JceUtil.hashCode(this.sPayId), JceUtil.hashCode(this.tChipInfo)});
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel receives the full JCE encoding as one byte array; createFromParcel reads it
        // back with createByteArray, so the two must stay paired.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<PrizeRecord> CREATOR = new Parcelable.Creator<PrizeRecord>() {

        @Override // android.os.Parcelable.Creator
        public PrizeRecord[] newArray(int size) {
            return new PrizeRecord[size];
        }

        @Override // android.os.Parcelable.Creator
        public PrizeRecord createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // A default instance is decoded into, so numeric tags absent from the bytes leave
            // those fields at 0.
            PrizeRecord prizeRecord = new PrizeRecord();
            prizeRecord.readFrom(jceInputStream);
            return prizeRecord;
        }
    };
}
