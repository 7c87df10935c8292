/*
 * Holds four integers (a stream colour, a trigger type and two trigger counts) and encodes them as
 * a JCE struct under tags 1 to 4, with no field at tag 0. readFrom and writeTo must keep this tag
 * layout in step with each other. writeToParcel and CREATOR reuse them to pass the struct through
 * an Android Parcel as a single byte array. equals and hashCode compare and hash the same four
 * fields in declaration order, so instances with equal fields hash alike.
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

public class EffectInfo extends JceStruct implements Cloneable, Parcelable {
    // 连接颜色
    public int iStreamColor = 0;
    // 触发类型
    public int iTriggerType = 0;
    // 触发连击个数
    public int iStreamTiggerNum = 0;
    // 触发的大赠送流的礼物个数
    public int iBigGiftTiggerNum = 0;

    public EffectInfo() {
    }

    /**
     * Plain field assignment with no range checks; any int, including a negative one, is accepted
     * and later written as it is.
     */
    public EffectInfo(int iStreamColor, int iTriggerType, int iStreamTiggerNum, int iBigGiftTiggerNum) {
        this.iStreamColor = iStreamColor;
        this.iTriggerType = iTriggerType;
        this.iStreamTiggerNum = iStreamTiggerNum;
        this.iBigGiftTiggerNum = iBigGiftTiggerNum;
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
        return "HUYA.EffectInfo";
    }

    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iStreamColor, "iStreamColor");
        jceDisplayer.display(this.iTriggerType, "iTriggerType");
        jceDisplayer.display(this.iStreamTiggerNum, "iStreamTiggerNum");
        jceDisplayer.display(this.iBigGiftTiggerNum, "iBigGiftTiggerNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || EffectInfo.class != obj.getClass()) {
            return false;
        }
        EffectInfo effectInfo = (EffectInfo) obj;
        // Every field must match; the first mismatch short-circuits to false.
        if (!JceUtil.equals(this.iStreamColor, effectInfo.iStreamColor) || !JceUtil.equals(this.iTriggerType, effectInfo.iTriggerType) || !JceUtil.equals(this.iStreamTiggerNum, effectInfo.iStreamTiggerNum) || !JceUtil.equals(this.iBigGiftTiggerNum, effectInfo.iBigGiftTiggerNum)) {
            return false;
        }
        return true;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.EffectInfo";
    }

    public int hashCode() {
        // Wrapping the per-field hashes in an int array lets Arrays.hashCode fold them as 31 * h +
        // x, so swapping two field values usually changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iStreamColor), JceUtil.hashCode(this.iTriggerType), JceUtil.hashCode(this.iStreamTiggerNum), JceUtil.hashCode(this.iBigGiftTiggerNum)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each field's current value is passed in as the fallback, so a stream lacking one of tags
        // 1 to 4 leaves that field as it was, for example 0 on a freshly built instance.
        this.iStreamColor = jceInputStream.read(this.iStreamColor, 1, false);
        this.iTriggerType = jceInputStream.read(this.iTriggerType, 2, false);
        this.iStreamTiggerNum = jceInputStream.read(this.iStreamTiggerNum, 3, false);
        this.iBigGiftTiggerNum = jceInputStream.read(this.iBigGiftTiggerNum, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // All four ints are written unconditionally, so a round trip always carries all four tags.
        jceOutputStream.write(this.iStreamColor, 1);
        jceOutputStream.write(this.iTriggerType, 2);
        jceOutputStream.write(this.iStreamTiggerNum, 3);
        jceOutputStream.write(this.iBigGiftTiggerNum, 4);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
    public static final Creator<EffectInfo> CREATOR = new Creator<EffectInfo>() {
        public EffectInfo createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the parcel bytes into the stream before the new instance reads itself
            // from them.
            jceInputStream.warp(createByteArray);
            EffectInfo effectInfo = new EffectInfo();
            effectInfo.readFrom(jceInputStream);
            return effectInfo;
        }

        public EffectInfo[] newArray(int size) {
            return new EffectInfo[size];
        }
    };
}
