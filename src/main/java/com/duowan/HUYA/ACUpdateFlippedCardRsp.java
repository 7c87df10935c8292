/*
 * Carries the reply to a flipped-card update as a JCE struct with one optional string, sMessage,
 * on tag 0. Unlike the coupon and extension-info replies it holds a plain string rather than an
 * ACCommRsp, so readFrom needs no static prototype. writeTo skips a null message, and the
 * Parcelable methods wrap the same JCE bytes in one parcel byte array.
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

/*
 *  修改翻牌内容的响应
 */
public class ACUpdateFlippedCardRsp extends JceStruct
        implements Cloneable, Parcelable
{

    /**
     * Encoded on tag 0 and written only when non-null.
     */
    @Nullable
    public String sMessage = "";

    public ACUpdateFlippedCardRsp(){
    }

    public ACUpdateFlippedCardRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    /**
     * Returns super.clone(), or null when CloneNotSupportedException is thrown and swallowed.
     */
    public Object clone()
    {
        Object object = null;
        try {
            object = super.clone();
        } catch(CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    public String className() {
        return "HUYA.ACUpdateFlippedCardRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ACUpdateFlippedCardRsp";
    }


    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Matches only objects of exactly this class, then compares sMessage through JceUtil.equals.
     */
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (null == object || object.getClass() != ACUpdateFlippedCardRsp.class) {
            return false;
        }
        ACUpdateFlippedCardRsp aCUpdateFlippedCardRsp = (ACUpdateFlippedCardRsp) object;
        return JceUtil.equals(this.sMessage, aCUpdateFlippedCardRsp.sMessage);
    }

    /**
     * Hashes the single field equals compares, wrapped in a one-element array for Arrays.hashCode.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage)});
    }


    /**
     * Tag 0 is read as a string and marked as not required.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.sMessage = jceInputStream.readString(0, false);
    }

    /**
     * A null message gives an empty encoding.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.sMessage) {
            jceOutputStream.write(this.sMessage, 0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds a reply from the byte array written by writeToParcel, using a fresh input stream
     * and readFrom.
     */
    public static final Creator<ACUpdateFlippedCardRsp> CREATOR = new Creator<ACUpdateFlippedCardRsp>() {
        @Override
        public ACUpdateFlippedCardRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(data);
            ACUpdateFlippedCardRsp _ret = new ACUpdateFlippedCardRsp();
            _ret.readFrom(jceIn);
            return _ret;
        }

        @Override
        public ACUpdateFlippedCardRsp[] newArray(int size) {
            return new ACUpdateFlippedCardRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOs = new JceOutputStream();
        writeTo(jceOs);
        parcel.writeByteArray(jceOs.toByteArray());
    }
}
