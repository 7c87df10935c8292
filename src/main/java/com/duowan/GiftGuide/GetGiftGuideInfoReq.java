/*
 * Holds a request made of a UserId struct and a long id, and converts it to and from the JCE
 * tag-based binary form and an Android Parcel. writeTo and readFrom must agree on the tags: 0 for
 * tUserId and 1 for lPid. The Parcel path only wraps those same bytes, so writeToParcel followed
 * by CREATOR.createFromParcel round-trips through writeTo and readFrom. A static template instance
 * is shared by every readFrom call on the class.
 */
package com.duowan.GiftGuide;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetGiftGuideInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from the byte array written by writeToParcel; the parcel must hold one
     * such array at its read position, since createByteArray consumes it.
     */
    public static final Parcelable.Creator<GetGiftGuideInfoReq> CREATOR = new Parcelable.Creator<GetGiftGuideInfoReq>() {
        public GetGiftGuideInfoReq createFromParcel(Parcel parcel) {
            byte[] array = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(array);
            GetGiftGuideInfoReq jceStruct = new GetGiftGuideInfoReq();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public GetGiftGuideInfoReq[] newArray(int size) {
            return new GetGiftGuideInfoReq[size];
        }
    };
    /**
     * Template handed to the reader so it knows which struct type tag 0 holds; it is created
     * lazily on the first readFrom and shared by all instances.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;
    public long lPid = 0;

    public GetGiftGuideInfoReq() {
    }

    public GetGiftGuideInfoReq(UserId userId, long pid) {
        this.tUserId = userId;
        this.lPid = pid;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null user id is skipped rather than written, so such a request carries only tag 1.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lPid, 1);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
        // The current lPid is passed as the fallback, so a stream lacking tag 1 leaves the field
        // unchanged (0 on a fresh instance).
        this.lPid = jceInputStream.read(this.lPid, 1, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.lPid, "lPid");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetGiftGuideInfoReq.class != obj.getClass()) {
            return false;
        }
        GetGiftGuideInfoReq getGiftGuideInfoReq = (GetGiftGuideInfoReq) obj;
        if (!JceUtil.equals(this.tUserId, getGiftGuideInfoReq.tUserId) || !JceUtil.equals(this.lPid, getGiftGuideInfoReq.lPid)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.lPid)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.GiftGuide.GetGiftGuideInfoReq";
    }

    public String className() {
        return "GiftGuide.GetGiftGuideInfoReq";
    }
}
