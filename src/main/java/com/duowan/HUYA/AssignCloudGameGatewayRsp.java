/*
 * Holds the reply that assigns a cloud game gateway: a message, room id, server IP, port, host and
 * a list of CloudGameGatewayInfo entries. readFrom and writeTo map each field to a fixed Jce tag
 * from 0 to 5. The Parcelable methods reuse them by carrying the Jce-encoded bytes as one byte
 * array in the Parcel. equals and hashCode cover the same six fields, and the static
 * cache_vGatewayInfo sample list is shared by every instance that decodes.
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
 * 云游戏服务分配
 */
public class AssignCloudGameGatewayRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Fields are public and may be null, since the annotation allows it and the full constructor
     * stores its arguments as given; writeTo leaves a null field's tag out.
     */
    @Nullable
    public String sMessage = "";
    @Nullable
    public String sRoomId = "";
    @Nullable
    public String sServerIP = "";
    public int iServerPort = 0;
    @Nullable
    public String sServerHost = "";
    @Nullable
    public ArrayList<CloudGameGatewayInfo> vGatewayInfo = null;

    public AssignCloudGameGatewayRsp() {
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares vGatewayInfo and its entries with
     * this object; the catch is not reached because the class implements Cloneable.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer localJceDisplayer = new JceDisplayer(stringBuilder, level);
        localJceDisplayer.display(this.sMessage, "sMessage");
        localJceDisplayer.display(this.sRoomId, "sRoomId");
        localJceDisplayer.display(this.sServerIP, "sServerIP");
        localJceDisplayer.display(this.iServerPort, "iServerPort");
        localJceDisplayer.display(this.sServerHost, "sServerHost");
        localJceDisplayer.display(this.vGatewayInfo, "vGatewayInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (AssignCloudGameGatewayRsp.class != o.getClass()) {
            return false;
        } else {
            AssignCloudGameGatewayRsp other = (AssignCloudGameGatewayRsp) o;
            // Compares fields in declaration order and returns false at the first mismatch;
            // hashCode uses the same six fields, so a field added to one must be added to the
            // other.
            return !JceUtil.equals(this.sMessage, other.sMessage) ? false : (!JceUtil.equals(this.sRoomId, other.sRoomId) ? false : (!JceUtil.equals(this.sServerIP, other.sServerIP) ? false : (!JceUtil.equals(this.iServerPort, other.iServerPort) ? false : (!JceUtil.equals(this.sServerHost, other.sServerHost) ? false : JceUtil.equals(this.vGatewayInfo, other.vGatewayInfo)))));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sServerIP), JceUtil.hashCode(this.iServerPort), JceUtil.hashCode(this.sServerHost), JceUtil.hashCode(this.vGatewayInfo)});
    }

    public void readFrom(JceInputStream stream) {
        this.sMessage = stream.readString(0, false);
        this.sRoomId = stream.readString(1, false);
        this.sServerIP = stream.readString(2, false);
        // The current port value is passed in as the fallback the stream returns when tag 3 is
        // missing.
        this.iServerPort = stream.read(this.iServerPort, 3, false);
        this.sServerHost = stream.readString(4, false);
        // The stream needs a sample list holding one CloudGameGatewayInfo to know which element
        // type to build; it is made once and kept in the static field, so later reads reuse it.
        if (cache_vGatewayInfo == null) {
            cache_vGatewayInfo = new ArrayList();
            CloudGameGatewayInfo info = new CloudGameGatewayInfo();
            cache_vGatewayInfo.add(info);
        }
        this.vGatewayInfo = (ArrayList) stream.read(cache_vGatewayInfo, 5, false);
    }

    public void writeTo(JceOutputStream stream) {
        if (this.sMessage != null) {
            stream.write(this.sMessage, 0);
        }
        if (this.sRoomId != null) {
            stream.write(this.sRoomId, 1);
        }
        if (this.sServerIP != null) {
            stream.write(this.sServerIP, 2);
        }
        // The port is a primitive, so it is always written, even when 0.
        stream.write(this.iServerPort, 3);
        if (this.sServerHost != null) {
            stream.write(this.sServerHost, 4);
        }
        if (this.vGatewayInfo != null) {
            stream.write(this.vGatewayInfo, 5);
        }
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel, so both sides must stay
     * in step: the bytes pass through JceInputStream and readFrom using the same tag layout
     * writeTo produced.
     */
    public static final Creator<AssignCloudGameGatewayRsp> CREATOR = new Creator<AssignCloudGameGatewayRsp>() {
        public AssignCloudGameGatewayRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            AssignCloudGameGatewayRsp rsp = new AssignCloudGameGatewayRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        public AssignCloudGameGatewayRsp[] newArray(int size) {
            return new AssignCloudGameGatewayRsp[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    public AssignCloudGameGatewayRsp(String sMessage, String sRoomId, String sServerIP, int iServerPort, String sServerHost, ArrayList<CloudGameGatewayInfo> vGatewayInfo) {
        this.sMessage = sMessage;
        this.sRoomId = sRoomId;
        this.sServerIP = sServerIP;
        this.iServerPort = iServerPort;
        this.sServerHost = sServerHost;
        this.vGatewayInfo = vGatewayInfo;
    }

    public String className() {
        return "HUYA.AssignCloudGameGatewayRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AssignCloudGameGatewayRsp";
    }

    /**
     * Shared decode sample for tag 5, created by the first readFrom call on any instance.
     */
    public static ArrayList<CloudGameGatewayInfo> cache_vGatewayInfo;
}
