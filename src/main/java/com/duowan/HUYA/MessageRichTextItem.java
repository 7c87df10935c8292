/*
 * Carries one rich-text fragment with an icon and two colour values, and converts it to and from
 * the JCE tagged binary format. writeTo and readFrom use the same fixed tag for each field, so
 * both must change together. The Parcelable path reuses that encoding: the struct is written as
 * one JCE byte array, and CREATOR decodes it into a fresh instance through readFrom.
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

public class MessageRichTextItem extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sText = "";
    @Nullable
    public String sIcon = "";
    public int iBrightColor = 0;
    public int iDarkColor = 0;

    public MessageRichTextItem() {
    }

    public String className() {
        return "HUYA.MessageRichTextItem";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageRichTextItem";
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException,
     * so callers cannot rely on a non-null copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public MessageRichTextItem(String sText, String sIcon, int iBrightColor, int iDarkColor) {
        this.sText = sText;
        this.sIcon = sIcon;
        this.iBrightColor = iBrightColor;
        this.iDarkColor = iDarkColor;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sText, "sText");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.iBrightColor, "iBrightColor");
        jceDisplayer.display(this.iDarkColor, "iDarkColor");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Exact class comparison means a subclass instance never equals an instance of this class,
        // even with identical fields.
        if (MessageRichTextItem.class != obj.getClass()) {
            return false;
        }
        MessageRichTextItem messageRichTextItem = (MessageRichTextItem) obj;
        return JceUtil.equals(this.sText, messageRichTextItem.sText) && JceUtil.equals(this.sIcon, messageRichTextItem.sIcon) && JceUtil.equals(this.iBrightColor, messageRichTextItem.iBrightColor) && JceUtil.equals(this.iDarkColor, messageRichTextItem.iDarkColor);
    }

    /**
     * Arrays.hashCode folds the field hashes as (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3,
     * covering the same four fields as equals.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sText), JceUtil.hashCode(this.sIcon),
                JceUtil.hashCode(this.iBrightColor), JceUtil.hashCode(this.iDarkColor)});
    }


    /**
     * Tags are 0, 2, 3 and 4, with 1 unused, matching writeTo. Each colour read passes the current
     * field value as the fallback for an absent tag, so a fresh instance keeps 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sText = jceInputStream.readString(0, false);
        this.sIcon = jceInputStream.readString(2, false);
        this.iBrightColor = jceInputStream.read(this.iBrightColor, 3, false);
        this.iDarkColor = jceInputStream.read(this.iDarkColor, 4, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null string is left out of the stream rather than written; an item with a null icon
        // emits only tags 0, 3 and 4.
        if (this.sText != null) {
            jceOutputStream.write(this.sText, 0);
        }
        if (this.sIcon != null) {
            jceOutputStream.write(this.sIcon, 2);
        }
        jceOutputStream.write(this.iBrightColor, 3);
        jceOutputStream.write(this.iDarkColor, 4);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<MessageRichTextItem> CREATOR = new Parcelable.Creator<MessageRichTextItem>() {
        public MessageRichTextItem createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream(parcel.createByteArray());
            MessageRichTextItem messageRichTextItem = new MessageRichTextItem();
            messageRichTextItem.readFrom(jceInputStream);
            return messageRichTextItem;
        }

        public MessageRichTextItem[] newArray(int size) {
            return new MessageRichTextItem[size];
        }
    };
}
