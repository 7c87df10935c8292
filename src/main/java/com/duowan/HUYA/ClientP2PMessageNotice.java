/*
 * Describes a pushed message: source and destination connect ids under tags 0 and 1, a nested
 * ClientP2PMessage under tag 2, and an app id under tag 3. The nested message keeps its own tag
 * space, so its inner tags 0 and 1 do not clash with this struct's tags. readFrom and writeTo walk
 * the tags in the same order 0 to 3. The Parcelable methods carry that encoding as one byte array,
 * so any tag change reaches the Parcel path too. equals, hashCode and display cover all four
 * fields.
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
 * 推送的消息
 */
public class ClientP2PMessageNotice extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sFromConnectId = "";

    @Nullable
    public String sDestConnectId = "";

    @Nullable
    public ClientP2PMessage tMsg = null;
    /**
     * Static ClientP2PMessage created on the first readFrom and shared by every instance. It is
     * given to the stream as the sample type for tag 2.
     */
    public static ClientP2PMessage cache_tMsg;

    @Nullable
    public String sAppId = "";

    /**
     * Yields null instead of throwing when the superclass clone raises CloneNotSupportedException.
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
        _os.display(sFromConnectId, "sFromConnectId");
        _os.display(sDestConnectId, "sDestConnectId");
        _os.display(tMsg, "tMsg");
        _os.display(sAppId, "sAppId");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PMessageNotice.class != o.getClass()) return false;
        ClientP2PMessageNotice t = (ClientP2PMessageNotice)o;
        return (JceUtil.equals(sFromConnectId, t.sFromConnectId) && JceUtil.equals(sDestConnectId, t.sDestConnectId) && JceUtil.equals(tMsg, t.tMsg) && JceUtil.equals(sAppId, t.sAppId));
    }

    public int hashCode() {
        // Four field hashes a, b, c and d are folded as 31*(31*(31*(31+a)+b)+c)+d. With all four
        // zero, that is 923521.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(sFromConnectId), JceUtil.hashCode(sDestConnectId), JceUtil.hashCode(tMsg), JceUtil.hashCode(sAppId), });
        return result;
    }

    /**
     * Reads tags 0 to 3 in the order writeTo emits them, none of them required. The nested message
     * is read at tag 2, between the two id strings and the app id.
     */
    public void readFrom(JceInputStream _is) {
        this.sFromConnectId = _is.readString(0, false);

        this.sDestConnectId = _is.readString(1, false);

        if (null == ClientP2PMessageNotice.cache_tMsg) {
            ClientP2PMessageNotice.cache_tMsg = new ClientP2PMessage();
        }
        tMsg = _is.read(ClientP2PMessageNotice.cache_tMsg, 2, false);

        this.sAppId = _is.readString(3, false);
    }

    /**
     * Each field is written only when non-null, so any subset of tags 0 to 3 may appear in the
     * output.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != sFromConnectId) {
            _os.write(sFromConnectId, 0);
        }
        if (null != sDestConnectId) {
            _os.write(sDestConnectId, 1);
        }
        if (null != tMsg) {
            _os.write(tMsg, 2);
        }
        if (null != sAppId) {
            _os.write(sAppId, 3);
        }
    }


    public ClientP2PMessageNotice() {
    }

    public ClientP2PMessageNotice(String sFromConnectId, String sDestConnectId, ClientP2PMessage tMsg, String sAppId) {
        this.sFromConnectId = sFromConnectId;
        this.sDestConnectId = sDestConnectId;
        this.tMsg = tMsg;
        this.sAppId = sAppId;
    }

    public String className() {
        return "HUYA.ClientP2PMessageNotice";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PMessageNotice";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel contents are the JCE encoding as one byte array, and flags are unused.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PMessageNotice> CREATOR = new Creator<ClientP2PMessageNotice>(){
        @Override
        public ClientP2PMessageNotice createFromParcel(Parcel source) {
            // Reads back the byte array from writeToParcel and rebuilds the notice with readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PMessageNotice t = new ClientP2PMessageNotice();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PMessageNotice[] newArray(int size) {
            return new ClientP2PMessageNotice[size];
        }
    };
}
