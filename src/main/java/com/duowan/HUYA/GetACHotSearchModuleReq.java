/*
 * Carries one UserId under JCE tag 0 and moves it through JCE streams and Android parcels. writeTo
 * emits tId only when it is set, readFrom reads tag 0 back as optional, and the parcel path wraps
 * the writeTo bytes into one array that CREATOR hands to readFrom on a new instance.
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

public class GetACHotSearchModuleReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;

    /**
     * Leaves tId null, so writing a default request produces no tag 0.
     */
    public GetACHotSearchModuleReq() {
    }

    public GetACHotSearchModuleReq(UserId tId) {
        this.tId = tId;
    }

    public String className() {
        return "HUYA.GetACHotSearchModuleReq";
    }

    public void display(StringBuilder stringBuilder, int level) {
        (new JceDisplayer(stringBuilder, level)).display(this.tId, "tId");
    }

    /**
     * Instances of other classes, subclasses included, never compare equal; tId goes through
     * JceUtil as in hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && GetACHotSearchModuleReq.class == o.getClass()) {
            GetACHotSearchModuleReq other = (GetACHotSearchModuleReq) o;
            return JceUtil.equals(this.tId, other.tId);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetACHotSearchModuleReq";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The UserId sample is created once and then shared by every instance for later reads.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }

        // Optional here because writeTo may leave the tag out.
        this.tId = jceInputStream.read(cache_tId, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }

    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * flags is ignored; the parcel holds only the writeTo byte array.
     */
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

    /**
     * Public and static, so every instance and any outside code see the same sample object.
     */
    public static UserId cache_tId;

    public static final Parcelable.Creator<GetACHotSearchModuleReq> CREATOR =
            new Parcelable.Creator<GetACHotSearchModuleReq>() {
                @Override
                public GetACHotSearchModuleReq createFromParcel(Parcel source) {
                    byte[] bytes = source.createByteArray();
                    JceInputStream inputStream = new JceInputStream();
                    inputStream.warp(bytes);
                    GetACHotSearchModuleReq value = new GetACHotSearchModuleReq();
                    value.readFrom(inputStream);
                    return value;
                }

                @Override
                public GetACHotSearchModuleReq[] newArray(int size) {
                    return new GetACHotSearchModuleReq[size];
                }
            };
}
