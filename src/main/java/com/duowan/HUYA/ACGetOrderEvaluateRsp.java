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
 * Wraps one optional ACEvaluate as a JCE struct that can also be carried as a Parcelable. writeTo
 * puts it under tag 0 and readFrom decodes that tag. The Parcel path reuses both methods around a
 * single byte array. The static cache_tEvaluate template is shared across instances and built on
 * the first readFrom.
 */
public class ACGetOrderEvaluateRsp extends JceStruct implements Cloneable, Parcelable{
    @Nullable
    public ACEvaluate tEvaluate = null;

    public ACGetOrderEvaluateRsp() {
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(tEvaluate, "tEvaluate");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact class, so a subclass never compares equal.
        if (o == null || o.getClass() != ACGetOrderEvaluateRsp.class) {
            return false;
        }
        ACGetOrderEvaluateRsp rsp = (ACGetOrderEvaluateRsp) o;
        return JceUtil.equals(this.tEvaluate, rsp.tEvaluate);
    }

    @Override
    public int hashCode() {
        // With one field this is 31 + JceUtil.hashCode(tEvaluate), consistent with equals
        // comparing only tEvaluate.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tEvaluate)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The ACEvaluate instance is created once and reused as the decode template for tag 0. The
        // false argument marks the field as optional.
        if (cache_tEvaluate == null) {
            cache_tEvaluate = new ACEvaluate();
        }
        this.tEvaluate = jceInputStream.read(cache_tEvaluate, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null evaluation writes nothing, so the bytes then contain no tag 0.
        if (this.tEvaluate != null) {
            jceOutputStream.write((JceStruct) this.tEvaluate, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The JCE bytes are written as one array, and createFromParcel reads them back through
        // createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public ACGetOrderEvaluateRsp(ACEvaluate tEvaluate) {
        this.tEvaluate = tEvaluate;
    }

    public String className() {
        return "HUYA.ACGetOrderEvaluateRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACGetOrderEvaluateRsp";
    }

    /**
     * This template is static and mutable, and every instance shares it during readFrom.
     */
    public static ACEvaluate cache_tEvaluate;

    public static final Parcelable.Creator<ACGetOrderEvaluateRsp> CREATOR = new Parcelable.Creator<ACGetOrderEvaluateRsp>() {
        @Override
        public ACGetOrderEvaluateRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACGetOrderEvaluateRsp jceStruct = new ACGetOrderEvaluateRsp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ACGetOrderEvaluateRsp[] newArray(int size) {
            return new ACGetOrderEvaluateRsp[size];
        }
    };
}
