/*
 * Holds a two-field request, a user identity at tag 0 and a room string at tag 1, and converts it
 * to and from the JCE binary form. writeTo and readFrom use the same tag numbers. writeToParcel
 * and CREATOR carry that byte encoding through an Android Parcel. The static cache_tId is shared
 * by every instance and is created on the first readFrom.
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

public class GetWatchRoomShareInfoReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    @Nullable
    public String sRoomId = "";

    public GetWatchRoomShareInfoReq() {
    }

    @Override
    public Object clone() {
        // Returns super.clone(), or null if CloneNotSupportedException is thrown.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return obj;
    }

    public GetWatchRoomShareInfoReq(UserId tId, String sRoomId) {
        this.tId = tId;
        this.sRoomId = sRoomId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match is required, so a subclass instance never counts as equal.
        if (obj != null && GetWatchRoomShareInfoReq.class == obj.getClass()) {
            GetWatchRoomShareInfoReq getWatchRoomShareInfoReq = (GetWatchRoomShareInfoReq) obj;
            return JceUtil.equals(this.tId, getWatchRoomShareInfoReq.tId) && JceUtil.equals(this.sRoomId, getWatchRoomShareInfoReq.sRoomId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the hashes of the two fields that equals compares, so equal requests hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sRoomId)});
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field writes no tag. If both fields are null, the encoding is empty, and readFrom
        // still accepts it because both reads pass false for the required flag.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 1);
        }
    }

    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Created once and reused as the UserId template for tag 0 on every later decode.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomId = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.sRoomId, "sRoomId");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes to JCE bytes first, so the parcel holds exactly what writeTo produces.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetWatchRoomShareInfoReq> CREATOR = new Creator<GetWatchRoomShareInfoReq>() {
        @Override
        public GetWatchRoomShareInfoReq createFromParcel(Parcel parcel) {
            // Reads back the array written by writeToParcel, wraps it in a stream and decodes it
            // into a newly built instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetWatchRoomShareInfoReq getWatchRoomShareInfoReq = new GetWatchRoomShareInfoReq();
            getWatchRoomShareInfoReq.readFrom(jceInputStream);
            return getWatchRoomShareInfoReq;
        }

        @Override
        public GetWatchRoomShareInfoReq[] newArray(int size) {
            return new GetWatchRoomShareInfoReq[size];
        }
    };

    public String className() {
        // Returns the JCE-style short name; fullClassName below adds the Java package.
        return "HUYA.GetWatchRoomShareInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetWatchRoomShareInfoReq";
    }
}
