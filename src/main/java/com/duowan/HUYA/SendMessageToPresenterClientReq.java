/*
 * Models a request with two optional nested structs, a UserId under tag 0 and a ClientP2PMessage
 * under tag 1, and converts it to and from JCE bytes. writeTo and readFrom must use the same tag
 * number for each field. The Parcelable support is built on them: writeToParcel stores the writeTo
 * bytes as one byte array, and CREATOR wraps that array in a JceInputStream and runs readFrom on a
 * fresh instance. The static cache fields are shared by all instances and are used only while
 * decoding.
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

public class SendMessageToPresenterClientReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created by the first readFrom and then reused by every later decode, in any instance, as the
     * value handed to the stream for tag 0; cache_tMsg does the same for tag 1.
     */
    public static UserId cache_tId;
    public static ClientP2PMessage cache_tMsg;
    @Nullable
    public UserId tId = null;
    @Nullable
    public ClientP2PMessage tMsg = null;

    public SendMessageToPresenterClientReq() {
    }

    public SendMessageToPresenterClientReq(UserId tId, ClientP2PMessage tMsg) {
        this.tId = tId;
        this.tMsg = tMsg;
    }

    public String className() {
        return "HUYA.SendMessageToPresenterClientReq";
    }

    /**
     * Object.clone copies shallowly, so the clone shares the same UserId and ClientP2PMessage
     * objects with this one.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.SendMessageToPresenterClientReq";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.tMsg, "tMsg");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact class, so an instance of a subclass is never equal.
        if (obj == null || SendMessageToPresenterClientReq.class != obj.getClass()) {
            return false;
        }
        SendMessageToPresenterClientReq sendMessageToPresenterClientReq = (SendMessageToPresenterClientReq) obj;
        if (!JceUtil.equals(this.tId, sendMessageToPresenterClientReq.tId) || !JceUtil.equals(this.tMsg, sendMessageToPresenterClientReq.tMsg)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // With field hashes a and b this yields 31*(31+a)+b; for example, a=2 and b=3 give 1026.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.tMsg)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tMsg == null) {
            cache_tMsg = new ClientP2PMessage();
        }
        this.tMsg = jceInputStream.read(cache_tMsg, 1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is left out of the output, so the bytes carry only the tags whose fields
        // were set.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        ClientP2PMessage clientP2PMessage = this.tMsg;
        if (clientP2PMessage != null) {
            jceOutputStream.write(clientP2PMessage, 1);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SendMessageToPresenterClientReq> CREATOR = new Parcelable.Creator<SendMessageToPresenterClientReq>() {
        public SendMessageToPresenterClientReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendMessageToPresenterClientReq sendMessageToPresenterClientReq = new SendMessageToPresenterClientReq();
            sendMessageToPresenterClientReq.readFrom(jceInputStream);
            return sendMessageToPresenterClientReq;
        }

        public SendMessageToPresenterClientReq[] newArray(int size) {
            return new SendMessageToPresenterClientReq[size];
        }
    };
}
