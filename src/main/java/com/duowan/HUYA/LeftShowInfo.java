/*
 * Holds a pair of long counters, lMinSecond under tag 0 and lItemCount under tag 1, in the JCE
 * tagged format. writeTo and readFrom define the encoding, and writeToParcel and CREATOR carry
 * those same bytes through an Android Parcel. equals, hashCode and display follow the tag order,
 * not the field declaration order.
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

public class LeftShowInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array written by writeToParcel, so both sides always share the JCE layout
     * that readFrom and writeTo define.
     */
    public static final Creator<LeftShowInfo> CREATOR = new Creator<LeftShowInfo>() {
        @Override
        public LeftShowInfo createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream ji = new JceInputStream();
            ji.warp(data);
            LeftShowInfo rsp = new LeftShowInfo();
            rsp.readFrom(ji);
            return rsp;
        }

        @Override
        public LeftShowInfo[] newArray(int size) {
            return new LeftShowInfo[size];
        }
    };
    public long lItemCount = 0;
    public long lMinSecond = 0;

    public LeftShowInfo() {
    }

    /**
     * The arguments follow tag order, with lMinSecond first, which is the reverse of the field
     * declarations above. For example, new LeftShowInfo(30, 4) sets lMinSecond to 30 and
     * lItemCount to 4.
     */
    public LeftShowInfo(long lMinSecond, long lItemCount) {
        this.lMinSecond = lMinSecond;
        this.lItemCount = lItemCount;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder _os_, int _level_) {
        JceDisplayer displayer = new JceDisplayer(_os_, _level_);
        displayer.display(this.lMinSecond, "lMinSecond");
        displayer.display(this.lItemCount, "lItemCount");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || LeftShowInfo.class != o.getClass()) {
            return false;
        }
        LeftShowInfo t = (LeftShowInfo) o;
        // Both longs must match. JceUtil.equals is applied in tag order, and subclasses are
        // excluded by the exact class check above.
        if (JceUtil.equals(this.lMinSecond, t.lMinSecond) && JceUtil.equals(this.lItemCount, t.lItemCount)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lMinSecond), JceUtil.hashCode(this.lItemCount)});
    }

    @Override
    public void readFrom(JceInputStream _is_) {
        // Each read passes the current field value as the fallback for an absent optional tag, so
        // a missing tag 1 leaves lItemCount at its existing value, 0 on a new instance.
        this.lMinSecond = _is_.read(this.lMinSecond, 0, false);
        this.lItemCount = _is_.read(this.lItemCount, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os_) {
        // Primitive longs cannot be null, so both tags are always written, and a zero value still
        // takes up its tag in the stream.
        _os_.write(this.lMinSecond, 0);
        _os_.write(this.lItemCount, 1);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes into a fresh JceOutputStream and writes the result as a single byte array,
        // the same array that CREATOR reads back with createByteArray.
        JceOutputStream jo = new JceOutputStream();
        writeTo(jo);
        dest.writeByteArray(jo.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.LeftShowInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.LeftShowInfo";
    }
}
