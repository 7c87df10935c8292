/*
 * Wraps a single optional UserId as a JCE struct under tag 0, so it can be encoded, decoded,
 * compared and sent through an Android Parcel. writeToParcel encodes it through writeTo into a
 * byte array, and CREATOR decodes that array through readFrom, so both sides share one wire
 * layout.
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

public class GetMobileAppScoreWindowReq extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetMobileAppScoreWindowReq> CREATOR = new Parcelable.Creator<GetMobileAppScoreWindowReq>() {
        @Override
        public GetMobileAppScoreWindowReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetMobileAppScoreWindowReq getMobileAppScoreWindowReq = new GetMobileAppScoreWindowReq();
            getMobileAppScoreWindowReq.readFrom(jceInputStream);
            return getMobileAppScoreWindowReq;
        }

        @Override
        public GetMobileAppScoreWindowReq[] newArray(int size) {
            return new GetMobileAppScoreWindowReq[size];
        }
    };
    /**
     * Shared prototype created on the first readFrom. It is passed to the stream so the stream
     * knows which struct type to build for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passing false marks tag 0 as optional, so a stream without it raises no error.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // When tId is null nothing is written, so a default instance encodes to no tags.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check keeps subclass instances unequal to instances of this class.
        if (obj == null || GetMobileAppScoreWindowReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetMobileAppScoreWindowReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // Hashes the single field wrapped in an array, matching what equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the given reference without copying it.
     */
    public GetMobileAppScoreWindowReq(UserId userId) {
        this.tId = userId;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // A refused clone returns null rather than throwing.
            return null;
        }
    }

    public GetMobileAppScoreWindowReq() {
    }

    public String className() {
        return "HUYA.GetMobileAppScoreWindowReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetMobileAppScoreWindowReq";
    }
}
