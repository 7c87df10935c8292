/*
 * Holds a single refresh setting, cooperateOrder, as a one-field Jce struct that can also be
 * passed between Android components as a Parcelable. The value travels under Jce tag 0.
 * writeToParcel stores the encoded bytes as one byte array, and CREATOR decodes them back through
 * readFrom, so both paths share one encoding.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 刷新标签
 */
public class RefreshAdInfo
    extends JceStruct
    implements Cloneable, Parcelable
{

    public static final Parcelable.Creator<RefreshAdInfo> CREATOR
        = new Parcelable.Creator<RefreshAdInfo>()
    {
        // Reverses writeToParcel; for example, cooperateOrder 5 written under tag 0 comes back as
        // 5 once readFrom decodes the unwrapped bytes.
        @Override
        public RefreshAdInfo createFromParcel(Parcel in) {
            byte[] bytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bytes);
            RefreshAdInfo pojo = new RefreshAdInfo();
            pojo.readFrom(jis);
            return pojo;
        }

        @Override
        public RefreshAdInfo[] newArray(int size) {
            return new RefreshAdInfo[size];
        }
    };

    //刷新配置
    public int cooperateOrder = 0;

    public RefreshAdInfo() {

    }

    public RefreshAdInfo(int cooperateOrder) {
        this.cooperateOrder = cooperateOrder;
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
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.cooperateOrder, "cooperateOrder");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (null == o) {
            return false;
        }

        // Needs an exact class match, so instances of subclasses are never equal to a
        // RefreshAdInfo.
        if (RefreshAdInfo.class != o.getClass()) {
            return false;
        }
        RefreshAdInfo other = (RefreshAdInfo)o;

        return (JceUtil.equals(this.cooperateOrder, other.cooperateOrder));
    }

    @Override
    public int hashCode() {
        // Hashes a one-element array built from the only field, matching the single field that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.cooperateOrder)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // Optional read that passes the current value as the fallback, so a fresh instance keeps 0
        // when tag 0 is missing.
        this.cooperateOrder = jis.read(this.cooperateOrder, 0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // Writes under the same tag 0 that readFrom reads; changing one side alone would break
        // both the Jce and the parcel round trip.
        jos.write(this.cooperateOrder, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "AdxServer.RefreshAdInfo";
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.RefreshAdInfo";
    }

}
