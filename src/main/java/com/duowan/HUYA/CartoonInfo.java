/*
 * Bundles seven string fields and serializes them to a tagged stream and an Android Parcel.
 * writeTo writes the fields in declaration order under tags 0 to 6, and readFrom reads them back
 * by the same tags. The Parcel form is just the writeTo byte array, which CREATOR decodes into a
 * new instance. Every field starts as an empty string but may be set to null, and a null field is
 * handled by skipping its tag on write.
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

public class CartoonInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * All seven string fields default to an empty string, not null, so a new instance writes every
     * tag unless a field is set to null.
     */
    @Nullable
    public String sNameId = "";
    @Nullable
    public String sIconUrl = "";
    @Nullable
    public String sIconMd5 = "";
    @Nullable
    public String sImageUrl = "";
    @Nullable
    public String sImageMd5 = "";
    @Nullable
    public String sVap = "";
    @Nullable
    public String sVapMd5 = "";

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed, which leaves null as the return value.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public String className() {
        return "HUYA.CartoonInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CartoonInfo";
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sNameId, "sNameId");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sIconMd5, "sIconMd5");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.sImageMd5, "sImageMd5");
        jceDisplayer.display(this.sVap, "sVap");
        jceDisplayer.display(this.sVapMd5, "sVapMd5");
    }

    public boolean equals(Object thatObj) {
        if (this == thatObj) {
            return true;
        }
        if (thatObj == null || CartoonInfo.class != thatObj.getClass()) {
            return false;
        }
        CartoonInfo that = (CartoonInfo) thatObj;
        // Fields are compared in declaration order, and the first mismatch ends the check with
        // false.
        if (!JceUtil.equals(this.sNameId, that.sNameId)) {
            return false;
        }
        if (!JceUtil.equals(this.sIconUrl, that.sIconUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sIconMd5, that.sIconMd5)) {
            return false;
        }
        if (!JceUtil.equals(this.sImageUrl, that.sImageUrl)) {
            return false;
        }
        if (!JceUtil.equals(this.sImageMd5, that.sImageMd5)) {
            return false;
        }
        if (!JceUtil.equals(this.sVap, that.sVap)) {
            return false;
        }
        if (JceUtil.equals(this.sVapMd5, that.sVapMd5)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // One slot per field, in the same order as equals, so both must be changed together when a
        // field is added or removed.
        int[] result = new int[7];
        result[0] = JceUtil.hashCode(this.sNameId);
        result[1] = JceUtil.hashCode(this.sIconUrl);
        result[2] = JceUtil.hashCode(this.sIconMd5);
        result[3] = JceUtil.hashCode(this.sImageUrl);
        result[4] = JceUtil.hashCode(this.sImageMd5);
        result[5] = JceUtil.hashCode(this.sVap);
        result[6] = JceUtil.hashCode(this.sVapMd5);
        return Arrays.hashCode(result);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Each readString result replaces the field directly, so whatever it returns for a missing
        // tag becomes the field value instead of the empty default.
        this.sNameId = jceInputStream.readString(0, false);
        this.sIconUrl = jceInputStream.readString(1, false);
        this.sIconMd5 = jceInputStream.readString(2, false);
        this.sImageUrl = jceInputStream.readString(3, false);
        this.sImageMd5 = jceInputStream.readString(4, false);
        this.sVap = jceInputStream.readString(5, false);
        this.sVapMd5 = jceInputStream.readString(6, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field produces no tag in the output, while an empty string is still written.
        if (this.sNameId != null) {
            jceOutputStream.write(this.sNameId, 0);
        }
        if (this.sIconUrl != null) {
            jceOutputStream.write(this.sIconUrl, 1);
        }
        if (this.sIconMd5 != null) {
            jceOutputStream.write(this.sIconMd5, 2);
        }
        if (this.sImageUrl != null) {
            jceOutputStream.write(this.sImageUrl, 3);
        }
        if (this.sImageMd5 != null) {
            jceOutputStream.write(this.sImageMd5, 4);
        }
        if (this.sVap != null) {
            jceOutputStream.write(this.sVap, 5);
        }
        if (this.sVapMd5 != null) {
            jceOutputStream.write(this.sVapMd5, 6);
        }
    }

    public CartoonInfo() {
    }

    /**
     * Arguments map to fields in declaration order, which is also tag order 0 to 6.
     */
    public CartoonInfo(String sNameId, String sIconUrl, String sIconMd5, String sImageUrl, String sImageMd5, String sVap, String sVapMd5) {
        this.sNameId = sNameId;
        this.sIconUrl = sIconUrl;
        this.sIconMd5 = sIconMd5;
        this.sImageUrl = sImageUrl;
        this.sImageMd5 = sImageMd5;
        this.sVap = sVap;
        this.sVapMd5 = sVapMd5;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] _b = os.toByteArray();
        // The whole struct travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        parcel.writeByteArray(_b);
    }

    public static final Creator<CartoonInfo> CREATOR = new Creator<CartoonInfo>() {
        public CartoonInfo createFromParcel(Parcel source) {
            byte[] _b = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CartoonInfo result = new CartoonInfo();
            result.readFrom(is);
            return result;
        }

        // Required by Parcelable.Creator to allocate typed arrays; the elements start null.
        public CartoonInfo[] newArray(int size) {
            return new CartoonInfo[size];
        }
    };
}
