/*
 * Represents a voice clip by its duration, text content and an optional tag struct, and serializes
 * it with the JCE tag format, which also backs its Android parcel form. writeTo emits iDuration at
 * tag 0, sContent at tag 1 when it is non-null, and tTag at tag 2 when it is non-null; readFrom
 * reads them back in that order. The nested tTag is decoded using a static template that all
 * instances share.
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

public class ACFlippedVoice extends JceStruct implements Cloneable, Parcelable {
    /**
     * 语音时长
     */
    public int iDuration = 0;
    /**
     * 语音内容
     */
    @Nullable
    public String sContent = "";
    /**
     * 语音标签
     */
    @Nullable
    public ACFlippedVoiceTag tTag = null;

    public ACFlippedVoice() {
    }

    public ACFlippedVoice(int iDuration, String sContent, ACFlippedVoiceTag tTag) {
        this.iDuration = iDuration;
        this.sContent = sContent;
        this.tTag = tTag;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone is shallow, so the clone and the original point to the same
            // ACFlippedVoiceTag, and edits to that tag show in both.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // 已实现 Cloneable，不会发生
        }
        return o;
    }

    public String className() {
        return "HUYA.ACFlippedVoice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACFlippedVoice";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iDuration, "iDuration");
        _ds.display(this.sContent, "sContent");
        _ds.display(this.tTag, "tTag");
    }

    @Override
    public boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (a == null || a.getClass() != ACFlippedVoice.class) {
            return false;
        }
        ACFlippedVoice other = (ACFlippedVoice) a;
        // The nested tTag is compared through JceUtil, so equality also depends on how
        // ACFlippedVoiceTag compares.
        return JceUtil.equals(this.iDuration, other.iDuration) && JceUtil.equals(this.sContent, other.sContent) && JceUtil.equals(this.tTag, other.tTag);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes in the same order as equals, so voices that compare
        // equal also hash equal.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.tTag)});
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream bos = new JceOutputStream();
        writeTo(bos);
        parcel.writeByteArray(bos.toByteArray());
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.iDuration = jceInputStream.read(this.iDuration, 0, false);
        this.sContent = jceInputStream.readString(1, false);
        // The template is created on the first read only and then reused; it tells the stream to
        // decode tag 2 as an ACFlippedVoiceTag.
        if (cache_tTag == null) {
            cache_tTag = new ACFlippedVoiceTag();
        }
        this.tTag = jceInputStream.read(cache_tTag, 2, false);
    }

    // 读取时用作类型模板
    public static ACFlippedVoiceTag cache_tTag;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Duration is always written, so tag 0 is present even for the default 0.
        jceOutputStream.write(this.iDuration, 0);
        String content = this.sContent;
        if (content != null) {
            jceOutputStream.write(content, 1);
        }
        ACFlippedVoiceTag tag = this.tTag;
        // A null tag struct is simply left out, so the stream carries no tag 2.
        if (tag != null) {
            jceOutputStream.write(tag, 2);
        }
    }

    public static final Creator<ACFlippedVoice> CREATOR = new Creator<ACFlippedVoice>() {
        @Override
        public ACFlippedVoice createFromParcel(Parcel parcel) {
            // Unwraps the byte array that writeToParcel stored and fills a fresh instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            ACFlippedVoice voice = new ACFlippedVoice();
            voice.readFrom(jceInputStream);
            return voice;
        }

        @Override
        public ACFlippedVoice[] newArray(int size) {
            return new ACFlippedVoice[size];
        }
    };
}
