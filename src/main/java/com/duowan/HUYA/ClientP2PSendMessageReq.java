/*
 * Builds a send-message request: a UserId at tag 0, an app id at tag 1, a list of destination
 * connect id strings at tag 2, and a ClientP2PMessage body at tag 3. readFrom uses three static
 * sample objects, built lazily and shared by all instances, to tell the stream the shape of the
 * object-typed tags. writeTo skips whichever fields are null. The Parcelable methods wrap that
 * same encoding in a byte array, and equals, hashCode and display cover all four fields.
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

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 发送消息请求包
 */
public class ClientP2PSendMessageReq extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public UserId tId = null;
    /**
     * Static sample UserId for tag 0, built on the first readFrom.
     */
    public static UserId cache_tId;

    @Nullable
    public String sAppId = "";

    @Nullable
    public ArrayList<String> vDestConnectId = null;
    /**
     * Static sample list for tag 2. It is built once holding one empty string, so the read knows
     * its elements are strings.
     */
    public static ArrayList<String> cache_vDestConnectId;

    @Nullable
    public ClientP2PMessage tMsg = null;
    /**
     * Static sample ClientP2PMessage for tag 3, shared by all instances.
     */
    public static ClientP2PMessage cache_tMsg;

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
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
        _os.display(tId, "tId");
        _os.display(sAppId, "sAppId");
        _os.display(vDestConnectId, "vDestConnectId");
        _os.display(tMsg, "tMsg");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || ClientP2PSendMessageReq.class != o.getClass()) return false;
        ClientP2PSendMessageReq t = (ClientP2PSendMessageReq)o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(sAppId, t.sAppId) && JceUtil.equals(vDestConnectId, t.vDestConnectId) && JceUtil.equals(tMsg, t.tMsg));
    }

    public int hashCode() {
        // With four field hashes a, b, c and d this gives 31*(31*(31*(31+a)+b)+c)+d. All zeros
        // give 923521.
        int result = Arrays.hashCode(new int[]{JceUtil.hashCode(tId), JceUtil.hashCode(sAppId), JceUtil.hashCode(vDestConnectId), JceUtil.hashCode(tMsg), });
        return result;
    }

    /**
     * Reads tags 0 to 3 in writeTo's order, none required. The statics are checked before each
     * read, so they exist before the first use.
     */
    public void readFrom(JceInputStream _is) {
        if (null == ClientP2PSendMessageReq.cache_tId) {
            ClientP2PSendMessageReq.cache_tId = new UserId();
        }
        tId = _is.read(ClientP2PSendMessageReq.cache_tId, 0, false);

        this.sAppId = _is.readString(1, false);

        if (null == ClientP2PSendMessageReq.cache_vDestConnectId) {
            ClientP2PSendMessageReq.cache_vDestConnectId = new ArrayList<String>();
            // The empty string is only a sample element. It is not added to any request's own
            // list.
            ClientP2PSendMessageReq.cache_vDestConnectId.add("");
        }
        vDestConnectId = _is.read(ClientP2PSendMessageReq.cache_vDestConnectId, 2, false);

        if (null == ClientP2PSendMessageReq.cache_tMsg) {
            ClientP2PSendMessageReq.cache_tMsg = new ClientP2PMessage();
        }
        tMsg = _is.read(ClientP2PSendMessageReq.cache_tMsg, 3, false);
    }

    /**
     * Null fields are left out, so a request without destinations simply lacks tag 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != sAppId) {
            _os.write(sAppId, 1);
        }
        if (null != vDestConnectId) {
            _os.write(vDestConnectId, 2);
        }
        if (null != tMsg) {
            _os.write(tMsg, 3);
        }
    }


    public ClientP2PSendMessageReq() {
    }

    /**
     * Stores the given references directly, with no null checks. Passing null for a field means
     * writeTo will omit that field's tag.
     */
    public ClientP2PSendMessageReq(UserId tId, String sAppId, ArrayList<String> vDestConnectId, ClientP2PMessage tMsg) {
        this.tId = tId;
        this.sAppId = sAppId;
        this.vDestConnectId = vDestConnectId;
        this.tMsg = tMsg;
    }

    public String className() {
        return "HUYA.ClientP2PSendMessageReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ClientP2PSendMessageReq";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel holds only the JCE byte array, and flags are ignored.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Creator<ClientP2PSendMessageReq> CREATOR = new Creator<ClientP2PSendMessageReq>(){
        @Override
        public ClientP2PSendMessageReq createFromParcel(Parcel source) {
            // Decodes the array written by writeToParcel into a new request through readFrom.
            byte[] data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            ClientP2PSendMessageReq t = new ClientP2PSendMessageReq();
            t.readFrom(_is);
            return t;
        }
        @Override
        public ClientP2PSendMessageReq[] newArray(int size) {
            return new ClientP2PSendMessageReq[size];
        }
    };
}
