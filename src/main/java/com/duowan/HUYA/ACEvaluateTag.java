/*
 * Holds one text value and converts it between the JCE byte format and an Android Parcel. writeTo
 * puts the string under tag 0 only when it is non-null, and readFrom reads tag 0 back.
 * writeToParcel stores the writeTo bytes as a single byte array, and CREATOR passes that array
 * through readFrom, so both transports use the same encoding.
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

/**
 * 评价标签结构
 */
public class ACEvaluateTag extends JceStruct implements Cloneable, Parcelable {

    /**
     * Tag 0 on the wire. When this is null, writeTo leaves tag 0 out entirely.
     */
    @Nullable
    public String sTag = "";

    public ACEvaluateTag(){
    }

    public ACEvaluateTag(String sTag) {
        this.sTag = sTag;
    }

    /**
     * Object.clone makes a shallow copy. If the exception is caught, the method returns null.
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
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sTag, "sTag");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The classes must match exactly, so an instance of a subclass is never equal to this
        // type.
        if (o == null || ACEvaluateTag.class != o.getClass()) {
            return false;
        }
        ACEvaluateTag t = (ACEvaluateTag) o;
        return JceUtil.equals(this.sTag, t.sTag);
    }

    public int hashCode() {
        // Hashes the same single field that equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sTag)});
    }

    public void readFrom(JceInputStream jceInputStream){
        this.sTag = jceInputStream.readString(0, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String sTag = this.sTag;
        if (sTag != null) {
            jceOutputStream.write(sTag, 0);
        }
    }

    public String className() {
        return "HUYA.ACEvaluateTag";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACEvaluateTag";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ACEvaluateTag> CREATOR = new Parcelable.Creator<ACEvaluateTag>() {
        public ACEvaluateTag createFromParcel(Parcel parcel) {
            // Reads the array that writeToParcel wrote and fills a new object through readFrom.
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bArr);
            ACEvaluateTag _tempObject = new ACEvaluateTag();
            _tempObject.readFrom(jceInputStream);
            return _tempObject;
        }

        public ACEvaluateTag[] newArray(int size) {
            return new ACEvaluateTag[size];
        }
    };
}
