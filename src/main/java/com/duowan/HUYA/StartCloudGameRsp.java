/*
 * Carries the reply to a cloud-game start: a message, a room id, a server address, host and port,
 * a stream session id, heartbeat timings and a string-to-string map of report parameters. The nine
 * fields sit under JCE tags 0 to 8. writeTo emits them in ascending tag order and readFrom
 * consumes them in that same order, so the tag numbers in the two methods must stay in step.
 * writeToParcel and CREATOR carry that JCE encoding through a Parcel as one byte array, so Parcel
 * transport depends entirely on the JCE methods. equals, hashCode and display cover all nine
 * fields.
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
import java.util.HashMap;
import java.util.Map;

public class StartCloudGameRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds a response from the byte array that writeToParcel stored. That array must be the
     * next item in the parcel.
     */
    public static final Parcelable.Creator<StartCloudGameRsp> CREATOR = new Parcelable.Creator<StartCloudGameRsp>() {
        @Override
        public StartCloudGameRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            StartCloudGameRsp startCloudGameRsp = new StartCloudGameRsp();
            startCloudGameRsp.readFrom(jceInputStream);
            return startCloudGameRsp;
        }

        @Override
        public StartCloudGameRsp[] newArray(int size) {
            return new StartCloudGameRsp[size];
        }
    };
    /**
     * Shared by all instances. It is filled once, with a single entry, the first time any instance
     * calls readFrom, and every later decode reuses it.
     */
    public static Map<String, String> cache_mpReportParams;
    public int iHeartBeatExpired = 0;
    public int iHeartBeatInterval = 0;
    public int iServerPort = 0;
    /**
     * A 64-bit value, read and written with the long overloads of the stream methods at tag 4.
     */
    public long lStreamSessionId = 0;
    public String sMessage = "";
    public String sRoomId = "";
    public String sServerHost = "";
    public String sServerIP = "";

    /**
     * Starts as null, while the strings start empty. A response built with the no-argument
     * constructor therefore encodes no tag 8 until a map is set.
     */
    public Map<String, String> mpReportParams = null;

    public StartCloudGameRsp() {
    }

    /**
     * Parameters run in tag order 0 to 8, not declaration order. The map is stored by reference,
     * so later changes the caller makes to it show up in this object.
     */
    public StartCloudGameRsp(String sMessage, String sRoomId, String sServerIP, int iServerPort, long lStreamSessionId, int iHeartBeatInterval, String sServerHost, int iHeartBeatExpired, Map<String, String> mpReportParams) {
        this.sMessage = sMessage;
        this.sRoomId = sRoomId;
        this.sServerIP = sServerIP;
        this.iServerPort = iServerPort;
        this.lStreamSessionId = lStreamSessionId;
        this.iHeartBeatInterval = iHeartBeatInterval;
        this.sServerHost = sServerHost;
        this.iHeartBeatExpired = iHeartBeatExpired;
        this.mpReportParams = mpReportParams;
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "HUYA.StartCloudGameRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sRoomId, "sRoomId");
        jceDisplayer.display(this.sServerIP, "sServerIP");
        jceDisplayer.display(this.iServerPort, "iServerPort");
        jceDisplayer.display(this.lStreamSessionId, "lStreamSessionId");
        jceDisplayer.display(this.iHeartBeatInterval, "iHeartBeatInterval");
        jceDisplayer.display(this.sServerHost, "sServerHost");
        jceDisplayer.display(this.iHeartBeatExpired, "iHeartBeatExpired");
        jceDisplayer.display(this.mpReportParams, "mpReportParams");
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so instances of subclasses never compare equal to this
        // type.
        if (obj == null || StartCloudGameRsp.class != obj.getClass()) {
            return false;
        }
        StartCloudGameRsp startCloudGameRsp = (StartCloudGameRsp) obj;
        // The fields are compared in tag order, and the && chain stops at the first pair that
        // differs.
        return JceUtil.equals(this.sMessage, startCloudGameRsp.sMessage) && JceUtil.equals(this.sRoomId, startCloudGameRsp.sRoomId) && JceUtil.equals(this.sServerIP, startCloudGameRsp.sServerIP) && JceUtil.equals(this.iServerPort, startCloudGameRsp.iServerPort) && JceUtil.equals(this.lStreamSessionId, startCloudGameRsp.lStreamSessionId) && JceUtil.equals(this.iHeartBeatInterval, startCloudGameRsp.iHeartBeatInterval) && JceUtil.equals(this.sServerHost, startCloudGameRsp.sServerHost) && JceUtil.equals(this.iHeartBeatExpired, startCloudGameRsp.iHeartBeatExpired) && JceUtil.equals(this.mpReportParams, startCloudGameRsp.mpReportParams);
    }

    public String fullClassName() {
        return "com.duowan.HUYA.StartCloudGameRsp";
    }

    public int getIHeartBeatExpired() {
        return this.iHeartBeatExpired;
    }

    public int getIHeartBeatInterval() {
        return this.iHeartBeatInterval;
    }

    public int getIServerPort() {
        return this.iServerPort;
    }

    public long getLStreamSessionId() {
        return this.lStreamSessionId;
    }

    public Map<String, String> getMpReportParams() {
        return this.mpReportParams;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public String getSRoomId() {
        return this.sRoomId;
    }

    public String getSServerHost() {
        return this.sServerHost;
    }

    public String getSServerIP() {
        return this.sServerIP;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Arrays.hashCode folds the nine field hashes as r = 31*r + h, starting from r = 1. The
        // fields are the same ones equals compares, which keeps the two methods consistent.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sRoomId), JceUtil.hashCode(this.sServerIP), JceUtil.hashCode(this.iServerPort), JceUtil.hashCode(this.lStreamSessionId), JceUtil.hashCode(this.iHeartBeatInterval), JceUtil.hashCode(this.sServerHost), JceUtil.hashCode(this.iHeartBeatExpired), JceUtil.hashCode(this.mpReportParams)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        setSMessage(jceInputStream.readString(0, false));
        setSRoomId(jceInputStream.readString(1, false));
        setSServerIP(jceInputStream.readString(2, false));
        // The ints and the long pass their current values as defaults, so a missing tag leaves the
        // field unchanged rather than resetting it.
        setIServerPort(jceInputStream.read(this.iServerPort, 3, false));
        setLStreamSessionId(jceInputStream.read(this.lStreamSessionId, 4, false));
        setIHeartBeatInterval(jceInputStream.read(this.iHeartBeatInterval, 5, false));
        setSServerHost(jceInputStream.readString(6, false));
        setIHeartBeatExpired(jceInputStream.read(this.iHeartBeatExpired, 7, false));
        // The template has to exist before the tag 8 read, because the map is decoded against it.
        // The check means it is built only once across all instances.
        if (cache_mpReportParams == null) {
            // sample entry tells the reader the map's key and value types
            HashMap<String, String> hashMap = new HashMap<>();
            cache_mpReportParams = hashMap;
            hashMap.put("", "");
        }
        // Tag 8 is optional. The stream's result is cast back to Map<String, String> before it is
        // stored.
        setMpReportParams((Map) jceInputStream.read(cache_mpReportParams, 8, false));
    }

    public void setIHeartBeatExpired(int iHeartBeatExpired) {
        this.iHeartBeatExpired = iHeartBeatExpired;
    }

    public void setIHeartBeatInterval(int iHeartBeatInterval) {
        this.iHeartBeatInterval = iHeartBeatInterval;
    }

    public void setIServerPort(int iServerPort) {
        this.iServerPort = iServerPort;
    }

    public void setLStreamSessionId(long lStreamSessionId) {
        this.lStreamSessionId = lStreamSessionId;
    }

    public void setMpReportParams(Map<String, String> mpReportParams) {
        this.mpReportParams = mpReportParams;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void setSRoomId(String sRoomId) {
        this.sRoomId = sRoomId;
    }

    public void setSServerHost(String sServerHost) {
        this.sServerHost = sServerHost;
    }

    public void setSServerIP(String sServerIP) {
        this.sServerIP = sServerIP;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string and the map are written only when non-null, and their tags are left out
        // otherwise. The numeric fields at tags 3, 4, 5 and 7 are written every time, including
        // zero.
        String sMessage = this.sMessage;
        if (sMessage != null) {
            jceOutputStream.write(sMessage, 0);
        }
        String sRoomId = this.sRoomId;
        if (sRoomId != null) {
            jceOutputStream.write(sRoomId, 1);
        }
        String sServerIP = this.sServerIP;
        if (sServerIP != null) {
            jceOutputStream.write(sServerIP, 2);
        }
        jceOutputStream.write(this.iServerPort, 3);
        jceOutputStream.write(this.lStreamSessionId, 4);
        jceOutputStream.write(this.iHeartBeatInterval, 5);
        String sServerHost = this.sServerHost;
        if (sServerHost != null) {
            jceOutputStream.write(sServerHost, 6);
        }
        jceOutputStream.write(this.iHeartBeatExpired, 7);
        Map<String, String> mpReportParams = this.mpReportParams;
        if (mpReportParams != null) {
            jceOutputStream.write(mpReportParams, 8);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and stores the result as one byte array,
        // which is exactly what createFromParcel reads back.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
