/*
 * Holds a toast text and a jump link as a Jce struct under tags 0 and 1. writeTo encodes them and
 * readFrom decodes them, and Parcel transport reuses that same byte encoding through writeToParcel
 * and CREATOR.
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

public class FormatAuthJumpToast extends JceStruct implements Cloneable, Parcelable {
    public String sToast = "";

    public String sJumpUrl = "";

    public FormatAuthJumpToast() {

    }

    public FormatAuthJumpToast(String sToast, String sJumpUrl) {
        this.sToast = sToast;
        this.sJumpUrl = sJumpUrl;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public String className() {
        return "HUYA.FormatAuthJumpToast";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.FormatAuthJumpToast";
    }

    /**
     * Each string is skipped when null, so its tag is missing from the output rather than carrying
     * an empty value.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != sToast) {
            jceOutputStream.write(sToast, 0);
        }
        if (null != sJumpUrl) {
            jceOutputStream.write(sJumpUrl, 1);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sToast, "sToast");
        jceDisplayer.display(this.sJumpUrl, "sJumpUrl");
    }

    /**
     * Matches only objects of exactly this class, then compares both strings through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || FormatAuthJumpToast.class != o.getClass()) return false;
        FormatAuthJumpToast that = (FormatAuthJumpToast) o;
        return JceUtil.equals(sToast, that.sToast) &&
                JceUtil.equals(sJumpUrl, that.sJumpUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(sToast),
                JceUtil.hashCode(sJumpUrl)
        });
    }

    /**
     * readString takes no default, unlike the primitive reads elsewhere. Both fields are therefore
     * overwritten with whatever the stream returns for their tags, even on an instance that
     * already held values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        sToast = jceInputStream.readString(0, false);
        sJumpUrl = jceInputStream.readString(1, false);
    }

    /**
     * Decodes the byte array from writeToParcel into a new instance via readFrom.
     */
    public static final Creator<FormatAuthJumpToast> CREATOR = new Creator<FormatAuthJumpToast>() {
        public FormatAuthJumpToast createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream reader = new JceInputStream();
            reader.warp(bytes);
            FormatAuthJumpToast cls = new FormatAuthJumpToast();
            cls.readFrom(reader);
            return cls;
        }

        public FormatAuthJumpToast[] newArray(int size) {
            return new FormatAuthJumpToast[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the output of writeTo as one byte array; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }
}
