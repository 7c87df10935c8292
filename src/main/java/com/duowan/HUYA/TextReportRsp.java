/*
 * Holds a code, a message and an optional list of strings in JCE tagged form at tags 0, 1 and 2.
 * readFrom decodes the list against the static cache_vText, a one-element list holding "" that
 * marks the element type as String. This is a separate static field from the one in TextList.
 * writeTo skips sMsg or vText when either is null. The parcel path writes the writeTo bytes as one
 * array, and CREATOR decodes them with readFrom.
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

public class TextReportRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode = 0;

    /**
     * A null message is left out of the encoding, while "" is written as a value.
     */
    @Nullable
    public String sMsg = "";

    @Nullable
    public ArrayList<String> vText = null;

    public TextReportRsp() {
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
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMsg, "sMsg");
        jceDisplayer.display(this.vText, "vText");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextReportRsp.class != obj.getClass()) {
            return false;
        }
        TextReportRsp textReportRsp = (TextReportRsp) obj;
        // All three fields must match, each compared through JceUtil.
        return JceUtil.equals(this.iCode, textReportRsp.iCode) && JceUtil.equals(this.sMsg, textReportRsp.sMsg) && JceUtil.equals(this.vText, textReportRsp.vText);
    }

    /**
     * Uses the same three fields as equals, in the same order, so the hash agrees with equality.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vText)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iCode = jceInputStream.read(this.iCode, 0, false);
        this.sMsg = jceInputStream.readString(1, false);
        // Builds the String template list once; its "" entry only fixes the element type.
        if (cache_vText == null) {
            cache_vText = new ArrayList<>();
            cache_vText.add("");
        }
        // Reads tag 2 as a list of strings; the returned list, not the cache, is stored.
        this.vText = jceInputStream.read(cache_vText, 2, false);
    }

    /**
     * Writes tags in ascending order 0, 1, 2, skipping any null reference field.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 1);
        }
        ArrayList<String> texts = this.vText;
        if (texts != null) {
            jceOutputStream.write(texts, 2);
        }
    }

    /**
     * Static template list shared by every TextReportRsp, filled lazily by readFrom.
     */
    public static ArrayList<String> cache_vText;

    public static final Parcelable.Creator<TextReportRsp> CREATOR = new Parcelable.Creator<TextReportRsp>() {
        public TextReportRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TextReportRsp textReportRsp = new TextReportRsp();
            textReportRsp.readFrom(jceInputStream);
            return textReportRsp;
        }

        public TextReportRsp[] newArray(int size) {
            return new TextReportRsp[size];
        }
    };

    /**
     * The parcel carries one byte array that CREATOR must read back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the arguments unchanged; null values are allowed and skipped by writeTo.
     */
    public TextReportRsp(int iCode, String sMsg, ArrayList<String> vText) {
        this.iCode = iCode;
        this.sMsg = sMsg;
        this.vText = vText;
    }

    public String className() {
        return "HUYA.TextReportRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextReportRsp";
    }

    public int describeContents() {
        return 0;
    }
}
