/*
 * Wraps a single text field, sContent, as a JCE struct under tag 0. It can also travel in an
 * Android Parcel: writeToParcel encodes it to bytes, and CREATOR decodes them through readFrom.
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

public class Toast extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sContent = "";

    public Toast() {
    }

    /**
     * Returns super.clone's result; if CloneNotSupportedException is thrown, it is swallowed and
     * null is returned.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sContent, "sContent");
    }

    /**
     * Equal only to an object of exactly this class with matching sContent; two null contents also
     * match when JceUtil.equals treats them alike.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && Toast.class == obj.getClass()) {
            Toast toast = (Toast)obj;
            if (JceUtil.equals(this.sContent, toast.sContent))
                return true;
        } 
        return false;
    }

    /**
     * Wraps the single field hash in an array so the result follows the same Arrays.hashCode
     * scheme as the other structs.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.sContent) });
    }

    /**
     * Tag 0 is read as optional, so its absence does not make decoding fail.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sContent = jceInputStream.readString(0, false);
    }

    /**
     * With a null sContent, no tag is written at all, and the parcel then carries an encoding with
     * no fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String content = this.sContent;
        if (content != null)
            jceOutputStream.write(content, 0); 
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel receives one byte array holding the JCE encoding; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Assigns the text directly, and null is accepted.
     */
    public Toast(String sContent) {
        this.sContent = sContent;
    }

    public String className() {
        return "HUYA.Toast";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Toast";
    }

    /**
     * Reverses writeToParcel by wrapping the parcel's bytes in a JceInputStream and decoding them
     * into a new Toast.
     */
    public static final Parcelable.Creator<Toast> CREATOR = new Parcelable.Creator<Toast>() {
        public Toast createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            Toast toast = new Toast();
            toast.readFrom(jceInputStream);
            return toast;
        }

        public Toast[] newArray(int size) {
            return new Toast[size];
        }
    };
}
