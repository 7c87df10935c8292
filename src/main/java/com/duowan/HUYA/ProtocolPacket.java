/*
 * Wraps a protocol id under tag 0 and a byte payload under tag 1 as a JCE struct, with writeTo and
 * readFrom using matching tags. The Parcel methods carry that same encoding as one byte array, and
 * the payload bytes are never interpreted here.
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
 * @brief 协议打包bytes
 */
public class ProtocolPacket extends JceStruct implements Cloneable, Parcelable {

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes through writeTo and writes the result as a single byte array, which
        // createFromParcel reads back.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

	public static final Parcelable.Creator<ProtocolPacket> CREATOR = new Parcelable.Creator<ProtocolPacket>() {
        @Override
		public ProtocolPacket createFromParcel(Parcel in) {
			byte[] buffer = in.createByteArray();
			JceInputStream _ios = new JceInputStream();
			_ios.warp(buffer);
			ProtocolPacket tpjpi = new ProtocolPacket();
			tpjpi.readFrom(_ios);
			return tpjpi;
		}

        @Override
		public ProtocolPacket[] newArray(int size) {
			return new ProtocolPacket[size];
		}
	};

    /**
     * {@inheritDoc}
     */
    public int describeContents() {
        return 0;
    }	

    public ProtocolPacket() {
    }

    /**
     * Keeps packetBytes by reference, so later changes to the caller's array show in this packet.
     */
    public ProtocolPacket(int protocolId, byte[] packetBytes) {
        this.protocolId = protocolId;
        this.packetBytes = packetBytes;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public int protocolId = 0;

    @Nullable
    public byte[] packetBytes = null;

    /**
     * Requires the exact class, then compares protocolId and packetBytes through JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (ProtocolPacket.class != o.getClass())
            return false;
        ProtocolPacket t = (ProtocolPacket) o;
        return (JceUtil.equals(this.protocolId, t.protocolId))
                && (JceUtil.equals(this.packetBytes, t.packetBytes));
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] {
                JceUtil.hashCode(this.protocolId),
                JceUtil.hashCode(this.packetBytes)
        });
    }

    /**
     * protocolId is always written, packetBytes only when non-null. For example, protocolId 7 with
     * null packetBytes emits tag 0 alone, and readFrom on a fresh instance then gives protocolId 7
     * back.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.protocolId, 0);
        if (null != this.packetBytes) {
            _os.write(this.packetBytes, 1);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.protocolId, "protocolId");
        _ds.display(this.packetBytes, "packetBytes");
    }

    /**
     * The one-byte template array is made once, shared by all instances and passed to read for tag
     * 1, with false marking that tag as not required.
     */
    public void readFrom(JceInputStream _is) {
        this.protocolId = _is.read(protocolId, 0, false);
        if (null == cache_packetBytes) {
            cache_packetBytes = new byte[1];
            cache_packetBytes[0] = 0;
        }
        this.packetBytes = _is.read(cache_packetBytes, 1, false);
    }

    public String className() {
        return "HUYA.ProtocolPacket";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.ProtocolPacket";
    }

    /**
     * Shared template for tag 1, created by the first readFrom call.
     */
    public static byte[] cache_packetBytes;
}
