/*
 * Encodes a request made of a user identity at JCE tag 0 and a numeric uid at tag 1. writeTo skips
 * a null tId and always writes lUid. readFrom reads both as optional tags, using a static UserId
 * template that it builds on first use. In parcel form the object is the writeTo output stored as
 * one byte array, which CREATOR hands back to readFrom.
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

public class GetACGameIdInfoCardSettingReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null until set; while it is null, writeTo emits no tag 0.
     */
    public UserId tId = null;
    public long lUid = 0;

    public GetACGameIdInfoCardSettingReq() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Uses a getClass comparison rather than instanceof, so subclasses do not compare equal.
        if (GetACGameIdInfoCardSettingReq.class != obj.getClass()) {
            return false;
        }
        GetACGameIdInfoCardSettingReq getACGameIdInfoCardSettingReq = (GetACGameIdInfoCardSettingReq) obj;
        if (!JceUtil.equals(this.tId, getACGameIdInfoCardSettingReq.tId) || !JceUtil.equals(this.lUid, getACGameIdInfoCardSettingReq.lUid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Built from the same two fields that equals checks, which keeps hashCode consistent with
        // it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // cache_tId is only a type template for the decode, and the optional flag means a missing
        // tag 0 does not abort the read.
        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lUid is the fallback when tag 1 is absent, so a new instance keeps 0.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // A primitive field, so it is always written, even when it is 0.
        jceOutputStream.write(this.lUid, 1);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole struct travels as one byte array, and flags are not consulted.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetACGameIdInfoCardSettingReq> CREATOR = new Creator<GetACGameIdInfoCardSettingReq>() {

        @Override
        public GetACGameIdInfoCardSettingReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            // Rebuilds a fresh instance from the bytes that writeToParcel wrote.
            jceInputStream.warp(parcel.createByteArray());
            GetACGameIdInfoCardSettingReq getACGameIdInfoCardSettingReq = new GetACGameIdInfoCardSettingReq();
            getACGameIdInfoCardSettingReq.readFrom(jceInputStream);
            return getACGameIdInfoCardSettingReq;
        }

        @Override
        public GetACGameIdInfoCardSettingReq[] newArray(int size) {
            return new GetACGameIdInfoCardSettingReq[size];
        }
    };
    /**
     * Shared static template, created by the first readFrom call and reused after that.
     */
    public static UserId cache_tId;

    public GetACGameIdInfoCardSettingReq(UserId userId, long lUid) {
        this.tId = userId;
        this.lUid = lUid;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACGameIdInfoCardSettingReq";
    }

    public String className() {
        return "HUYA.GetACGameIdInfoCardSettingReq";
    }
}
