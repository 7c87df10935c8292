/*
 * Holds a reply with an integer result under tag 0 and a message string under tag 1, encoded as a
 * JCE struct. writeTo and readFrom form the encoding, and both assign or read the public fields
 * directly. writeToParcel and CREATOR carry that encoding across an Android Parcel as one byte
 * array.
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

public class SaveUserSpGiftRsp extends JceStruct implements Cloneable, Parcelable {
    public int iRet;
    @Nullable
    public String sMessage;

    /**
     * Defaults are a result of 0 and an empty message.
     */
    public SaveUserSpGiftRsp() {
        this.iRet = 0;
        this.sMessage = "";
    }

    /**
     * Both fields are first set to defaults and then overwritten by the arguments, so a null
     * message is kept as null.
     */
    public SaveUserSpGiftRsp(int ret, String message) {
        this.iRet = 0;
        this.sMessage = "";
        this.iRet = ret;
        this.sMessage = message;
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SaveUserSpGiftRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iRet, "iRet");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    /**
     * Only an object of exactly this class can be equal, and both fields must match under
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveUserSpGiftRsp.class != obj.getClass()) {
            return false;
        }
        SaveUserSpGiftRsp saveUserSpGiftRsp = (SaveUserSpGiftRsp) obj;
        return JceUtil.equals(this.iRet, saveUserSpGiftRsp.iRet) && JceUtil.equals(this.sMessage, saveUserSpGiftRsp.sMessage);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveUserSpGiftRsp";
    }

    /**
     * Two field hashes a and b combine to 31 * (31 + a) + b. For example, 2 and 3 give 31 * 33 + 3
     * = 1026.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sMessage)});
    }

    /**
     * Both tags are read as optional. The current iRet is passed as the fallback when tag 0 is
     * absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.iRet = jceInputStream.read(this.iRet, 0, false);
        this.sMessage = jceInputStream.readString(1, false);
    }

    /**
     * iRet is always written, even when it is 0. The message is skipped when it is null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iRet, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the object is sent as its JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Decodes the byte array written by writeToParcel through readFrom into a new default
     * instance.
     */
    public static final Creator<SaveUserSpGiftRsp> CREATOR = new Creator<SaveUserSpGiftRsp>() {
        public SaveUserSpGiftRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveUserSpGiftRsp saveUserSpGiftRsp = new SaveUserSpGiftRsp();
            saveUserSpGiftRsp.readFrom(jceInputStream);
            return saveUserSpGiftRsp;
        }

        public SaveUserSpGiftRsp[] newArray(int size) {
            return new SaveUserSpGiftRsp[size];
        }
    };

    public String className() {
        return "HUYA.SaveUserSpGiftRsp";
    }
}
