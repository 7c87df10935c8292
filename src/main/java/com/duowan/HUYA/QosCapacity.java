/*
 * Wraps a single string stored under Jce tag 0 and moves it through the Jce encoding and Android
 * parcels. writeToParcel stores the writeTo output as one byte array, and CREATOR decodes that
 * array into a new instance through readFrom.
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

public class QosCapacity extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<QosCapacity> CREATOR = new Creator<QosCapacity>() {
        public QosCapacity createFromParcel(Parcel parcel) {
            byte[] readByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(readByteArray);
            QosCapacity qosCapacity = new QosCapacity();
            qosCapacity.readFrom(jceInputStream);
            return qosCapacity;
        }

        public QosCapacity[] newArray(int size) {
            return new QosCapacity[size];
        }
    };
    public String sCTCCToken = "";

    /**
     * Sends the field's initial "" back through the setter, so a new instance holds an empty
     * token.
     */
    public QosCapacity() {
        setSCTCCToken(this.sCTCCToken);
    }

    public QosCapacity(String sCTCCToken) {
        setSCTCCToken(sCTCCToken);
    }

    public void setSCTCCToken(String sCTCCToken) {
        this.sCTCCToken = sCTCCToken;
    }

    public String getSCTCCToken() {
        return this.sCTCCToken;
    }

    /**
     * Shallow copy through Object.clone that shares the token string with the copy; the result is
     * null if super.clone throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            if (QosCapacity.class != o.getClass()) {
                return false;
            }
            return JceUtil.equals(this.sCTCCToken, ((QosCapacity) o).sCTCCToken);
        }
        return false;
    }

    public int hashCode() {
        // Applies Arrays.hashCode to a one-element array, which stays consistent with equals
        // because equals compares only this field.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sCTCCToken)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Every decode goes through the setter; tag 0 is read as optional.
        setSCTCCToken(jceInputStream.readString(0, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null token writes nothing at all, so the encoding of this struct is then empty.
        if (this.sCTCCToken != null) {
            jceOutputStream.write(this.sCTCCToken, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.QosCapacity";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.QosCapacity";
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sCTCCToken, "sCTCCToken");
    }
}
