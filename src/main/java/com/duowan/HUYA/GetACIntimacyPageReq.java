/*
 * Carries a UserId under JCE tag 0 and a long lUid under tag 1, and converts them to and from JCE
 * bytes and Android parcels. writeTo writes tId only when set but always writes lUid, while
 * readFrom treats both tags as optional. The parcel path stores the writeTo output as one byte
 * array that CREATOR wraps and feeds to readFrom on a new instance.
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

public class GetACIntimacyPageReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;
    /**
     * Defaults to 0L and, being primitive, has no unset state.
     */
    public long lUid = 0L;

    public GetACIntimacyPageReq() {
    }

    public GetACIntimacyPageReq(UserId tId, long lUid) {
        this.tId = tId;
        this.lUid = lUid;
    }

    public String className() {
        return "HUYA.GetACIntimacyPageReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.tId, "tId");
        displayer.display(this.lUid, "lUid");
    }

    /**
     * Needs the exact same class; both fields go through JceUtil, matching the per-field hashes in
     * hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || GetACIntimacyPageReq.class != o.getClass()) {
            return false;
        }

        GetACIntimacyPageReq other = (GetACIntimacyPageReq) o;
        return JceUtil.equals(this.tId, other.tId) &&
                JceUtil.equals(this.lUid, other.lUid);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACIntimacyPageReq";
    }

    public int hashCode() {
        return Arrays.hashCode(
            new int[]{
                JceUtil.hashCode(this.tId),
                JceUtil.hashCode(this.lUid)
            }
        );
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId sample for tag 0 is made once and shared by all instances afterwards.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        this.tId = jceInputStream.read(cache_tId, 0, false);
        // The current lUid, 0 on a fresh instance, is handed to read along with tag 1.
        this.lUid = jceInputStream.read(this.lUid, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        // No null check is possible for a long, so tag 1 appears in every encoding, even when the
        // value is 0.
        jceOutputStream.write(this.lUid, 1);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream output = new JceOutputStream();
        writeTo(output);
        dest.writeByteArray(output.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static UserId cache_tId;

    public static final Parcelable.Creator<GetACIntimacyPageReq> CREATOR =
            new Parcelable.Creator<GetACIntimacyPageReq>() {
                @Override
                public GetACIntimacyPageReq createFromParcel(Parcel source) {
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACIntimacyPageReq value = new GetACIntimacyPageReq();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACIntimacyPageReq[] newArray(int size) {
                    return new GetACIntimacyPageReq[size];
                }
            };
}
