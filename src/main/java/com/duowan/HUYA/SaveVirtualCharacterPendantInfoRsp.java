/*
 * Holds a reply whose only field is a message string, encoded as a JCE struct under tag 0.
 * readFrom and writeTo are the two sides of that encoding. writeToParcel and CREATOR move the same
 * encoding through an Android Parcel as one byte array.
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

public class SaveVirtualCharacterPendantInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public String sMsg;

    /**
     * Starts with an empty message. The setter call stores that same value again.
     */
    public SaveVirtualCharacterPendantInfoRsp() {
        this.sMsg = "";
        setSMsg(this.sMsg);
    }

    /**
     * The default is set first and then replaced, so a null msg is stored as null.
     */
    public SaveVirtualCharacterPendantInfoRsp(String msg) {
        this.sMsg = "";
        setSMsg(msg);
    }

    /**
     * Returns null rather than throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return (SaveVirtualCharacterPendantInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Writes the message with its label into sb at the given indent level.
     */
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.sMsg, "sMsg");
    }

    /**
     * Equal only to an object of exactly this class whose message matches under JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || SaveVirtualCharacterPendantInfoRsp.class != obj.getClass()) {
            return false;
        }
        return JceUtil.equals(this.sMsg, ((SaveVirtualCharacterPendantInfoRsp) obj).sMsg);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SaveVirtualCharacterPendantInfoRsp";
    }

    public String getSMsg() {
        return this.sMsg;
    }

    /**
     * A one-element array hashes to 31 + h. For example, a field hash of 10 gives 41.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMsg)});
    }

    /**
     * Tag 0 is read as optional, so a stream without it does not fail here.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSMsg(jceInputStream.readString(0, false));
    }

    public void setSMsg(String msg) {
        this.sMsg = msg;
    }

    /**
     * When sMsg is null nothing is written, so the encoding, and the byte array sent through a
     * Parcel, is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String msg = this.sMsg;
        if (msg != null) {
            jceOutputStream.write(msg, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is ignored; the message travels as its JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Reads back the byte array from writeToParcel and decodes it with readFrom into a new default
     * instance.
     */
    public static final Creator<SaveVirtualCharacterPendantInfoRsp> CREATOR = new Creator<SaveVirtualCharacterPendantInfoRsp>() {
        public SaveVirtualCharacterPendantInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SaveVirtualCharacterPendantInfoRsp saveVirtualCharacterPendantInfoRsp = new SaveVirtualCharacterPendantInfoRsp();
            saveVirtualCharacterPendantInfoRsp.readFrom(jceInputStream);
            return saveVirtualCharacterPendantInfoRsp;
        }

        public SaveVirtualCharacterPendantInfoRsp[] newArray(int size) {
            return new SaveVirtualCharacterPendantInfoRsp[size];
        }
    };

    public String className() {
        return "HUYA.SaveVirtualCharacterPendantInfoRsp";
    }
}
