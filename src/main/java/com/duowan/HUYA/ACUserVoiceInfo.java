/*
 * Holds one voice clip's details: its URL, its length, an audit status with its prompt text, and
 * an audit serial. writeTo encodes the five fields under tags 0 to 4 and omits null strings, while
 * readFrom decodes the same tags. The parcel methods reuse this encoding as a single byte array.
 * equals, hashCode and display each take all five fields in the same order.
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
 * 语音信息
 */
public class ACUserVoiceInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * 语音地址
     */
    @Nullable
    public String sVoiceUrl = "";

    /**
     * 语音时长
     */
    public int iVoiceLength = 0;

    /**
     * 审核状态
     */
    public int iAudit = 0;

    /**
     * 审核提示
     */
    @Nullable
    public String sToast = "";

    /**
     * 审核序列号
     */
    @Nullable
    public String sAuditSerial = "";

    public ACUserVoiceInfo() {
    }

    /**
     * Strings are taken as given, null included. A null string is later left out of writeTo's
     * output.
     */
    public ACUserVoiceInfo(String sVoiceUrl, int iVoiceLength, int iAudit, String sToast, String sAuditSerial) {
        this.sVoiceUrl = sVoiceUrl;
        this.iVoiceLength = iVoiceLength;
        this.iAudit = iAudit;
        this.sToast = sToast;
        this.sAuditSerial = sAuditSerial;
    }


    /**
     * The strings are immutable and the ints are primitives, so the shallow copy from super.clone
     * cannot be changed through the original. Null is returned only if super.clone throws.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.ACUserVoiceInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUserVoiceInfo";
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.sVoiceUrl, "sVoiceUrl");
        displayer.display(this.iVoiceLength, "iVoiceLength");
        displayer.display(this.iAudit, "iAudit");
        displayer.display(this.sToast, "sToast");
        displayer.display(this.sAuditSerial, "sAuditSerial");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // The exact class check keeps subclass instances unequal to plain ones. Strings are
        // compared through JceUtil.equals.
        if (null != o && ACUserVoiceInfo.class == o.getClass()) {
            ACUserVoiceInfo that = (ACUserVoiceInfo) o;
            return JceUtil.equals(this.sVoiceUrl, that.sVoiceUrl)
                    && JceUtil.equals(this.iVoiceLength, that.iVoiceLength)
                    && JceUtil.equals(this.iAudit, that.iAudit)
                    && JceUtil.equals(this.sToast, that.sToast)
                    && JceUtil.equals(this.sAuditSerial, that.sAuditSerial);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Five field hashes are combined in field order by Arrays.hashCode, using the same fields
        // equals compares.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sVoiceUrl),
                JceUtil.hashCode(this.iVoiceLength),
                JceUtil.hashCode(this.iAudit),
                JceUtil.hashCode(this.sToast),
                JceUtil.hashCode(this.sAuditSerial)});
    }


    @Override
    public void readFrom(JceInputStream stream) {
        // The string fields are read with readString and get no fallback argument. The int fields
        // pass their current value, which is kept when the tag is absent.
        this.sVoiceUrl = stream.readString(0, false);
        this.iVoiceLength = stream.read(this.iVoiceLength, 1, false);
        this.iAudit = stream.read(this.iAudit, 2, false);
        this.sToast = stream.readString(3, false);
        this.sAuditSerial = stream.readString(4, false);
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // Each null string is skipped, so its tag is missing from the output. The two int tags, 1
        // and 2, are always written.
        if (null != this.sVoiceUrl) {
            stream.write(this.sVoiceUrl, 0);
        }
        stream.write(this.iVoiceLength, 1);
        stream.write(this.iAudit, 2);
        if (null != this.sToast) {
            stream.write(this.sToast, 3);
        }
        if (null != this.sAuditSerial) {
            stream.write(this.sAuditSerial, 4);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes through writeTo and stores the result as one byte array. createFromParcel
        // reads it back with createByteArray.
        final JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final Parcelable.Creator<ACUserVoiceInfo> CREATOR = new Parcelable.Creator<ACUserVoiceInfo>() {
        @Override
        public ACUserVoiceInfo createFromParcel(Parcel parcel) {
            // Fills a default instance from the parcel bytes through readFrom, so the int fields
            // default to 0 when their tags are missing.
            final JceInputStream in = new JceInputStream();
            final byte[] ba = parcel.createByteArray();
            in.warp(ba);
            final ACUserVoiceInfo result = new ACUserVoiceInfo();
            result.readFrom(in);
            return result;
        }

        @Override
        public ACUserVoiceInfo[] newArray(int size) {
            return new ACUserVoiceInfo[size];
        }
    };
}
