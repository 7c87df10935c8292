/*
 * Keeps only a stream colour integer and encodes it as a JCE struct under tag 0. writeTo and
 * readFrom form the encoding pair, and writeToParcel and CREATOR move those bytes through an
 * Android Parcel. equals, hashCode and display each look at that single field.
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

public class EffectInfoV2 extends JceStruct implements Cloneable, Parcelable {
    /**
     * 连接颜色
     */
    public int iStreamColor = 0;

    public EffectInfoV2() {
    }

    /**
     * Any int is accepted; no colour format is checked here.
     */
    public EffectInfoV2(int iStreamColor) {
        this.iStreamColor = iStreamColor;
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public String className() {
        return "HUYA.EffectInfoV2";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.iStreamColor, "iStreamColor");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EffectInfoV2.class != obj.getClass()) {
            return false;
        }
        // With one field, equality reduces to comparing the two colour values.
        return JceUtil.equals(this.iStreamColor, ((EffectInfoV2) obj).iStreamColor);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EffectInfoV2";
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStreamColor)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The colour sits at tag 0 here but at tag 1 in EffectInfo, so bytes written by one are
        // not laid out the way the other reads them.
        this.iStreamColor = jceInputStream.read(this.iStreamColor, 0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iStreamColor, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<EffectInfoV2> CREATOR = new Creator<EffectInfoV2>() {
        public EffectInfoV2 createFromParcel(Parcel parcel) {
            // createByteArray expects the array that writeToParcel wrote with writeByteArray, so
            // the two calls must stay paired.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            EffectInfoV2 effectInfoV2 = new EffectInfoV2();
            effectInfoV2.readFrom(jceInputStream);
            return effectInfoV2;
        }

        public EffectInfoV2[] newArray(int size) {
            return new EffectInfoV2[size];
        }
    };

}
