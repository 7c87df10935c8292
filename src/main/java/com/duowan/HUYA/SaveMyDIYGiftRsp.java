/*
 * Holds a reply with an integer code under tag 0 and a message string under tag 1, encoded as a
 * JCE struct. readFrom and writeTo define that encoding. writeToParcel and CREATOR wrap the same
 * encoding in a byte array so the object can cross an Android Parcel.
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

public class SaveMyDIYGiftRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRetCode;
    public String sErrMsg;

    /**
     * Defaults are a code of 0 and an empty message. The setter calls store those same values
     * again.
     */
    public SaveMyDIYGiftRsp() {
        this.iRetCode = 0;
        this.sErrMsg = "";
        setIRetCode(this.iRetCode);
        setSErrMsg(this.sErrMsg);
    }

    /**
     * Fields get their defaults first, then the arguments overwrite them. A null errMsg is kept as
     * null and is left out by writeTo.
     */
    public SaveMyDIYGiftRsp(int retCode, String errMsg) {
        this.iRetCode = 0;
        this.sErrMsg = "";
        setIRetCode(retCode);
        setSErrMsg(errMsg);
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SaveMyDIYGiftRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRetCode, "iRetCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
    }

    /**
     * Only an object of exactly this class can be equal. Both fields must match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveMyDIYGiftRsp.class != obj.getClass()) {
            return false;
        }
        SaveMyDIYGiftRsp saveMyDIYGiftRsp = (SaveMyDIYGiftRsp) obj;
        return JceUtil.equals(this.iRetCode, saveMyDIYGiftRsp.iRetCode) && JceUtil.equals(this.sErrMsg, saveMyDIYGiftRsp.sErrMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveMyDIYGiftRsp";
    }

    public int getIRetCode() {
        return this.iRetCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    /**
     * With two fields the hash is 31 * (31 + a) + b. For example, field hashes 5 and 7 give 31 *
     * 36 + 7 = 1123.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRetCode), JceUtil.hashCode(this.sErrMsg)});
    }

    /**
     * The current iRetCode is passed as the fallback for a missing tag 0. Both tags are optional,
     * and the read order matches writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setIRetCode(jceInputStream.read(this.iRetCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
    }

    public void setIRetCode(int retCode) {
        this.iRetCode = retCode;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    /**
     * iRetCode is a primitive and is written every time, even when it is 0. The message is left
     * out only when it is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRetCode, 0);
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            jceOutputStream.write(errMsg, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo into one byte array; the flags argument is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Mirror of writeToParcel: it reads the byte array back, wraps it in a JceInputStream and
     * decodes it with readFrom into a new default instance.
     */
    public static final Creator<SaveMyDIYGiftRsp> CREATOR = new Creator<SaveMyDIYGiftRsp>() {
        public SaveMyDIYGiftRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveMyDIYGiftRsp saveMyDIYGiftRsp = new SaveMyDIYGiftRsp();
            saveMyDIYGiftRsp.readFrom(jceInputStream);
            return saveMyDIYGiftRsp;
        }

        public SaveMyDIYGiftRsp[] newArray(int size) {
            return new SaveMyDIYGiftRsp[size];
        }
    };

    public String className() {
        return "HUYA.SaveMyDIYGiftRsp";
    }
}
