/*
 * Request body that pairs a user identity under tag 0 with a numeric uid under tag 1 in the tagged
 * JCE format. writeTo, readFrom and the Parcelable pair all use those same tags. writeToParcel
 * stores the writeTo bytes as one array, and CREATOR decodes them with readFrom into a new
 * instance. equals and hashCode use both fields.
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

public class GetACShowIntimacySettingReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    public long lUid = 0L;

    @Override
    @Nullable
    public Object clone() {
        // Returns null when super.clone throws CloneNotSupportedException, since the exception is
        // swallowed.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public GetACShowIntimacySettingReq() {
    }

    public GetACShowIntimacySettingReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACShowIntimacySettingReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACShowIntimacySettingReq";
    }

    /**
     * tId is skipped when null, but lUid is a primitive and is always written, including its
     * default of 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetACShowIntimacySettingReq.class != obj.getClass()) {
            return false;
        }
        GetACShowIntimacySettingReq getACShowIntimacySettingReq = (GetACShowIntimacySettingReq) obj;
        // Both fields must match through JceUtil.equals; the exact-class check above already
        // excludes subclasses.
        if (JceUtil.equals(this.tId, getACShowIntimacySettingReq.tId) && JceUtil.equals(this.lUid, getACShowIntimacySettingReq.lUid)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.lUid)});
    }

    /**
     * Template for decoding tag 0, shared by all instances. It is created once on the first
     * readFrom call and reused afterwards.
     */
    public static UserId cache_tId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        // The current lUid is passed in as the default, so if tag 1 is missing the field keeps its
        // value, which is 0 on a fresh instance.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public static final Creator<GetACShowIntimacySettingReq> CREATOR = new Creator<GetACShowIntimacySettingReq>() {
        @Override
        @Nullable
        public GetACShowIntimacySettingReq createFromParcel(@Nullable Parcel is) {
            // Decodes the single byte array written by writeToParcel into a new instance.
            byte[] ba = is.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(ba);
            GetACShowIntimacySettingReq rsp = new GetACShowIntimacySettingReq();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        @Nullable
        public GetACShowIntimacySettingReq[] newArray(int size) {
            return new GetACShowIntimacySettingReq[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream j_os = new JceOutputStream();
        this.writeTo(j_os);
        parcel.writeByteArray(j_os.toByteArray());
    }
}
