/*
 * Holds an integer result at tag 0 and a text message at tag 1, converted to and from JCE bytes by
 * writeTo and readFrom. writeToParcel stores those bytes as one array, and CREATOR decodes them
 * into a new instance. equals, hashCode and display all use the same two fields.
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

public class CloseYouthModeWithoutPasswordV2Rsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;
    public String sMessage = "";

    /**
     * Leaves iResult at 0 and sMessage empty. CREATOR calls this before readFrom fills the fields.
     */
    public CloseYouthModeWithoutPasswordV2Rsp() {
    }

    public CloseYouthModeWithoutPasswordV2Rsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.CloseYouthModeWithoutPasswordV2Rsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseYouthModeWithoutPasswordV2Rsp";
    }

    /**
     * If cloning fails, the method returns null instead of throwing, so callers should check the
     * result.
     */
    public Object clone() {
        try {
            return (CloseYouthModeWithoutPasswordV2Rsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iResult is always written, while tag 1 appears only when sMessage is not null.
        jceOutputStream.write(this.iResult, 0);
        String message = this.sMessage;
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iResult, "iResult");
        jceDisplayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison excludes subclasses.
        if (obj == null || CloseYouthModeWithoutPasswordV2Rsp.class != obj.getClass()) {
            return false;
        }
        CloseYouthModeWithoutPasswordV2Rsp closeYouthModeWithoutPasswordV2Rsp = (CloseYouthModeWithoutPasswordV2Rsp) obj;
        // The two responses are equal only when both the result and the message match.
        if (!JceUtil.equals(this.iResult, closeYouthModeWithoutPasswordV2Rsp.iResult) || !JceUtil.equals(this.sMessage, closeYouthModeWithoutPasswordV2Rsp.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is built from the two fields that equals compares, so equal responses produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode((Object) this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passing the current iResult as the default keeps it unchanged when tag 0 is missing, for
        // example 0 on a fresh instance.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        // The message is read from tag 1, the same tag writeTo used, and it is not required.
        this.sMessage = jceInputStream.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds only the encoded byte array, and the flags argument is ignored.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloseYouthModeWithoutPasswordV2Rsp> CREATOR = new Creator<CloseYouthModeWithoutPasswordV2Rsp>() {
        public CloseYouthModeWithoutPasswordV2Rsp[] newArray(int size) {
            return new CloseYouthModeWithoutPasswordV2Rsp[size];
        }

        public CloseYouthModeWithoutPasswordV2Rsp createFromParcel(Parcel parcel) {
            // This reads back the single array that writeToParcel wrote, so both sides must keep
            // the same layout.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloseYouthModeWithoutPasswordV2Rsp closeYouthModeWithoutPasswordV2Rsp = new CloseYouthModeWithoutPasswordV2Rsp();
            closeYouthModeWithoutPasswordV2Rsp.readFrom(jceInputStream);
            return closeYouthModeWithoutPasswordV2Rsp;
        }
    };
}
