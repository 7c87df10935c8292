/*
 * Models a response with two string fields, sMessage under tag 0 and sConnectId under tag 1, and
 * converts it to and from JCE bytes. Both fields start as empty strings, but the two-argument
 * constructor accepts null. writeToParcel and CREATOR move the struct through an Android Parcel as
 * a single byte array, produced by writeTo and read back by readFrom, so any tag change must be
 * made in both methods.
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

public class SendMessageToPresenterClientRsp extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sConnectId = "";

    public SendMessageToPresenterClientRsp() {
    }

    public SendMessageToPresenterClientRsp(String sMessage, String sConnectId) {
        this.sMessage = sMessage;
        this.sConnectId = sConnectId;
    }

    public String className() {
        return "HUYA.SendMessageToPresenterClientRsp";
    }

    /**
     * The shallow copy from Object.clone shares the two String objects, which cannot be modified
     * in place.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendMessageToPresenterClientRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sConnectId, "sConnectId");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of exactly this class is compared field by field; anything else,
        // including null, gives false.
        if (obj != null && SendMessageToPresenterClientRsp.class == obj.getClass()) {
            SendMessageToPresenterClientRsp sendMessageToPresenterClientRsp = (SendMessageToPresenterClientRsp) obj;
            return JceUtil.equals(this.sMessage, sendMessageToPresenterClientRsp.sMessage) && JceUtil.equals(this.sConnectId, sendMessageToPresenterClientRsp.sConnectId);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sConnectId)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The false flag marks each tag as optional, so decoding does not fail when a tag is
        // absent.
        this.sMessage = jceInputStream.readString(0, false);
        this.sConnectId = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        String message = this.sMessage;
        // Null strings are skipped, so new SendMessageToPresenterClientRsp(null, "abc") writes
        // only tag 1, while an empty string is still written.
        if (message != null) {
            jceOutputStream.write(message, 0);
        }
        String connectId = this.sConnectId;
        if (connectId != null) {
            jceOutputStream.write(connectId, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument is not used; the bytes go into the parcel as one array that
     * createFromParcel reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendMessageToPresenterClientRsp> CREATOR = new Parcelable.Creator<SendMessageToPresenterClientRsp>() {
        public SendMessageToPresenterClientRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendMessageToPresenterClientRsp sendMessageToPresenterClientRsp = new SendMessageToPresenterClientRsp();
            sendMessageToPresenterClientRsp.readFrom(jceInputStream);
            return sendMessageToPresenterClientRsp;
        }

        public SendMessageToPresenterClientRsp[] newArray(int size) {
            return new SendMessageToPresenterClientRsp[size];
        }
    };
}
