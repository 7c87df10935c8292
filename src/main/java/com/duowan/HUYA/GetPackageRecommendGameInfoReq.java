/*
 * Wraps a single UserId under JCE tag 0 and converts it to and from the JCE binary form. Android
 * parcelling is built on the same bytes: writeToParcel stores the writeTo output, and CREATOR
 * feeds it back through readFrom.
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

public class GetPackageRecommendGameInfoReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<GetPackageRecommendGameInfoReq> CREATOR = new Creator<GetPackageRecommendGameInfoReq>() {
        @Override
        public GetPackageRecommendGameInfoReq createFromParcel(Parcel parcel) {
            // Reads back the array that writeToParcel wrote and decodes it with readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetPackageRecommendGameInfoReq req = new GetPackageRecommendGameInfoReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public GetPackageRecommendGameInfoReq[] newArray(int size) {
            return new GetPackageRecommendGameInfoReq[size];
        }
    };
    /**
     * Prototype UserId created on the first readFrom and shared by every instance, so the stream
     * knows which struct type tag 0 holds.
     */
    public static UserId cache_tId;
    @Nullable
    public UserId tId = null;

    public GetPackageRecommendGameInfoReq() {
    }

    public GetPackageRecommendGameInfoReq(UserId tId) {
        this.tId = tId;
    }

    /**
     * Shallow copy: the clone refers to the same UserId object. Returns null if cloning is
     * refused.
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

    public int describeContents() {
        return 0;
    }

    /**
     * Equal only for the exact same class with tId values that are equal under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GetPackageRecommendGameInfoReq.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.tId, ((GetPackageRecommendGameInfoReq) obj).tId);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetPackageRecommendGameInfoReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    /**
     * Tag 0 is read as optional because of the false argument.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public String className() {
        return "HUYA.GetPackageRecommendGameInfoReq";
    }

    /**
     * When tId is null nothing is written, so the encoded form is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
