/*
 * Carries a request whose only content is a UserId, encoded as JCE tag 0. writeTo omits the tag
 * when tId is null and readFrom reads it as optional, so an empty encoding still round-trips.
 * writeToParcel and CREATOR pass the encoded bytes through an Android Parcel.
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

public class GetNewUserInviteInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template for decoding tag 0, created lazily by the first call to readFrom.
     */
    public static UserId cache_tId = null;
    public static final Parcelable.Creator<GetNewUserInviteInfoReq> CREATOR = new Parcelable.Creator<GetNewUserInviteInfoReq>() {
        @Override
        public GetNewUserInviteInfoReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            // Starts from a default object whose tId is null until readFrom runs.
            GetNewUserInviteInfoReq getNewUserInviteInfoReq = new GetNewUserInviteInfoReq();
            getNewUserInviteInfoReq.readFrom(jceInputStream);
            return getNewUserInviteInfoReq;
        }

        @Override
        public GetNewUserInviteInfoReq[] newArray(int size) {
            return new GetNewUserInviteInfoReq[size];
        }
    };
    @Nullable
    public UserId tId = null;

    public GetNewUserInviteInfoReq() {
        this.tId = null;
    }

    public GetNewUserInviteInfoReq(UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetNewUserInviteInfoReq";
    }

    public String className() {
        return "HUYA.GetNewUserInviteInfoReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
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
        if (obj == null || GetNewUserInviteInfoReq.class != obj.getClass()) {
            return false;
        }
        // Two requests are equal exactly when JceUtil finds their tId values equal.
        return JceUtil.equals(this.tId, ((GetNewUserInviteInfoReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // The hash of a one-element array is 31 + h, where h is the tId hash. For example, h = 5
        // gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // An optional read of a UserId at tag 0, using the shared template.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // With a null tId nothing at all is written, so the encoding of such a request is empty.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Stores the output of writeTo as the single byte array that CREATOR reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
