/*
 * Holds one name/value string pair, used as the element type of the vField list in
 * ACMsgGameIdInfoCard, and encodes it as JCE tags 0 and 1. writeToParcel wraps the writeTo bytes
 * in a Parcel, and CREATOR rebuilds an instance through readFrom, so both forms share one layout.
 * It has no nested struct fields, so it needs no static read templates.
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

public class ACMsgGameIdInfoCardField extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ACMsgGameIdInfoCardField> CREATOR = new Creator<ACMsgGameIdInfoCardField>() {
        // Decodes the byte array stored by writeToParcel into a new pair through readFrom.
        public ACMsgGameIdInfoCardField createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            ACMsgGameIdInfoCardField field = new ACMsgGameIdInfoCardField();
            field.readFrom(jceInputStream);
            return field;
        }

        public ACMsgGameIdInfoCardField[] newArray(int size) {
            return new ACMsgGameIdInfoCardField[size];
        }
    };
    public String sName = "";
    public String sValue = "";

    public ACMsgGameIdInfoCardField() {
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACMsgGameIdInfoCardField";
    }

    public String className() {
        return "HUYA.ACMsgGameIdInfoCardField";
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        try {
            return (ACMsgGameIdInfoCardField) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ACMsgGameIdInfoCardField.class != obj.getClass()) {
            return false;
        }
        ACMsgGameIdInfoCardField field = (ACMsgGameIdInfoCardField) obj;
        // Both sName and sValue must match for two pairs to be equal.
        if (!JceUtil.equals(this.sName, field.sName) || !JceUtil.equals(this.sValue, field.sValue)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode over two values gives 961 + 31 * a + b. With a = 2 and b = 3, that is
        // 961 + 62 + 3 = 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sValue)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sValue, "sValue");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Stores both strings as given. Passing null here makes writeTo omit that tag.
     */
    public ACMsgGameIdInfoCardField(String sName, String sValue) {
        this.sName = sName;
        this.sValue = sValue;
    }

    /**
     * Tag numbers must mirror writeTo: 0 for sName and 1 for sValue.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sName = jceInputStream.readString(0, false);
        this.sValue = jceInputStream.readString(1, false);
    }

    /**
     * Null strings are skipped, so the reader sees an absent tag rather than an empty string.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sName = this.sName;
        if (sName != null) {
            jceOutputStream.write(sName, 0);
        }
        String sValue = this.sValue;
        if (sValue != null) {
            jceOutputStream.write(sValue, 1);
        }
    }
}
