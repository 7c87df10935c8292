/*
 * Wraps one UserId as a request and converts it between JCE bytes, under tag 0, and Android
 * parcels, which carry those bytes as a single array. readFrom relies on a class-wide UserId
 * template created on its first call, and writeTo leaves the field out when tId is null.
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

public class GetUserGambleHistoryReq extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.GetUserGambleHistoryReq";
    }

    /**
     * Static template shared by all instances; readFrom creates it once and passes it to the
     * stream to show what tag 0 decodes into.
     */
    @Nullable
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetUserGambleHistoryReq() {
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
        return "com.duowan.HUYA.GetUserGambleHistoryReq";
    }

    public GetUserGambleHistoryReq(UserId userId) {
        this.tId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means a subclass instance is never equal, even with an equal tId.
        if (obj == null || GetUserGambleHistoryReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetUserGambleHistoryReq) obj).tId);
    }

    public int hashCode() {
        // Arrays.hashCode over one element yields 31 plus the field hash; a tId hash of 3 gives
        // 34.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is read as optional because writeTo omits it whenever tId is null.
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

    /**
     * Encodes through writeTo and stores the result as one byte array, the form that CREATOR
     * expects to read back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetUserGambleHistoryReq> CREATOR = new Creator<GetUserGambleHistoryReq>() {
        public GetUserGambleHistoryReq createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, reading one byte array before readFrom decodes it into a
            // new instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserGambleHistoryReq getUserGambleHistoryReq = new GetUserGambleHistoryReq();
            getUserGambleHistoryReq.readFrom(jceInputStream);
            return getUserGambleHistoryReq;
        }

        public GetUserGambleHistoryReq[] newArray(int size) {
            return new GetUserGambleHistoryReq[size];
        }
    };
}
