/*
 * Response struct holding one optional AccompanyMasterProfile under tag 0, the counterpart of
 * ACGetUserMasterProfileReq. Encoding goes through writeTo and decoding through readFrom. The
 * Parcelable methods wrap that same byte encoding, so a Parcel round trip is an encode followed by
 * a decode. The static cache_data is created lazily on the first read and given to the stream as
 * the template for the nested struct.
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

/**
 * 获取陪玩Master Profile 响应
 */
public class ACGetUserMasterProfileRsp extends JceStruct implements Cloneable,Parcelable {
    @Nullable
    public AccompanyMasterProfile data = null;

    public ACGetUserMasterProfileRsp() {
    }

    /**
     * Shallow copy, so the clone and the original point to the same AccompanyMasterProfile.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.data, "data");
    }

    /**
     * Equal when the other object is exactly this class and its data field matches through
     * JceUtil.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (null == obj) {
            return false;
        } else {
            Class c = obj.getClass();
            if (ACGetUserMasterProfileRsp.class != c) {
                return false;
            } else {
                ACGetUserMasterProfileRsp other = (ACGetUserMasterProfileRsp)obj;
                return JceUtil.equals(this.data, other.data);
            }
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetUserMasterProfileRsp";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.data)});
    }

    public void readFrom(JceInputStream jis) {
        if (null == cache_data) {
            cache_data = new AccompanyMasterProfile();
        }

        this.data = jis.read(cache_data, 0, false);
    }

    /**
     * data is the only field, so when it is null nothing is written and the encoding is empty.
     */
    public void writeTo(JceOutputStream jos) {
        if (null != this.data) {
            jos.write(this.data, 0);
        }

    }
    public static final Creator<ACGetUserMasterProfileRsp> CREATOR = new Creator<ACGetUserMasterProfileRsp>() {
        // Reverses writeToParcel: takes the stored byte array, wraps it in a stream and decodes a
        // new instance from it.
        public ACGetUserMasterProfileRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);
            ACGetUserMasterProfileRsp jce = new ACGetUserMasterProfileRsp();
            jce.readFrom(is);
            return jce;
        }

        public ACGetUserMasterProfileRsp[] newArray(int size) {
            return new ACGetUserMasterProfileRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.ACGetUserMasterProfileRsp";
    }
    /**
     * Static template shared by all instances, created on the first readFrom and kept afterwards.
     */
    public static AccompanyMasterProfile cache_data = null;

    /**
     * Encodes with writeTo and stores the result as one byte array, which CREATOR reads back with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bytes = os.toByteArray();
        parcel.writeByteArray(bytes);
    }


    public ACGetUserMasterProfileRsp(AccompanyMasterProfile data) {
        this.data = data;
    }
}
