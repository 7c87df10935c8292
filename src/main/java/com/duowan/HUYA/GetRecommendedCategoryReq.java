/*
 * Carries a request holding a single UserId under tag 0, and converts it to and from the JCE
 * tagged binary form, with readFrom and writeTo mirroring each other. Parcel transport wraps the
 * same encoding: writeToParcel encodes through writeTo into a byte array, and CREATOR feeds that
 * array to readFrom on a new instance.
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

public class GetRecommendedCategoryReq extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public UserId tId = null;

    public GetRecommendedCategoryReq() {
    }

    public GetRecommendedCategoryReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * The copy is shallow, so the clone refers to the same UserId object as the original.
     */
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

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetRecommendedCategoryReq.class != obj.getClass()) {
            return false;
        }
        // Equality rests on tId alone, and hashCode below hashes that same field, so equal
        // requests hash alike.
        return JceUtil.equals(this.tId, ((GetRecommendedCategoryReq) obj).tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetRecommendedCategoryReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The static template is created on the first decode and shared by every instance; it
        // tells the reader which struct type to decode at tag 0.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId tId = this.tId;
        // When tId is null nothing is written, so the encoded request is empty.
        if (tId != null) {
            jceOutputStream.write(tId, 0);
        }
    }

    public String className() {
        return "HUYA.GetRecommendedCategoryReq";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static UserId cache_tId;
    public static final Creator<GetRecommendedCategoryReq> CREATOR = new Creator<GetRecommendedCategoryReq>() {
        // The Parcel holds only the byte array written by writeToParcel; every field value comes
        // from readFrom.
        public GetRecommendedCategoryReq createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            GetRecommendedCategoryReq getRecommendedCategoryReq = new GetRecommendedCategoryReq();
            getRecommendedCategoryReq.readFrom(jceInputStream);
            return getRecommendedCategoryReq;
        }

        public GetRecommendedCategoryReq[] newArray(int size) {
            return new GetRecommendedCategoryReq[size];
        }
    };
}
