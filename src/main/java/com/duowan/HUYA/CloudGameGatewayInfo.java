/*
 * Describes a server endpoint as an IP string, a port, a host string and an int signal-protocol
 * value. It moves that endpoint between objects, JCE tagged streams (tags 0 to 3) and Android
 * Parcels holding those bytes. The two string fields are marked @Nullable; writeTo skips them when
 * null, while the ints are always written. Equality, hashing and display all cover the four fields
 * in tag order.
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

public class CloudGameGatewayInfo extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String sServerIP = "";
    public int iServerPort = 0;
    @Nullable
    public String sServerHost = "";
    public int iSignalProtocol = 0;

    public CloudGameGatewayInfo() {

    }

    /**
     * Arguments are stored without checks, so a null host or IP is kept and later skipped by
     * writeTo.
     */
    public CloudGameGatewayInfo(String sServerIP, int iServerPort, String sServerHost, int iSignalProtocol) {
        this.sServerIP = sServerIP;
        this.iServerPort = iServerPort;
        this.sServerHost = sServerHost;
        this.iSignalProtocol = iSignalProtocol;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Requires exactly this class, then compares IP, port, host and protocol in that order with
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (null == obj || CloudGameGatewayInfo.class != obj.getClass()) {
            return false;
        }

        CloudGameGatewayInfo t = (CloudGameGatewayInfo) obj;
        return (JceUtil.equals(this.sServerIP, t.sServerIP))
                && (JceUtil.equals(this.iServerPort, t.iServerPort))
                && (JceUtil.equals(this.sServerHost, t.sServerHost))
                && (JceUtil.equals(this.iSignalProtocol, t.iSignalProtocol));
    }

    /**
     * Combines the same four fields as equals, keeping equal objects on equal hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.sServerIP),
                JceUtil.hashCode(this.iServerPort),
                JceUtil.hashCode(this.sServerHost),
                JceUtil.hashCode(this.iSignalProtocol)
        });
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sServerIP, "sServerIP");
        _ds.display(this.iServerPort, "iServerPort");
        _ds.display(this.sServerHost, "sServerHost");
        _ds.display(this.iSignalProtocol, "iSignalProtocol");
    }

    /**
     * Tags here must match writeTo: 0 is the IP, 1 the port, 2 the host and 3 the protocol.
     */
    public void readFrom(JceInputStream _is) {
        this.sServerIP = _is.readString(0, false);
        this.iServerPort = _is.read(this.iServerPort, 1, false);
        this.sServerHost = _is.readString(2, false);
        this.iSignalProtocol = _is.read(this.iSignalProtocol, 3, false);
    }

    /**
     * Null strings are left out of the stream, while the port and protocol are written every time.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.sServerIP != null) {
            _os.write(this.sServerIP, 0);
        }
        _os.write(this.iServerPort, 1);
        if (this.sServerHost != null) {
            _os.write(this.sServerHost, 2);
        }
        _os.write(this.iSignalProtocol, 3);
    }


    public String className() {
        return "HUYA.CloudGameGatewayInfo";
    }


    public String fullClassName() {
        return "com.duowan.HUYA.CloudGameGatewayInfo";
    }

    public static final Creator<CloudGameGatewayInfo> CREATOR = new Creator<CloudGameGatewayInfo>() {

        // Unpacks the byte array from writeToParcel and rebuilds the fields through readFrom on a
        // fresh instance.
        @Override
        public CloudGameGatewayInfo createFromParcel(Parcel in) {
            byte[] _bb = in.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            CloudGameGatewayInfo _gen = new CloudGameGatewayInfo();
            _gen.readFrom(_is);
            return _gen;
        }


        @Override
        public CloudGameGatewayInfo[] newArray(int size) {
            return new CloudGameGatewayInfo[size];
        }
    };


    /**
     * Returns 0 because the parcel contains only plain bytes.
     */
    public int describeContents() {
        return 0;
    }


    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }
}
