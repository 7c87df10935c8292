/*
 * Request struct holding a single UserId at JCE tag 0. readFrom decodes it, and writeTo encodes it
 * when present. writeToParcel and CREATOR carry the same JCE bytes through an Android Parcel.
 * cache_tUserId is a static decoding template shared across instances and created on first use.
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

public class GetRawPropsListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Null until the first readFrom, then reused as the template for every later decode of
     * tUserId.
     */
    public static UserId cache_tUserId;
    @Nullable
    public UserId tUserId = null;

    public String className() {
        return "HUYA.GetRawPropsListReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRawPropsListReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Matches only the exact class, never a subclass.
        if (obj == null || GetRawPropsListReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tUserId, ((GetRawPropsListReq) obj).tUserId);
    }

    public int hashCode() {
        // With one element the result is 31 plus the UserId hash, so a hash of 7 gives 38.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Read as optional, so a stream without tag 0 does not raise an error.
        this.tUserId = jceInputStream.read(cache_tUserId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUserId;
        // A null tUserId writes nothing, which produces an empty encoding.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<GetRawPropsListReq> CREATOR = new Creator<GetRawPropsListReq>() {
        public GetRawPropsListReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Decoding reads from the byte array that writeToParcel produced.
            jceInputStream.warp(createByteArray);
            GetRawPropsListReq getRawPropsListReq = new GetRawPropsListReq();
            getRawPropsListReq.readFrom(jceInputStream);
            return getRawPropsListReq;
        }

        public GetRawPropsListReq[] newArray(int size) {
            return new GetRawPropsListReq[size];
        }
    };

    public GetRawPropsListReq(UserId userId) {
        // Keeps the given reference as it is, without copying it.
        this.tUserId = userId;
    }

    public GetRawPropsListReq() {
    }
}
