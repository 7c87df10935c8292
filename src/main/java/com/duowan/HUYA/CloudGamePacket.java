/*
 * Bundles token and command strings, a raw byte payload, a request id and three long timestamps,
 * encoded as JCE tags 0 through 6. writeTo emits the tags in ascending order and readFrom consumes
 * them in the same order, so the two methods must be changed together. Parcelling reuses writeTo
 * to produce one byte array. CREATOR rebuilds an object by wrapping that array and running
 * readFrom on a fresh default instance.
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

public class CloudGamePacket
        extends JceStruct
        implements Cloneable, Parcelable {
    public CloudGamePacket() {
        this.sToken = "";
        this.sCommand = "";
        // Unlike the strings, the payload starts null, so a default instance encodes without tag
        // 2.
        this.packetBytes = null;
        this.sRequestId = "";
        this.lClientSendTs = 0L;
        this.lProxySendTs = 0L;
        this.lPorxyBackTs = 0L;
    }

    public CloudGamePacket(String sToken, String sCommand, byte[] packetBytes, String sRequestId, long lClientSendTs, long lProxySendTs, long lPorxyBackTs) {
        this.sToken = sToken;
        this.sCommand = sCommand;
        this.packetBytes = packetBytes;
        this.sRequestId = sRequestId;
        this.lClientSendTs = lClientSendTs;
        this.lProxySendTs = lProxySendTs;
        this.lPorxyBackTs = lPorxyBackTs;
    }

    @Override
    public Object clone() {
        Object ret = null;
        try {
            ret = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return ret;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.sToken, "sToken");
        _os.display(this.sCommand, "sCommand");
        _os.display(this.packetBytes, "packetBytes");
        _os.display(this.sRequestId, "sRequestId");
        _os.display(this.lClientSendTs, "lClientSendTs");
        _os.display(this.lProxySendTs, "lProxySendTs");
        _os.display(this.lPorxyBackTs, "lPorxyBackTs");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || CloudGamePacket.class != o.getClass()) {
            return false;
        }
        CloudGamePacket t = (CloudGamePacket) o;
        return (JceUtil.equals(this.sToken, t.sToken) && JceUtil.equals(this.sCommand, t.sCommand) && JceUtil.equals(this.packetBytes, t.packetBytes) && JceUtil.equals(this.sRequestId, t.sRequestId) && JceUtil.equals(this.lClientSendTs, t.lClientSendTs) && JceUtil.equals(this.lProxySendTs, t.lProxySendTs) && JceUtil.equals(this.lPorxyBackTs, t.lPorxyBackTs));
    }

    @Override
    public int hashCode() {
        // Folds the seven field hashes in declaration order, covering the same fields that equals
        // compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sToken), JceUtil.hashCode(this.sCommand),
                JceUtil.hashCode(this.packetBytes), JceUtil.hashCode(this.sRequestId), JceUtil.hashCode(this.lClientSendTs),
                JceUtil.hashCode(this.lProxySendTs), JceUtil.hashCode(this.lPorxyBackTs)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags are read in ascending order to match writeTo; each read passes false for the
        // required flag, in line with writeTo leaving null fields out.
        this.sToken = _is.readString(0, false);
        this.sCommand = _is.readString(1, false);
        // The static cache_packetBytes is created once, on the first readFrom, and then shared by
        // every instance as the byte-array template passed to the reader for tag 2; it is a
        // one-byte array holding 0.
        if (cache_packetBytes == null) {
            cache_packetBytes = new byte[1];
            cache_packetBytes[0] = 0;
        }
        this.packetBytes = _is.read(cache_packetBytes, 2, false);
        this.sRequestId = _is.readString(3, false);
        // The timestamps pass their current values to read, and these are 0L on an instance from
        // the default constructor.
        this.lClientSendTs = _is.read(this.lClientSendTs, 4, false);
        this.lProxySendTs = _is.read(this.lProxySendTs, 5, false);
        this.lPorxyBackTs = _is.read(this.lPorxyBackTs, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null strings and a null payload are skipped, leaving their tags out of the encoding. The
        // three timestamps are always written because longs cannot be null.
        if (null != this.sToken) {
            _os.write(this.sToken, 0);
        }
        if (null != this.sCommand) {
            _os.write(this.sCommand, 1);
        }
        if (null != this.packetBytes) {
            _os.write(this.packetBytes, 2);
        }
        if (null != this.sRequestId) {
            _os.write(this.sRequestId, 3);
        }
        _os.write(this.lClientSendTs, 4);
        _os.write(this.lProxySendTs, 5);
        _os.write(this.lPorxyBackTs, 6);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "HUYA.CloudGamePacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.CloudGamePacket";
    }

    @Nullable
    public String sToken = "";
    @Nullable
    public String sCommand = "";
    @Nullable
    public byte[] packetBytes = null;
    /**
     * Static, so it belongs to the class rather than to any packet; readFrom fills it lazily and
     * never changes it afterwards.
     */
    public static byte[] cache_packetBytes;
    @Nullable
    public String sRequestId = "";
    public long lClientSendTs = 0L;
    public long lProxySendTs = 0L;
    public long lPorxyBackTs = 0L;


    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        byte[] bjce = os.toByteArray();
        dest.writeByteArray(bjce);
    }

    public static final Parcelable.Creator<CloudGamePacket> CREATOR = new Parcelable.Creator<CloudGamePacket>() {
        @Override
        public CloudGamePacket createFromParcel(Parcel in) {
            byte[] bjce = in.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bjce);

            CloudGamePacket jceOut = new CloudGamePacket();
            jceOut.readFrom(is);
            return jceOut;
        }

        @Override
        public CloudGamePacket[] newArray(int size) {
            return new  CloudGamePacket[size];
        }
    };
}
