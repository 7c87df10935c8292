/*
 * Groups a list of TargetInfo entries under one string key and moves the pair through JCE encoding
 * and Android Parcels. readFrom and writeTo use tag 0 for the key and tag 1 for the list, and the
 * Parcel methods wrap that same encoding in a byte array. The static cache_vTargetInfo list is
 * built on the first decode and then shared by every instance as the template for the list.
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

import java.util.ArrayList;
import java.util.Arrays;

public class TargetInfoStat extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sTargetKey = "";  // 签名

    /**
     * Stays null until it is set or decoded. writeTo writes tag 1 only when the list is non-null,
     * and equals and hashCode pass a null straight to JceUtil.
     */
    @Nullable
    public ArrayList<TargetInfo> vTargetInfo = null; // 当前签名对应的所有信息

    public TargetInfoStat() {
    }

    public TargetInfoStat(String sTargetKey, ArrayList<TargetInfo> vTargetInfo) {
        this.sTargetKey = sTargetKey;
        this.vTargetInfo = vTargetInfo;
    }

    public String className() {
        return "HUYA.TargetInfoStat";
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
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(sTargetKey, "sTargetKey");
        jceDisplayer.display(vTargetInfo, "vTargetInfo");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || TargetInfoStat.class != o.getClass()) return false;
        TargetInfoStat t = (TargetInfoStat) o;
        return (JceUtil.equals(sTargetKey, t.sTargetKey))
                && (JceUtil.equals(vTargetInfo, t.vTargetInfo));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sTargetKey),
                JceUtil.hashCode(vTargetInfo)});
    }

    /**
     * Static and shared by all instances. Its one blank TargetInfo gives the stream reader the
     * element type it decodes tag 1 items into.
     */
    public static ArrayList<TargetInfo> cache_vTargetInfo;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.sTargetKey = jceInputStream.readString(0, false);

        // Created lazily on the first readFrom by any instance, so every later decode reuses the
        // same template list.
        if (null == cache_vTargetInfo) {
            cache_vTargetInfo = new ArrayList<>();
            final TargetInfo tmp_cache_vTargetInfo = new TargetInfo();
            cache_vTargetInfo.add(tmp_cache_vTargetInfo);
        }
        this.vTargetInfo = jceInputStream.read(cache_vTargetInfo, 1, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sTargetKey) {
            jceOutputStream.write(this.sTargetKey, 0);
        }

        // An empty list is still written; only a null list leaves tag 1 out of the encoding.
        if (null != this.vTargetInfo) {
            jceOutputStream.write(this.vTargetInfo, 1);
        }
    }


    public static final Creator<TargetInfoStat> CREATOR
            = new Creator<TargetInfoStat>() {
        public TargetInfoStat createFromParcel(final Parcel source) {
            // Decoding starts from a new instance, so sTargetKey is the empty string and
            // vTargetInfo is null until readFrom assigns them.
            final TargetInfoStat proto = new TargetInfoStat();
            final byte[] data = source.createByteArray();
            final JceInputStream jceInput = new JceInputStream();
            jceInput.warp(data);
            proto.readFrom(jceInput);
            return proto;
        }

        public TargetInfoStat[] newArray(final int size) {
            return new TargetInfoStat[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TargetInfoStat";
    }

    public void writeToParcel(final Parcel dest, final int flags) {

        final JceOutputStream jceOutput = new JceOutputStream();
        this.writeTo(jceOutput);
        dest.writeByteArray(jceOutput.toByteArray());

    }
}
