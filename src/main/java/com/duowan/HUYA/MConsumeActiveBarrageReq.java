/*
 * Wraps one optional UserId and moves it through the Jce tagged binary format and Android parcels.
 * writeTo writes tId under tag 0 only when it is non-null. readFrom reads tag 0 back, using a
 * shared static UserId as the type template. writeToParcel stores that Jce encoding as a byte
 * array, and CREATOR rebuilds a new instance from it through readFrom.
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

public class MConsumeActiveBarrageReq extends JceStruct implements Cloneable,Parcelable {
    /**
     * When this is null, writeTo writes nothing, so the encoded form is empty.
     */
    @Nullable
    public UserId tId = null;

    public MConsumeActiveBarrageReq() {
    }

    @Override
    public Object clone() {
        // Shallow copy, so the clone shares the same UserId instance as the original. Null is
        // returned only if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MConsumeActiveBarrageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MConsumeActiveBarrageReq";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance is never equal to this type.
        if (MConsumeActiveBarrageReq.class != o.getClass()) {
            return false;
        }

        MConsumeActiveBarrageReq t = (MConsumeActiveBarrageReq) o;
        return (JceUtil.equals(this.tId, t.tId));
    }

    @Override
    public int hashCode() {
        // With a single slot, Arrays.hashCode gives 31 + JceUtil.hashCode(tId).
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.tId);
        return Arrays.hashCode(iArr);
    }

    /**
     * Static template shared by all instances and created on the first readFrom. It only tells
     * read what type tag 0 holds.
     */
    public static UserId cache_tId;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.tId = _is.read(cache_tId, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }
    }

    public MConsumeActiveBarrageReq(UserId tId) {
        this.tId = tId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just the Jce bytes, so an instance with a null tId travels as an empty
        // array.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MConsumeActiveBarrageReq> CREATOR = new Creator<MConsumeActiveBarrageReq>() {
        public MConsumeActiveBarrageReq createFromParcel(Parcel in) {
            // Reverses writeToParcel by decoding the byte array into a fresh instance through
            // readFrom.
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MConsumeActiveBarrageReq result = new MConsumeActiveBarrageReq();
            result.readFrom(jis);
            return result;
        }

        public MConsumeActiveBarrageReq[] newArray(int size) {
            return new MConsumeActiveBarrageReq[size];
        }
    };

}
