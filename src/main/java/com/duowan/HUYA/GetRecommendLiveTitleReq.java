/*
 * Bundles a nullable UserId with an integer game id and converts them to and from the JCE tagged
 * format under tags 0 and 1. writeTo skips tId when it is null and always writes iGameId. readFrom
 * reads both tags as optional and uses a shared static sample for the nested struct. writeToParcel
 * and CREATOR carry the same encoded bytes through an Android Parcel, so one encoding serves both
 * transports.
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

public class GetRecommendLiveTitleReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static and shared by every instance; readFrom creates it on the first call and passes it to
     * the stream as the struct sample for tag 0.
     */
    public static UserId cache_tId;
    public int iGameId;
    @Nullable
    public UserId tId;

    public String className() {
        return "HUYA.GetRecommendLiveTitleReq";
    }

    public GetRecommendLiveTitleReq() {
        this.tId = null;
        this.iGameId = 0;
    }

    /**
     * Defaults are set before the arguments are copied in, so passing null for tId leaves it null.
     */
    public GetRecommendLiveTitleReq(final UserId tId, final int iGameId) {
        this.tId = null;
        this.iGameId = 0;
        this.tId = tId;
        this.iGameId = iGameId;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            if (GetRecommendLiveTitleReq.class == o.getClass()) {
                // The class must match exactly, so a subclass instance compares unequal.
                GetRecommendLiveTitleReq getRecommendLiveTitleReq = (GetRecommendLiveTitleReq)o;
                if (JceUtil.equals(this.tId, getRecommendLiveTitleReq.tId)) {
                    if (JceUtil.equals(this.iGameId, getRecommendLiveTitleReq.iGameId)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        // Equivalent to 31*(31+t)+g for field hashes t and g; for t=0 and g=4 this gives
        // 961+0+4=965.
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tId), JceUtil.hashCode(this.iGameId) });
    }

    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRecommendLiveTitleReq.cache_tId == null) {
            GetRecommendLiveTitleReq.cache_tId = new UserId();
        }
        // Tag 0 is optional here, so bytes that lack it, as writeTo produces for a null tId, are
        // still accepted.
        this.tId = (UserId)jceInputStream.read((JceStruct)GetRecommendLiveTitleReq.cache_tId, 0, false);
        this.iGameId = jceInputStream.read(this.iGameId, 1, false);
    }

    public void writeTo(final JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write((JceStruct)this.tId, 0);
        }
        jceOutputStream.write(this.iGameId, 1);
    }

    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct)this.tId, "tId");
        jceDisplayer.display(this.iGameId, "iGameId");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the whole object becomes one byte array through writeTo.
     */
    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendLiveTitleReq";
    }

    public static final Parcelable.Creator<GetRecommendLiveTitleReq> CREATOR;

    static {
        CREATOR = new Parcelable.Creator<GetRecommendLiveTitleReq>() {
            public GetRecommendLiveTitleReq createFromParcel(final Parcel parcel) {
                final byte[] byteArray = parcel.createByteArray();
                final JceInputStream jceInputStream = new JceInputStream();
                jceInputStream.warp(byteArray);
                final GetRecommendLiveTitleReq getRecommendLiveTitleReq = new GetRecommendLiveTitleReq();
                getRecommendLiveTitleReq.readFrom(jceInputStream);
                return getRecommendLiveTitleReq;
            }

            public GetRecommendLiveTitleReq[] newArray(final int n) {
                return new GetRecommendLiveTitleReq[n];
            }
        };
    }
}
