/*
 * Wraps one optional list of TextReportResult entries, encoded in JCE tagged form at tag 0.
 * readFrom decodes the list against the static cache_vRsp, a one-element template list created on
 * first use and shared by all instances. writeTo writes the list only when it is non-null, so an
 * instance with no list encodes to no fields at all. The parcel form is the writeTo byte array,
 * decoded again by CREATOR through readFrom.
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

public class TextReportBatchRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public ArrayList<TextReportResult> vRsp = null;

    public TextReportBatchRsp() {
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
        // Prints the single field under the label "vRsp" at the given indent level.
        new JceDisplayer(sb, level).display(this.vRsp, "vRsp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextReportBatchRsp.class != obj.getClass()) {
            return false;
        }
        // Equality rests entirely on the one list, compared through JceUtil.
        return JceUtil.equals(this.vRsp, ((TextReportBatchRsp) obj).vRsp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vRsp)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The template holds one TextReportResult so the stream knows to build TextReportResult
        // elements; it is created only once.
        if (cache_vRsp == null) {
            cache_vRsp = new ArrayList<>();
            TextReportResult textReportResult = new TextReportResult();
            cache_vRsp.add(textReportResult);
        }
        this.vRsp = jceInputStream.read(cache_vRsp, 0, false);
    }

    /**
     * With vRsp null nothing is written, so the encoded struct has no fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<TextReportResult> results = this.vRsp;
        if (results != null) {
            jceOutputStream.write(results, 0);
        }
    }

    /**
     * Shared template list for readFrom, filled lazily the first time it is null.
     */
    public static ArrayList<TextReportResult> cache_vRsp;

    public static final Parcelable.Creator<TextReportBatchRsp> CREATOR = new Parcelable.Creator<TextReportBatchRsp>() {
        // Decodes the byte array from writeToParcel into a new instance, whose vRsp is null until
        // readFrom sets it.
        public TextReportBatchRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TextReportBatchRsp textReportBatchRsp = new TextReportBatchRsp();
            textReportBatchRsp.readFrom(jceInputStream);
            return textReportBatchRsp;
        }

        public TextReportBatchRsp[] newArray(int size) {
            return new TextReportBatchRsp[size];
        }
    };

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores the list reference as given.
     */
    public TextReportBatchRsp(ArrayList<TextReportResult> vRsp) {
        this.vRsp = vRsp;
    }

    public String className() {
        return "HUYA.TextReportBatchRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextReportBatchRsp";
    }

    public int describeContents() {
        return 0;
    }
}
