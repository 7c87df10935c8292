/*
 * Holds an integer result at tag 0 and a text message at tag 1, and converts them to and from JCE
 * bytes through writeTo and readFrom. Parcel transport wraps those same bytes in one byte array,
 * and CREATOR rebuilds an instance by calling readFrom on it. equals, hashCode and display cover
 * both fields.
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

public class CloseYouthModeV2Rsp extends JceStruct implements Cloneable, Parcelable {
    public int iResult = 0;
    public String sMessage = "";

    /**
     * Leaves iResult at 0 and sMessage empty. CREATOR relies on this before readFrom overwrites
     * the fields.
     */
    public CloseYouthModeV2Rsp() {
    }

    public CloseYouthModeV2Rsp(int iResult, String sMessage) {
        this.iResult = iResult;
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.CloseYouthModeV2Rsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloseYouthModeV2Rsp";
    }

    public Object clone() {
        try {
            return (CloseYouthModeV2Rsp) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // iResult is always written because an int cannot be null, while a null sMessage drops tag
        // 1 from the output.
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
        // The exact class match keeps subclass instances from comparing equal.
        if (obj == null || CloseYouthModeV2Rsp.class != obj.getClass()) {
            return false;
        }
        CloseYouthModeV2Rsp closeYouthModeV2Rsp = (CloseYouthModeV2Rsp) obj;
        // Both the result and the message must match, and JceUtil.equals compares them field by
        // field.
        if (!JceUtil.equals(this.iResult, closeYouthModeV2Rsp.iResult) || !JceUtil.equals(this.sMessage, closeYouthModeV2Rsp.sMessage)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The hash is built from the same two fields that equals compares, so equal responses
        // produce equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iResult), JceUtil.hashCode((Object) this.sMessage)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The current iResult is passed as the default, so a missing tag 0 leaves it unchanged: 0
        // on a fresh instance.
        this.iResult = jceInputStream.read(this.iResult, 0, false);
        // The message is read from tag 1, the same tag writeTo uses. Both tags are marked as not
        // required.
        this.sMessage = jceInputStream.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The flags argument is ignored, and the parcel receives only the encoded byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<CloseYouthModeV2Rsp> CREATOR = new Creator<CloseYouthModeV2Rsp>() {
        public CloseYouthModeV2Rsp[] newArray(int size) {
            return new CloseYouthModeV2Rsp[size];
        }

        public CloseYouthModeV2Rsp createFromParcel(Parcel parcel) {
            // This reads back the single array that writeToParcel wrote, so the two sides must
            // stay matched.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            CloseYouthModeV2Rsp closeYouthModeV2Rsp = new CloseYouthModeV2Rsp();
            closeYouthModeV2Rsp.readFrom(jceInputStream);
            return closeYouthModeV2Rsp;
        }
    };
}
