/*
 * Holds an int flag and two optional nested records, and converts them to and from the tagged JCE
 * binary format as tags 0, 1 and 2. readFrom and writeTo must use the same tag for each field.
 * Parcel support reuses that encoding: writeToParcel stores the JCE bytes as one array, and the
 * CREATOR decodes them into a fresh instance. equals, hashCode and display all cover the same
 * three fields, and the static caches are shared by every instance.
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

public class MsgAccompanyUserExtInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back the single byte array that writeToParcel stored, wraps it in a JCE stream, and
     * lets readFrom fill a new default instance.
     */
    public static final Parcelable.Creator<MsgAccompanyUserExtInfo> CREATOR = new Parcelable.Creator<MsgAccompanyUserExtInfo>() {

        @Override // android.os.Parcelable.Creator
        public MsgAccompanyUserExtInfo createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            MsgAccompanyUserExtInfo msgAccompanyUserExtInfo = new MsgAccompanyUserExtInfo();
            msgAccompanyUserExtInfo.readFrom(jceInputStream);
            return msgAccompanyUserExtInfo;
        }

        @Override // android.os.Parcelable.Creator
        public MsgAccompanyUserExtInfo[] newArray(int size) {
            return new MsgAccompanyUserExtInfo[size];
        }
    };
    /**
     * Type templates passed to the stream when decoding tags 1 and 2; each is created on the first
     * readFrom and then reused by every instance of this class.
     */
    public static MasterLevelBase cache_tMasterLevel;
    public static AccompanyVipLevelBase cache_tVipLevel;
    /**
     * Tag 0; always written, even when it still holds 0.
     */
    public int iIsMaster = 0;
    /**
     * Tag 1; stays null until set or read, and while it is null writeTo leaves the tag out.
     */
    @Nullable
    public MasterLevelBase tMasterLevel = null;
    @Nullable
    public AccompanyVipLevelBase tVipLevel = null;

    public MsgAccompanyUserExtInfo() {
    }

    public MsgAccompanyUserExtInfo(int iIsMaster, MasterLevelBase tMasterLevel, AccompanyVipLevelBase tVipLevel) {
        this.iIsMaster = iIsMaster;
        this.tMasterLevel = tMasterLevel;
        this.tVipLevel = tVipLevel;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iIsMaster, "iIsMaster");
        jceDisplayer.display(this.tMasterLevel, "tMasterLevel");
        jceDisplayer.display(this.tVipLevel, "tVipLevel");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass never equals an instance of this
        // class.
        if (obj == null || MsgAccompanyUserExtInfo.class != obj.getClass()) {
            return false;
        }
        MsgAccompanyUserExtInfo msgAccompanyUserExtInfo = (MsgAccompanyUserExtInfo) obj;
        return JceUtil.equals(this.iIsMaster, msgAccompanyUserExtInfo.iIsMaster) && JceUtil.equals(this.tMasterLevel, msgAccompanyUserExtInfo.tMasterLevel) && JceUtil.equals(this.tVipLevel, msgAccompanyUserExtInfo.tVipLevel);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgAccompanyUserExtInfo";
    }

    /**
     * Folds the three field hashes into one value in tag order, over the same fields equals
     * compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsMaster), JceUtil.hashCode(this.tMasterLevel), JceUtil.hashCode(this.tVipLevel)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current value is passed as the fallback for tag 0.
        this.iIsMaster = jceInputStream.read(this.iIsMaster, 0, false);
        if (cache_tMasterLevel == null) {
            cache_tMasterLevel = new MasterLevelBase();
        }
        this.tMasterLevel = jceInputStream.read(cache_tMasterLevel, 1, false);
        if (cache_tVipLevel == null) {
            cache_tVipLevel = new AccompanyVipLevelBase();
        }
        this.tVipLevel = jceInputStream.read(cache_tVipLevel, 2, false);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Nested records that are null are skipped; with tVipLevel null, the output holds only
        // tags 0 and 1.
        jceOutputStream.write(this.iIsMaster, 0);
        MasterLevelBase masterLevelBase = this.tMasterLevel;
        if (masterLevelBase != null) {
            jceOutputStream.write(masterLevelBase, 1);
        }
        AccompanyVipLevelBase accompanyVipLevelBase = this.tVipLevel;
        if (accompanyVipLevelBase != null) {
            jceOutputStream.write(accompanyVipLevelBase, 2);
        }
    }

    public String className() {
        return "HUYA.MsgAccompanyUserExtInfo";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
