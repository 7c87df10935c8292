/*
 * Holds the reply to a send-message request: a single message string at tag 0, in the JCE tagged
 * format. writeTo and readFrom share that tag, and the Parcelable methods move the encoding
 * through a Parcel as one byte array.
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

/**
 * 发送消息应答包
 */
public class ClientP2PSendMessageRsp extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sMessage = "";

    /**
     * Yields null rather than an exception when the superclass clone throws
     * CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PSendMessageRsp.class != o.getClass()) return false;
        ClientP2PSendMessageRsp t = (ClientP2PSendMessageRsp)o;
        return (JceUtil.equals(sMessage, t.sMessage));
    }

    public int hashCode() {
        // With one field the hash is 31+h, so a field hash of 5 gives 36.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(sMessage), });
        return result;
    }

    /**
     * The single optional string is read from tag 0, the same tag writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        this.sMessage = _is.readString(0, false);
    }

    /**
     * Nothing is written when sMessage is null, so the encoded reply can be empty.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sMessage) {
            _os.write(sMessage, 0);
        }
    }


    public ClientP2PSendMessageRsp() {
    }

    public ClientP2PSendMessageRsp(String sMessage) {
        this.sMessage = sMessage;
    }

    public String className() {
        return "HUYA.ClientP2PSendMessageRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PSendMessageRsp";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel gets only the JCE byte array, and flags are not used.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PSendMessageRsp> CREATOR = new Creator<ClientP2PSendMessageRsp>(){
        @Override
        public ClientP2PSendMessageRsp createFromParcel(Parcel source) {
            // Reads back the byte array from writeToParcel and fills a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PSendMessageRsp t = new ClientP2PSendMessageRsp();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PSendMessageRsp[] newArray(int size) {
            return new ClientP2PSendMessageRsp[size];
        }
    };
}
