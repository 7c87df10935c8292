/*
 * Pairs an optional UserId with an optional data string and encodes them as JCE tags 0 and 1.
 * writeTo skips whichever field is null, readFrom reads both tags as optional, and the Parcelable
 * methods carry the encoded bytes as one byte array. equals, hashCode and display use both fields.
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

public class OStarTriggerReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<OStarTriggerReq> CREATOR = new Creator<OStarTriggerReq>() {
        // Restores an instance from the byte array written by writeToParcel, decoding through
        // readFrom.
        public OStarTriggerReq createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            OStarTriggerReq oStarTriggerReq = new OStarTriggerReq();
            oStarTriggerReq.readFrom(jceInputStream);
            return oStarTriggerReq;
        }

        public OStarTriggerReq[] newArray(int size) {
            return new OStarTriggerReq[size];
        }
    };
    /**
     * Static template for decoding tag 0; created on the first readFrom and then reused by every
     * instance.
     */
    public static UserId cache_tId;
    /**
     * Both fields are marked nullable: sData starts empty and tId starts null, and a null value is
     * omitted when encoding.
     */
    @Nullable
    public String sData = "";
    @Nullable
    public UserId tId = null;

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.OStarTriggerReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.OStarTriggerReq";
    }

    public OStarTriggerReq() {
    }

    /**
     * Stores the arguments directly; there are no setters in this class.
     */
    public OStarTriggerReq(UserId tId, String sData) {
        this.tId = tId;
        this.sData = sData;
    }

    /**
     * Shallow copy, so the clone refers to the same tId object.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || OStarTriggerReq.class != obj.getClass()) {
            return false;
        }
        OStarTriggerReq oStarTriggerReq = (OStarTriggerReq) obj;
        return JceUtil.equals(this.tId, oStarTriggerReq.tId) && JceUtil.equals(this.sData, oStarTriggerReq.sData);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sData)});
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * The template is created before the first read that needs it, so it is never null when passed
     * as the tag 0 prototype.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sData = jceInputStream.readString(1, false);
    }

    /**
     * With tId null and sData "x", only tag 1 is written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        if (this.sData != null) {
            jceOutputStream.write(this.sData, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sData, "sData");
    }
}
