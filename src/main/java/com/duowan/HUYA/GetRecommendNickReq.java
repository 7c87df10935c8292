/*
 * Holds one nullable UserId and converts it to and from the JCE tagged format under tag 0.
 * readFrom decodes it using a static sample object shared by all instances. writeTo omits the
 * field when it is null. writeToParcel and CREATOR pass the same encoded bytes through an Android
 * Parcel.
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

public class GetRecommendNickReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Built on the first readFrom and reused for every later read by any instance, purely as the
     * decoding sample for tag 0.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId;

    public String className() {
        return "HUYA.GetRecommendNickReq";
    }

    public GetRecommendNickReq() {
        this.tId = null;
    }

    /**
     * The null default is overwritten straight away, so a null argument simply keeps tId null.
     */
    public GetRecommendNickReq(final UserId tId) {
        this.tId = null;
        this.tId = tId;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            if (GetRecommendNickReq.class == o.getClass()) {
                GetRecommendNickReq getRecommendNickReq = (GetRecommendNickReq)o;
                if (JceUtil.equals(this.tId, getRecommendNickReq.tId)) {
                    return true;
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // For the single field this is 31+h, where h is the JceUtil hash of tId; h=5 gives 36.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId) });
    }

    public Object clone() {
        Object clone = null;
        try {
            // Object.clone copies the reference, so the clone and this object share one UserId.
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRecommendNickReq.cache_tId == null) {
            GetRecommendNickReq.cache_tId = new UserId();
        }
        this.tId = (UserId)jceInputStream.read((JceStruct)GetRecommendNickReq.cache_tId, 0, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        // With tId null nothing is written, so the encoded form is empty and readFrom finds no tag
        // 0.
        if (this.tId != null) {
            jceOutputStream.write((JceStruct)this.tId, 0);
        }
    }

    public void display(final StringBuilder sb, final int level) {
        new JceDisplayer(sb, level).display((JceStruct)this.tId, "tId");
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendNickReq";
    }

    public static final Parcelable.Creator<GetRecommendNickReq> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRecommendNickReq>() {
            // Creates the request by wrapping the Parcel's byte array in a fresh input stream and
            // running readFrom on a default instance.
            public GetRecommendNickReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRecommendNickReq getRecommendNickReq = new GetRecommendNickReq();
                getRecommendNickReq.readFrom(jceInputStream);
                return getRecommendNickReq;
            }

            public GetRecommendNickReq[] newArray(final int n) {
                return new GetRecommendNickReq[n];
            }
        };
    }
}
