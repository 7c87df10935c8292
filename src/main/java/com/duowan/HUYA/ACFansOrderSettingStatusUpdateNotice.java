/*
 * Carries a long id (tag 0), an int status (tag 1), a nested ACFansOrderSetting (tag 2) and a
 * nested AccompanyMasterSkillDetail (tag 3) as one JCE struct. It travels in an Android Parcel as
 * the writeTo byte array. readFrom fills the primitives first, then decodes each nested struct
 * against its own static prototype, which is created on the first read and shared by all
 * instances. writeTo always writes tags 0 and 1 and skips a nested struct when it is null.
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

/**
 * 粉丝团陪玩设置状态变更通知
 */
public class ACFansOrderSettingStatusUpdateNotice extends JceStruct implements Cloneable, Parcelable {

    // 陪玩pid
    public long lPid = 0L;

    // 陪玩接单状态
    public int iStatus = 0;

    /**
     * Tag 2. It is left out of the encoding when null.
     */
    @Nullable
    public ACFansOrderSetting tSetting = null;

    /**
     * Tag 3. It is left out of the encoding when null.
     */
    @Nullable
    public AccompanyMasterSkillDetail tSkill = null;

    public ACFansOrderSettingStatusUpdateNotice(){
    }

    public ACFansOrderSettingStatusUpdateNotice(long lPid, int iStatus, ACFansOrderSetting tSetting, AccompanyMasterSkillDetail tSkill) {
        this.lPid = lPid;
        this.iStatus = iStatus;
        this.tSetting = tSetting;
        this.tSkill = tSkill;
    }

    /**
     * Shallow copy: the tSetting and tSkill objects are shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lPid, "lPid");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.tSetting, "tSetting");
        jceDisplayer.display(this.tSkill, "tSkill");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACFansOrderSettingStatusUpdateNotice.class != o.getClass()) {
            return false;
        }
        ACFansOrderSettingStatusUpdateNotice t = (ACFansOrderSettingStatusUpdateNotice) o;
        // The long, the int and both nested structs must all match. hashCode combines the same
        // four values in the same order.
        return JceUtil.equals(this.lPid, t.lPid)
                && JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals(this.tSetting, t.tSetting)
                && JceUtil.equals(this.tSkill, t.tSkill);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lPid),
                JceUtil.hashCode(this.iStatus),
                JceUtil.hashCode(this.tSetting),
                JceUtil.hashCode(this.tSkill)});
    }

    /**
     * Type templates for tags 2 and 3. Each is allocated once, on the first readFrom, and then
     * reused.
     */
    public static ACFansOrderSetting cache_tSetting;
    public static AccompanyMasterSkillDetail cache_tSkill;
    public void readFrom(JceInputStream jceInputStream){
        // The current values are passed as fallbacks, so a missing tag 0 or 1 leaves that field as
        // it was.
        this.lPid = jceInputStream.read(this.lPid, 0, false);
        this.iStatus = jceInputStream.read(this.iStatus, 1, false);
        if (cache_tSetting == null) {
            cache_tSetting = new ACFansOrderSetting();
        }
        // This tag is optional, so a stream that lacks tag 2 does not fail at this read.
        this.tSetting = (ACFansOrderSetting) jceInputStream.read((JceStruct) cache_tSetting, 2, false);
        if (cache_tSkill == null) {
            cache_tSkill = new AccompanyMasterSkillDetail();
        }
        this.tSkill = (AccompanyMasterSkillDetail) jceInputStream.read((JceStruct) cache_tSkill, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: lPid 10, iStatus 1, tSetting null and tSkill set encode tags 0, 1 and 3.
        jceOutputStream.write(this.lPid, 0);
        jceOutputStream.write(this.iStatus, 1);
        ACFansOrderSetting aCFansOrderSetting = this.tSetting;
        if (aCFansOrderSetting != null) {
            jceOutputStream.write((JceStruct) aCFansOrderSetting, 2);
        }
        AccompanyMasterSkillDetail accompanyMasterSkillDetail = this.tSkill;
        if (accompanyMasterSkillDetail != null) {
            jceOutputStream.write((JceStruct) accompanyMasterSkillDetail, 3);
        }
    }

    public String className() {
        return "HUYA.ACFansOrderSettingStatusUpdateNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFansOrderSettingStatusUpdateNotice";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACFansOrderSettingStatusUpdateNotice> CREATOR = new Parcelable.Creator<ACFansOrderSettingStatusUpdateNotice>() {
        public ACFansOrderSettingStatusUpdateNotice createFromParcel(Parcel parcel) {
            // The bytes come from writeToParcel and are decoded into a new instance by readFrom,
            // including both nested structs.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACFansOrderSettingStatusUpdateNotice _tempObject = new ACFansOrderSettingStatusUpdateNotice();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACFansOrderSettingStatusUpdateNotice[] newArray(int size) {
            return new ACFansOrderSettingStatusUpdateNotice[size];
        }
    };
}
