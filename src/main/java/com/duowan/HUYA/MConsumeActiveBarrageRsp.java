/*
 * Wraps a single int count and moves it through the Jce tagged binary format and Android parcels.
 * writeTo always writes iLeftCount under tag 0, and readFrom reads tag 0 back with the current
 * value as its default. writeToParcel and CREATOR carry those Jce bytes as one byte array. With no
 * object fields, it needs no static read template, unlike its neighbouring request and card types.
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

public class MConsumeActiveBarrageRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * Starts at 0. readFrom passes whatever the object holds at that point as the default for tag
     * 0.
     */
    public int iLeftCount = 0;

    public MConsumeActiveBarrageRsp() {
    }

    @Override
    public Object clone() {
        // With only an int field, the shallow copy from Object.clone is fully independent of the
        // original. Null is returned only if super.clone throws.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.MConsumeActiveBarrageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MConsumeActiveBarrageRsp";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iLeftCount, "iLeftCount");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Requires an exact class match, so a subclass instance never compares equal.
        if (MConsumeActiveBarrageRsp.class != o.getClass()) {
            return false;
        }

        MConsumeActiveBarrageRsp t = (MConsumeActiveBarrageRsp) o;
        return (JceUtil.equals(this.iLeftCount, t.iLeftCount));
    }

    @Override
    public int hashCode() {
        // With a single slot, Arrays.hashCode gives 31 + JceUtil.hashCode(iLeftCount).
        int[] iArr = new int[1];
        iArr[0] = JceUtil.hashCode(this.iLeftCount);
        return Arrays.hashCode(iArr);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.iLeftCount = _is.read(this.iLeftCount, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Written even when the value is 0, so tag 0 is always present in the output.
        _os.write(this.iLeftCount, 0);
    }

    public MConsumeActiveBarrageRsp(int iLeftCount) {
        this.iLeftCount = iLeftCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array, which CREATOR decodes
        // back into a new instance.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MConsumeActiveBarrageRsp> CREATOR = new Creator<MConsumeActiveBarrageRsp>() {
        public MConsumeActiveBarrageRsp createFromParcel(Parcel in) {
            byte[] buf = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            MConsumeActiveBarrageRsp result = new MConsumeActiveBarrageRsp();
            result.readFrom(jis);
            return result;
        }

        public MConsumeActiveBarrageRsp[] newArray(int size) {
            return new MConsumeActiveBarrageRsp[size];
        }
    };

}
