/*
 * Holds four numeric evaluation figures, a double score and three ints, and converts them to and
 * from JCE bytes under tags 0 to 3. writeToParcel and CREATOR carry the struct across a Parcel by
 * storing that JCE encoding as one byte array, so the Parcel form always matches the wire form.
 * equals, hashCode and display walk the fields in tag order.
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

public class ReceptionEvaluateSummary extends JceStruct implements Cloneable, Parcelable {
    public double dEvaluteScore;
    public int iEvaluateNum;
    public int iReceptionOrderNum;
    public int iReceptionPrice;

    public ReceptionEvaluateSummary() {
        this.dEvaluteScore = 0.0d;
        this.iEvaluateNum = 0;
        this.iReceptionOrderNum = 0;
        this.iReceptionPrice = 0;
    }

    @Override
    public Object clone() {
        // Object.clone gives a shallow copy, but since every field is a primitive the copy shares
        // no state with the original.
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.dEvaluteScore, "dEvaluteScore");
        jd.display(this.iEvaluateNum, "iEvaluateNum");
        jd.display(this.iReceptionOrderNum, "iReceptionOrderNum");
        jd.display(this.iReceptionPrice, "iReceptionPrice");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class can be equal. The double score is compared through
        // JceUtil.equals like the int fields.
        if (obj == null || ReceptionEvaluateSummary.class != obj.getClass()) {
            return false;
        }
        ReceptionEvaluateSummary receptionEvaluateSummary = (ReceptionEvaluateSummary) obj;
        if (JceUtil.equals(this.dEvaluteScore, receptionEvaluateSummary.dEvaluteScore) && JceUtil.equals(this.iEvaluateNum, receptionEvaluateSummary.iEvaluateNum) && JceUtil.equals(this.iReceptionOrderNum, receptionEvaluateSummary.iReceptionOrderNum) && JceUtil.equals(this.iReceptionPrice, receptionEvaluateSummary.iReceptionPrice)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each hash in as 31*h + x; for field hashes 1, 2, 3
        // and 4 that gives 32, 994, 30817 and finally 955331.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dEvaluteScore), JceUtil.hashCode(this.iEvaluateNum), JceUtil.hashCode(this.iReceptionOrderNum), JceUtil.hashCode(this.iReceptionPrice)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each tag is optional and the current field value is passed as the fallback, so on a
        // fresh instance a missing tag leaves the constructor's zero in place.
        this.dEvaluteScore = jceInputStream.read(this.dEvaluteScore, 0, false);
        this.iEvaluateNum = jceInputStream.read(this.iEvaluateNum, 1, false);
        this.iReceptionOrderNum = jceInputStream.read(this.iReceptionOrderNum, 2, false);
        this.iReceptionPrice = jceInputStream.read(this.iReceptionPrice, 3, false);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // No null checks are needed because all four fields are primitives, so every tag from 0 to
        // 3 is always written.
        jceOutputStream.write(this.dEvaluteScore, 0);
        jceOutputStream.write(this.iEvaluateNum, 1);
        jceOutputStream.write(this.iReceptionOrderNum, 2);
        jceOutputStream.write(this.iReceptionPrice, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Flags are ignored because the struct travels as a single JCE-encoded byte array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<ReceptionEvaluateSummary> CREATOR = new Creator<ReceptionEvaluateSummary>() {
        public ReceptionEvaluateSummary createFromParcel(Parcel parcel) {
            // Reads back exactly the byte array written by writeToParcel, then decodes it into a
            // new default instance.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            ReceptionEvaluateSummary receptionEvaluateSummary = new ReceptionEvaluateSummary();
            receptionEvaluateSummary.readFrom(jceInputStream);
            return receptionEvaluateSummary;
        }

        public ReceptionEvaluateSummary[] newArray(int size) {
            return new ReceptionEvaluateSummary[size];
        }
    };

    public ReceptionEvaluateSummary(double dEvaluteScore, int iEvaluateNum, int iReceptionOrderNum, int iReceptionPrice) {
        this.dEvaluteScore = dEvaluteScore;
        this.iEvaluateNum = iEvaluateNum;
        this.iReceptionOrderNum = iReceptionOrderNum;
        this.iReceptionPrice = iReceptionPrice;
    }

    public String className() {
        return "HUYA.ReceptionEvaluateSummary";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ReceptionEvaluateSummary";
    }
}
