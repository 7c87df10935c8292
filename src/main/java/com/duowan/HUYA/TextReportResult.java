/*
 * Couples an int result code iRet (tag 0) with an optional nested TextReportRsp (tag 1) in JCE
 * tagged form. readFrom reads the int first, then reads the nested struct using the static
 * cache_tReportRsp as the template for its type. writeTo writes the nested struct only when it is
 * non-null. TextReportBatchRsp holds a list of these. Parceling encodes through writeTo to a byte
 * array, and CREATOR decodes it through readFrom.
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

public class TextReportResult extends JceStruct implements Cloneable, Parcelable {
    public int iRet = 0;

    /**
     * Null when absent; writeTo then omits tag 1.
     */
    @Nullable
    public TextReportRsp tReportRsp = null;

    public TextReportResult() {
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
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.tReportRsp, "tReportRsp");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TextReportResult.class != obj.getClass()) {
            return false;
        }
        TextReportResult textReportResult = (TextReportResult) obj;
        // iRet and the nested response must both match; the nested one is compared through
        // JceUtil.
        return JceUtil.equals(this.iRet, textReportResult.iRet) && JceUtil.equals(this.tReportRsp, textReportResult.tReportRsp);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.tReportRsp)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        // Creates the template instance once and reuses it across all reads.
        if (cache_tReportRsp == null) {
            cache_tReportRsp = new TextReportRsp();
        }
        // The template only tells the stream which struct type to decode; the decoded value is
        // what gets stored in tReportRsp.
        this.tReportRsp = jceInputStream.read(cache_tReportRsp, 1, false);
    }

    /**
     * Tag order here matches readFrom, 0 then 1, so round trips line up.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        TextReportRsp textReportRsp = this.tReportRsp;
        if (textReportRsp != null) {
            jceOutputStream.write(textReportRsp, 1);
        }
    }

    /**
     * Static template shared by every TextReportResult, set by readFrom when null.
     */
    public static TextReportRsp cache_tReportRsp;

    public static final Parcelable.Creator<TextReportResult> CREATOR = new Parcelable.Creator<TextReportResult>() {
        public TextReportResult createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            TextReportResult textReportResult = new TextReportResult();
            textReportResult.readFrom(jceInputStream);
            return textReportResult;
        }

        public TextReportResult[] newArray(int size) {
            return new TextReportResult[size];
        }
    };

    /**
     * Serialises via writeTo so that the parcel and the JCE encoding share one byte format.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Keeps the nested object by reference.
     */
    public TextReportResult(int iRet, TextReportRsp tReportRsp) {
        this.iRet = iRet;
        this.tReportRsp = tReportRsp;
    }

    public String className() {
        return "HUYA.TextReportResult";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TextReportResult";
    }

    public int describeContents() {
        return 0;
    }
}
