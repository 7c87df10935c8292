/*
 * Wraps a single UserId under JCE tag 0 so it can move through JCE streams and Android parcels.
 * Both constructors and readFrom assign the field through setTId, and writeTo emits it only when
 * it is not null. writeToParcel packs the writeTo output into one byte array, and CREATOR unpacks
 * it by wrapping that array and calling readFrom on a fresh instance.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetACHotSearchKeywordsReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    public GetACHotSearchKeywordsReq() {
        // Passing null leaves tId as its initializer already set it; the call only routes
        // construction through the setter.
        this.setTId(null);
    }

    public GetACHotSearchKeywordsReq(UserId tId) {
        this.setTId(tId);
    }

    public String className() {
        return "HUYA.GetACHotSearchKeywordsReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.tId, "tId");
    }

    /**
     * Only an object of exactly this class can match, and tId is compared through JceUtil in step
     * with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetACHotSearchKeywordsReq.class == o.getClass()) {
            GetACHotSearchKeywordsReq other = (GetACHotSearchKeywordsReq) o;
            return JceUtil.equals(this.tId, other.tId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHotSearchKeywordsReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // A default UserId is made once and kept as the shared sample that tells read what type
        // tag 0 holds.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // The false flag makes tag 0 optional, mirroring writeTo, which skips it for a null tId.
        this.setTId(jceInputStream.read(cache_tId, 0, false));
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }

    }

    /**
     * Yields null instead of throwing if the clone is refused.
     */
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

    public static final Parcelable.Creator<GetACHotSearchKeywordsReq> CREATOR =
            new Parcelable.Creator<GetACHotSearchKeywordsReq>() {
                @Override
                public GetACHotSearchKeywordsReq createFromParcel(Parcel source) {
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACHotSearchKeywordsReq value = new GetACHotSearchKeywordsReq();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACHotSearchKeywordsReq[] newArray(int size) {
                    return new GetACHotSearchKeywordsReq[size];
                }
            };
}
