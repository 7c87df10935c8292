/*
 * Holds one toast text entry: the text at tag 0 and a colour string at tag 1. The entries are the
 * list elements of MessageEasterEggToastNotice. readFrom reads both strings directly, so no type
 * template is needed, and writeTo writes them under the same tags. writeToParcel and CREATOR carry
 * the Jce-encoded bytes through a parcel.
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
 * 彩蛋toast消息
 */
public class MessageEasterEggToastText extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sText = "";

    @Nullable
    public String sColor = "";

    public MessageEasterEggToastText() {
    }

    @Override
    public Object clone() {
        // Yields null when super.clone throws CloneNotSupportedException.
        Object o = null;
        try {
            o = (MessageEasterEggToastText) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sText, "sText");
        _os.display(this.sColor, "sColor");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj) {
            return false;
        }
        // Uses an exact class check, so subclass instances never compare equal.
        if (MessageEasterEggToastText.class != obj.getClass()) {
            return false;
        }

        MessageEasterEggToastText t = (MessageEasterEggToastText) obj;
        return (JceUtil.equals(this.sText, t.sText)
                && JceUtil.equals(this.sColor, t.sColor));
    }

    @Override
    public int hashCode() {
        // Hashes text then colour, the same pair equals checks.
        int[] dest = new int[2];
        dest[0] = JceUtil.hashCode(this.sText);
        dest[1] = JceUtil.hashCode(this.sColor);
        return Arrays.hashCode(dest);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Neither string is required, so a stream missing one still decodes.
        this.sText = _is.readString(0, false);
        this.sColor = _is.readString(1, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null string is skipped rather than written, leaving its tag absent in the encoded
        // bytes.
        if (null != this.sText) {
            _os.write(this.sText, 0);
        }
        if (null != this.sColor) {
            _os.write(this.sColor, 1);
        }
    }

    public static final Creator<MessageEasterEggToastText> CREATOR = new Creator<MessageEasterEggToastText>() {
        @Override
        public MessageEasterEggToastText createFromParcel(Parcel source) {
            // Rebuilds an entry by decoding the single byte array that writeToParcel stored.
            byte[] data_ = source.createByteArray();
            JceInputStream input = new JceInputStream();
            input.warp(data_);
            MessageEasterEggToastText o = new MessageEasterEggToastText();
            o.readFrom(input);
            return o;
        }

        @Override
        public MessageEasterEggToastText[] newArray(int size) {
            return new MessageEasterEggToastText[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes via writeTo so that the parcel and Jce streams share one format.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public MessageEasterEggToastText(String sText, String sColor) {
        this.sText = sText;
        this.sColor = sColor;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageEasterEggToastText";
    }

    public String className() {
        return "HUYA.MessageEasterEggToastText";
    }
}
