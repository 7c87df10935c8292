/*
 * Holds a request that carries a single user id, which writeTo encodes as tag 0 in the JCE tagged
 * binary format and readFrom reads back. Parcel transport goes through the same pair:
 * writeToParcel stores the writeTo bytes as one byte array, and CREATOR rebuilds an instance by
 * feeding that array to readFrom.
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

public class GetDiscoverHotPageReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared template that tells the stream what type to build for tag 0; it is created lazily on
     * the first readFrom.
     */
    public static UserId cache_tId;
    public static final Creator<GetDiscoverHotPageReq> CREATOR = new Creator<GetDiscoverHotPageReq>() {
        @Override
        public GetDiscoverHotPageReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            GetDiscoverHotPageReq getDiscoverHotPageReq = new GetDiscoverHotPageReq();
            getDiscoverHotPageReq.readFrom(inputStream);
            return getDiscoverHotPageReq;
        }

        public GetDiscoverHotPageReq[] newArray(int size) {
            return new GetDiscoverHotPageReq[size];
        }
    };

    @Nullable
    public UserId tId = null;

    public GetDiscoverHotPageReq() {
    }

    public GetDiscoverHotPageReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetDiscoverHotPageReq";
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so the Parcelable contents flag is
        // zero.
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetDiscoverHotPageReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        // Appends the id under its field name at the given indent level.
        new JceDisplayer(sb, level).display(this.tId, "tId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && GetDiscoverHotPageReq.class == o.getClass()) {
            return JceUtil.equals(this.tId, ((GetDiscoverHotPageReq) o).tId);
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal requests give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream inputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = inputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // With no id set nothing is written and the payload is empty; readFrom accepts that
        // because it reads tag 0 as optional.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }
}
