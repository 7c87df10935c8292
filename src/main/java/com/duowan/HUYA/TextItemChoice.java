/*
 * Carries two strings, sPicUrl at tag 0 and sText at tag 1, through the JCE tagged binary format.
 * writeTo emits each string only when it is non-null, and readFrom reads both tags in the same
 * order. writeToParcel and CREATOR wrap that encoding in a single parcel byte array. A parcel
 * round trip is therefore a JCE encode followed by a JCE decode. equals and hashCode both work on
 * the two strings through JceUtil.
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

public class TextItemChoice extends JceStruct implements Cloneable, Parcelable {
    public String sPicUrl = "";

    public String sText = "";

    public TextItemChoice() {
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sPicUrl, "sPicUrl");
        jceDisplayer.display(this.sText, "sText");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can match; the two strings are then compared
        // pairwise.
        if (obj == null || TextItemChoice.class != obj.getClass()) {
            return false;
        }
        TextItemChoice textItemChoice = (TextItemChoice) obj;
        return JceUtil.equals(this.sPicUrl, textItemChoice.sPicUrl) && JceUtil.equals(this.sText, textItemChoice.sText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sPicUrl), JceUtil.hashCode(this.sText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.sPicUrl = jceInputStream.readString(0, false);
        this.sText = jceInputStream.readString(1, false);
    }

    /**
     * A null field is omitted rather than written as an empty string. For example, sPicUrl null
     * with sText "hi" writes only tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String picUrl = this.sPicUrl;
        if (picUrl != null) {
            jceOutputStream.write(picUrl, 0);
        }
        String text = this.sText;
        if (text != null) {
            jceOutputStream.write(text, 1);
        }
    }

    public static final Parcelable.Creator<TextItemChoice> CREATOR = new Parcelable.Creator<TextItemChoice>() {
        // Starts from a new instance with its "" defaults, then lets readFrom overwrite both
        // fields from the decoded bytes.
        public TextItemChoice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TextItemChoice textItemChoice = new TextItemChoice();
            textItemChoice.readFrom(jceInputStream);
            return textItemChoice;
        }

        public TextItemChoice[] newArray(int size) {
            return new TextItemChoice[size];
        }
    };

    /**
     * Encodes through writeTo, so the parcel carries exactly the bytes writeTo produces for any
     * other JCE stream.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps null arguments as they are; writeTo will then skip those tags.
     */
    public TextItemChoice(String sPicUrl, String sText) {
        this.sPicUrl = sPicUrl;
        this.sText = sText;
    }

    public String className() {
        return "HUYA.TextItemChoice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextItemChoice";
    }

    public int describeContents() {
        return 0;
    }
}
