/*
 * Carries a single UserId as a request and converts it between JCE bytes, where it sits under tag
 * 0, and Android parcels, which store those bytes as one byte array. readFrom passes a class-wide
 * UserId template that it builds on its first call, and writeTo leaves the field out when it is
 * null.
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

public class GetUserFavorListReq extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.GetUserFavorListReq";
    }

    /**
     * Shared across all instances; readFrom creates it lazily and passes it to the stream only to
     * show what type tag 0 holds.
     */
    @Nullable
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetUserFavorListReq() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserFavorListReq";
    }

    public GetUserFavorListReq(UserId userId) {
        this.tId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class must match, so a subclass never compares equal even with the same tId.
        if (obj == null || GetUserFavorListReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetUserFavorListReq) obj).tId);
    }

    public int hashCode() {
        // Arrays.hashCode over one element gives 31 plus the field hash; for example, a field hash
        // of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // The false flag makes tag 0 optional, which matches writeTo skipping a null tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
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

    public static final Creator<GetUserFavorListReq> CREATOR = new Creator<GetUserFavorListReq>() {
        public GetUserFavorListReq createFromParcel(Parcel parcel) {
            // Mirrors writeToParcel: the one byte array holds the JCE encoding, and it is decoded
            // into a new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserFavorListReq getUserFavorListReq = new GetUserFavorListReq();
            getUserFavorListReq.readFrom(jceInputStream);
            return getUserFavorListReq;
        }

        public GetUserFavorListReq[] newArray(int size) {
            return new GetUserFavorListReq[size];
        }
    };
}
