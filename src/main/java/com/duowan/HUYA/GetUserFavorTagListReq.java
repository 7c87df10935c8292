/*
 * Wraps one UserId as a request and converts it between JCE bytes, under tag 0, and Android
 * parcels, which hold that encoding as a single byte array. readFrom needs a class-wide UserId
 * template, which it creates on first use, and writeTo emits nothing for a null tId.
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

public class GetUserFavorTagListReq extends JceStruct implements Cloneable, Parcelable {

    public String className() {
        return "HUYA.GetUserFavorTagListReq";
    }

    /**
     * Static and shared by every instance; readFrom builds it once and passes it to the stream to
     * show the type expected under tag 0.
     */
    @Nullable
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetUserFavorTagListReq() {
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
        return "com.duowan.HUYA.GetUserFavorTagListReq";
    }

    public GetUserFavorTagListReq(UserId userId) {
        this.tId = userId;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an identical runtime class before tId is compared, so subclasses are never
        // equal.
        if (obj == null || GetUserFavorTagListReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetUserFavorTagListReq) obj).tId);
    }

    public int hashCode() {
        // For one field the result is 31 plus its hash; a tId hash of 10 gives 41.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Passing false makes tag 0 optional, consistent with writeTo omitting a null tId.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null tId writes no bytes at all, rather than a placeholder.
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

    public static final Creator<GetUserFavorTagListReq> CREATOR = new Creator<GetUserFavorTagListReq>() {
        public GetUserFavorTagListReq createFromParcel(Parcel parcel) {
            // Must read back exactly what writeToParcel wrote: one byte array holding the JCE
            // encoding, which readFrom then decodes.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GetUserFavorTagListReq getUserFavorTagListReq = new GetUserFavorTagListReq();
            getUserFavorTagListReq.readFrom(jceInputStream);
            return getUserFavorTagListReq;
        }

        public GetUserFavorTagListReq[] newArray(int size) {
            return new GetUserFavorTagListReq[size];
        }
    };
}
