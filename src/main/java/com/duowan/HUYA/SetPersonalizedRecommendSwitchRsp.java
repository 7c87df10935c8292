/*
 * Carries one optional text message as a JCE struct that can also cross Android process boundaries
 * as a Parcelable. Both paths share one encoding: writeTo puts sMessage under tag 0, and readFrom
 * takes tag 0 back. The Parcel methods only wrap those bytes, so a field change has to be made in
 * writeTo and readFrom together.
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

public class SetPersonalizedRecommendSwitchRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Starts as an empty string but may be null; a null value is left out of the encoded bytes
     * entirely.
     */
    @Nullable
    public String sMessage = "";

    public SetPersonalizedRecommendSwitchRsp() {
    }

    public SetPersonalizedRecommendSwitchRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Makes a shallow copy through Object.clone; the catch turns a refused clone into a null
     * result instead of an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.SetPersonalizedRecommendSwitchRsp";
    }

    public void display(StringBuilder stringBuilder, int l) {
        new JceDisplayer(stringBuilder, l).display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Compares exact classes, so an instance of a subclass is never equal to this one, even
        // with the same message.
        if (o == null || SetPersonalizedRecommendSwitchRsp.class != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMessage, ((SetPersonalizedRecommendSwitchRsp) o).sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.sMessage))});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 has to match the tag used in writeTo; false marks the field as optional in the
        // stream.
        this.sMessage = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel holds a single byte array of the JCE encoding, which createFromParcel below
     * decodes with the same tag layout.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<SetPersonalizedRecommendSwitchRsp> CREATOR = new Creator<SetPersonalizedRecommendSwitchRsp>() {
        public SetPersonalizedRecommendSwitchRsp[] newArray(int size) {
            return new SetPersonalizedRecommendSwitchRsp[size];
        }

        public SetPersonalizedRecommendSwitchRsp createFromParcel(Parcel source) {
            byte[] buf = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(buf);
            SetPersonalizedRecommendSwitchRsp result = new SetPersonalizedRecommendSwitchRsp();
            result.readFrom(is);
            return result;
        }
    };

    public String fullClassName() {
        return "com.duowan.HUYA.SetPersonalizedRecommendSwitchRsp";
    }
}
