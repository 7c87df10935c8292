/*
 * Holds one message body: an integer iUri under tag 0 and a raw byte payload under tag 1, in the
 * JCE tagged format. ClientP2PMessageNotice and ClientP2PSendMessageReq embed it as a nested
 * field. writeTo and readFrom share the tag numbers, and the Parcelable methods wrap those two as
 * a byte-array round trip.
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
 * Message数据体
 */
public class ClientP2PMessage extends JceStruct implements Cloneable, Parcelable {

    public int iUri = 0;

    @Nullable
    public byte[] vData = null;
    /**
     * Static sample array, created on the first readFrom and shared by every instance. It is
     * handed to the stream as the shape of tag 1.
     */
    public static byte[] cache_vData;

    /**
     * Gives null rather than an exception if the superclass clone throws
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
        _os.display(iUri, "iUri");
        _os.display(vData, "vData");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PMessage.class != o.getClass()) return false;
        ClientP2PMessage t = (ClientP2PMessage)o;
        return (JceUtil.equals(iUri, t.iUri) && JceUtil.equals(vData, t.vData));
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes yields 31*(31+a)+b, so a=0, b=0 gives 961.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(iUri), JceUtil.hashCode(vData), });
        return result;
    }

    /**
     * Reads tag 0 then tag 1, the same numbering as writeTo, with neither field required.
     */
    public void readFrom(JceInputStream _is) {
        this.iUri = _is.read(iUri, 0, false);

        if (null == ClientP2PMessage.cache_vData) {
            // A single byte is enough, because the array serves only as the type sample for the
            // read of tag 1.
            ClientP2PMessage.cache_vData = new byte[] {0};
        }
        this.vData = _is.read(ClientP2PMessage.cache_vData, 1, false);
    }

    public void writeTo(JceOutputStream _os) {
        // iUri is primitive and always written. vData is written only when non-null, so a missing
        // payload leaves tag 1 out of the stream.
        _os.write(iUri, 0);
        if (null != vData) {
            _os.write(vData, 1);
        }
    }


    public ClientP2PMessage() {
    }

    public ClientP2PMessage(int iUri, byte[] vData) {
        this.iUri = iUri;
        this.vData = vData;
    }

    public String className() {
        return "HUYA.ClientP2PMessage";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PMessage";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel carries the JCE encoding as one byte array, and flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PMessage> CREATOR = new Creator<ClientP2PMessage>(){
        @Override
        public ClientP2PMessage createFromParcel(Parcel source) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PMessage t = new ClientP2PMessage();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PMessage[] newArray(int size) {
            return new ClientP2PMessage[size];
        }
    };
}
