/*
 * Carries a label's material id, material URL, time duration and label type as a JCE struct: the
 * icon struct's two fields plus two ints. The tag numbers 0 to 3 tie writeTo and readFrom
 * together, so both must change in step; the order of fields in the class body plays no part.
 * Parcel transport packs the whole JCE encoding into one byte array, and CREATOR rebuilds an
 * instance from it through readFrom. GiftEntranceLabelNotify nests this struct and writes it as
 * its own tag 0.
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

public class GiftEntranceLabelInformation extends JceStruct implements Cloneable, Parcelable {
    public int labelType = 0;
    public int materialId = 0;
    @Nullable
    public String materialUrl = "";
    public int timeDuration = 0;

    public GiftEntranceLabelInformation() {
    }

    /**
     * Makes a shallow copy through Object.clone; the copy shares the materialUrl string with the
     * original.
     */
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
        jceDisplayer.display(this.materialId, "materialId");
        jceDisplayer.display(this.materialUrl, "materialUrl");
        jceDisplayer.display(this.timeDuration, "timeDuration");
        jceDisplayer.display(this.labelType, "labelType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || GiftEntranceLabelInformation.class != obj.getClass()) {
            return false;
        }
        GiftEntranceLabelInformation giftEntranceLabelInformation = (GiftEntranceLabelInformation) obj;
        // Compares all four fields in tag order. hashCode uses the same four, which keeps the two
        // methods consistent.
        return JceUtil.equals(this.materialId, giftEntranceLabelInformation.materialId) && JceUtil.equals(this.materialUrl, giftEntranceLabelInformation.materialUrl) && JceUtil.equals(this.timeDuration, giftEntranceLabelInformation.timeDuration) && JceUtil.equals(this.labelType, giftEntranceLabelInformation.labelType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.materialId), JceUtil.hashCode(this.materialUrl), JceUtil.hashCode(this.timeDuration), JceUtil.hashCode(this.labelType)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback for a tag that is absent
        // from the stream.
        this.materialId = jceInputStream.read(this.materialId, 0, false);
        // With no fallback argument, an absent tag 1 replaces the initial empty string with
        // whatever readString returns.
        this.materialUrl = jceInputStream.readString(1, false);
        this.timeDuration = jceInputStream.read(this.timeDuration, 2, false);
        this.labelType = jceInputStream.read(this.labelType, 3, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.materialId, 0);
        String materialUrl = this.materialUrl;
        // Only the URL is optional on write. The three ints are always written, so an encoded
        // instance carries at least tags 0, 2 and 3.
        if (materialUrl != null) {
            jceOutputStream.write(materialUrl, 1);
        }
        jceOutputStream.write(this.timeDuration, 2);
        jceOutputStream.write(this.labelType, 3);
    }

    /**
     * flags are not used. The parcel receives the JCE bytes as a single byte array, which
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Parameters follow tag order (materialId, materialUrl, timeDuration, labelType), not the
     * order in which the fields are declared.
     */
    public GiftEntranceLabelInformation(int materialId, String materialUrl, int timeDuration, int labelType) {
        this.materialId = materialId;
        this.materialUrl = materialUrl;
        this.timeDuration = timeDuration;
        this.labelType = labelType;
    }

    public String className() {
        return "HUYA.GiftEntranceLabelInformation";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GiftEntranceLabelInformation";
    }

    public static final Parcelable.Creator<GiftEntranceLabelInformation> CREATOR = new Parcelable.Creator<GiftEntranceLabelInformation>() {

        @Override // android.os.Parcelable.Creator
        public GiftEntranceLabelInformation createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            GiftEntranceLabelInformation giftEntranceLabelInformation = new GiftEntranceLabelInformation();
            giftEntranceLabelInformation.readFrom(jceInputStream);
            return giftEntranceLabelInformation;
        }

        @Override // android.os.Parcelable.Creator
        public GiftEntranceLabelInformation[] newArray(int size) {
            return new GiftEntranceLabelInformation[size];
        }
    };
}
