/*
 * Pairs a nested AccompanyMasterSkillDetail under tag 1 with a description string under tag 2, and
 * converts both to and from JCE bytes and an Android Parcel. readFrom first decodes the nested
 * struct against a static prototype created on first use, then reads the string. writeTo writes
 * each field only when it is non-null. writeToParcel and CREATOR both go through writeTo and
 * readFrom, so the tag layout is defined in one place. Tag 0 is not used by this struct.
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
 * 粉丝团订单 弹窗信息
 */
public class ACFansOrderPannelInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * Nested struct at tag 1. It is left out of the encoding when null.
     */
    @Nullable
    public AccompanyMasterSkillDetail tDetail = null;

    /**
     * Tag 2. It is left out of the encoding when null.
     */
    @Nullable
    public String sDescription = "";

    public ACFansOrderPannelInfo(){
    }

    public ACFansOrderPannelInfo(AccompanyMasterSkillDetail tDetail, String sDescription) {
        this.tDetail = tDetail;
        this.sDescription = sDescription;
    }

    /**
     * Shallow copy: the clone shares the same tDetail object as the original.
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
        jceDisplayer.display(this.tDetail, "tDetail");
        jceDisplayer.display(this.sDescription, "sDescription");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || ACFansOrderPannelInfo.class != o.getClass()) {
            return false;
        }
        ACFansOrderPannelInfo t = (ACFansOrderPannelInfo) o;
        // Both fields must match. hashCode combines the same two fields in the same order, so
        // equal objects hash alike.
        return JceUtil.equals(this.tDetail, t.tDetail)
                && JceUtil.equals(this.sDescription, t.sDescription);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tDetail),
                JceUtil.hashCode(this.sDescription)});
    }

    /**
     * Shared template that tells the stream which struct type to decode for tag 1. It is allocated
     * on the first readFrom call.
     */
    public static AccompanyMasterSkillDetail cache_tDetail;
    public void readFrom(JceInputStream jceInputStream){
        if (cache_tDetail == null) {
            cache_tDetail = new AccompanyMasterSkillDetail();
        }
        // Both tags are read in ascending order (1, then 2), the same order writeTo uses. Neither
        // tag is required.
        this.tDetail = (AccompanyMasterSkillDetail) jceInputStream.read((JceStruct) cache_tDetail, 1, false);
        this.sDescription = jceInputStream.readString(2, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        AccompanyMasterSkillDetail accompanyMasterSkillDetail = this.tDetail;
        if (accompanyMasterSkillDetail != null) {
            // Example: tDetail null and sDescription "x" produce bytes that carry tag 2 only.
            jceOutputStream.write((JceStruct) accompanyMasterSkillDetail, 1);
        }
        String sDescription = this.sDescription;
        if (sDescription != null) {
            jceOutputStream.write(sDescription, 2);
        }
    }

    public String className() {
        return "HUYA.ACFansOrderPannelInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFansOrderPannelInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACFansOrderPannelInfo> CREATOR = new Parcelable.Creator<ACFansOrderPannelInfo>() {
        public ACFansOrderPannelInfo createFromParcel(Parcel parcel) {
            // The byte array written by writeToParcel is decoded into a new instance through
            // readFrom.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACFansOrderPannelInfo _tempObject = new ACFansOrderPannelInfo();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACFansOrderPannelInfo[] newArray(int size) {
            return new ACFansOrderPannelInfo[size];
        }
    };
}
