/*
 * Request that carries a single UserId under JCE tag 0, with Parcelable support built on that
 * encoding. writeToParcel runs writeTo and writes the resulting bytes as one byte array. CREATOR
 * reads that array back, wraps it in a JceInputStream and fills a fresh instance through readFrom.
 * The static cache_tId is shared by all instances and acts only as the type template for decoding.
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

public class GetUserSubscriedLivePidsReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetUserSubscriedLivePidsReq> CREATOR = new Creator<GetUserSubscriedLivePidsReq>() {
        @Override
        public GetUserSubscriedLivePidsReq createFromParcel(Parcel parcel) {
            // Must mirror writeToParcel, which stores the whole struct as one byte array.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            GetUserSubscriedLivePidsReq getUserSubscriedLivePidsReq = new GetUserSubscriedLivePidsReq();
            getUserSubscriedLivePidsReq.readFrom(jceInputStream);
            return getUserSubscriedLivePidsReq;
        }

        @Override
        public GetUserSubscriedLivePidsReq[] newArray(int size) {
            return new GetUserSubscriedLivePidsReq[size];
        }
    };
    /**
     * Built once, on the first readFrom, then reused for every later decode.
     */
    public static UserId cache_tId;

    @Nullable
    public UserId tId = null;

    public GetUserSubscriedLivePidsReq() {
    }

    public GetUserSubscriedLivePidsReq(UserId userId) {
        this.tId = userId;
    }

    public String className() {
        return "HUYA.GetUserSubscriedLivePidsReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetUserSubscriedLivePidsReq";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // A CloneNotSupportedException turns into a null return, so callers must handle null.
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
        // Demands the exact same class; a subclass or null yields false.
        if (obj == null || GetUserSubscriedLivePidsReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetUserSubscriedLivePidsReq) obj).tId);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array; with tId hashing to 5, Arrays.hashCode gives 31
        // * 1 + 5 = 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Reads tag 0, the same tag writeTo emits, so changing one means changing the other.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // When tId is null nothing is written, leaving tag 0 out of the bytes.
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
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
