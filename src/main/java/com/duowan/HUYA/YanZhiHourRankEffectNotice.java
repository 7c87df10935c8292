/*
 * Holds an effect notice made of an integer effect type, a message string and an opaque byte
 * payload, encoded with JCE under tags 0, 1 and 2. readFrom and writeTo must use the same tag
 * numbers for a value to survive a round trip. writeToParcel and CREATOR reuse that encoding by
 * wrapping the whole JCE output in one Parcel byte array, so the Parcel form and the wire form are
 * the same bytes. The static cache_vData is shared by all instances and is created on the first
 * readFrom.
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

public class YanZhiHourRankEffectNotice extends JceStruct implements Cloneable, Parcelable {
    // Prototype value telling JceInputStream which type to decode
    public static byte[] cache_vData;

    public int iEffectType = 0;

    @Nullable
    public String sMessage = "";

    @Nullable
    public byte[] vData = null;

    public YanZhiHourRankEffectNotice() {
    }

    public YanZhiHourRankEffectNotice(int iEffectType, String sMessage, byte[] vData) {
        this.iEffectType = iEffectType;
        this.sMessage = sMessage;
        this.vData = vData;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class check means an instance of a subclass never equals this type, even when
        // every field matches.
        if (obj == null || YanZhiHourRankEffectNotice.class != obj.getClass()) {
            return false;
        }
        YanZhiHourRankEffectNotice yanZhiHourRankEffectNotice = (YanZhiHourRankEffectNotice) obj;
        return JceUtil.equals(this.iEffectType, yanZhiHourRankEffectNotice.iEffectType) && JceUtil.equals(this.sMessage, yanZhiHourRankEffectNotice.sMessage) && JceUtil.equals(this.vData, yanZhiHourRankEffectNotice.vData);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the field hashes as a base-31 polynomial starting at 1. For
        // example, field hashes 1, 2 and 3 give ((31+1)*31+2)*31+3 = 30817. It uses the same three
        // fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEffectType), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.vData)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current field value is passed in as the fallback, and false marks the tag as not
        // required.
        this.iEffectType = jceInputStream.read(this.iEffectType, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
        // The prototype is built once and then reused by every later decode on any instance.
        if (cache_vData == null) {
            cache_vData = new byte[1];
            cache_vData[0] = 0;
        }
        // The decoded array replaces vData. The one-element prototype only supplies the element
        // type and is not filled with payload here.
        this.vData = jceInputStream.read(cache_vData, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iEffectType, 0);
        // A null message or payload is skipped, so its tag is absent from the output, while the
        // effect type is always written.
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        byte[] data = this.vData;
        if (data != null) {
            jceOutputStream.write(data, 2);
        }
    }

    public String className() {
        return "HUYA.YanZhiHourRankEffectNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.YanZhiHourRankEffectNotice";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iEffectType, "iEffectType");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.vData, "vData");
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when cloning is refused, so callers must check the
            // result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The JCE bytes go into the parcel as a single array, which createFromParcel reads back
        // with createByteArray in the same single step.
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<YanZhiHourRankEffectNotice> CREATOR = new Parcelable.Creator<YanZhiHourRankEffectNotice>() {

        @Override
        public YanZhiHourRankEffectNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp loads the bytes into the stream before readFrom fills a fresh instance field by
            // field.
            jceInputStream.warp(createByteArray);
            YanZhiHourRankEffectNotice yanZhiHourRankEffectNotice = new YanZhiHourRankEffectNotice();
            yanZhiHourRankEffectNotice.readFrom(jceInputStream);
            return yanZhiHourRankEffectNotice;
        }

        @Override
        public YanZhiHourRankEffectNotice[] newArray(int size) {
            return new YanZhiHourRankEffectNotice[size];
        }
    };
}
