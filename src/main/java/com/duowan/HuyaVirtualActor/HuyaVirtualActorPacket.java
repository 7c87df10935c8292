/*
 * Pairs a numeric type with an opaque byte payload and encodes them as Jce tags 0 and 1. The
 * payload is not interpreted here: writeTo, readFrom and the Parcel methods only move its bytes.
 * Decoding the byte field relies on the static cache_data sample, which the first readFrom builds.
 */
package com.duowan.HuyaVirtualActor;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class HuyaVirtualActorPacket extends JceStruct implements Cloneable, Parcelable {

    /**
     * Reads back the single byte array from writeToParcel and decodes type and data from it.
     */
    public static final Parcelable.Creator<HuyaVirtualActorPacket> CREATOR = new Parcelable.Creator<HuyaVirtualActorPacket>() {
        public HuyaVirtualActorPacket createFromParcel(Parcel _os) {
            byte[] data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            HuyaVirtualActorPacket _obj = new HuyaVirtualActorPacket();
            _obj.readFrom(_is);
            return _obj;
        }

        public HuyaVirtualActorPacket[] newArray(int size) {
            return new HuyaVirtualActorPacket[size];
        }
    };

    public long type = 0;
    public byte[] data = null;

    public HuyaVirtualActorPacket() {
    }

    public HuyaVirtualActorPacket(long type, byte[] data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Shallow copy: the data array is shared, so changing a byte through the clone also changes it
     * in the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(type, "type");
        _ds.display(data, "data");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        if (HuyaVirtualActorPacket.class != o.getClass()) {
            return false;
        }
        HuyaVirtualActorPacket t = (HuyaVirtualActorPacket) o;
        return JceUtil.equals(type, t.type) && JceUtil.equals(data, t.data);
    }

    public byte[] getData() {
        return data;
    }

    public long getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields equals compares, keeping the hash consistent with equality.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(type), JceUtil.hashCode(data)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current type is passed as the fallback, so a stream without tag 0 leaves it
        // unchanged.
        setType(_is.read(type, 0, false));

        // A one-byte zero array serves only as a sample so the reader treats tag 1 as a byte
        // array. It is built once and shared.
        if (cache_data == null) {
            cache_data = new byte[1];
            cache_data[0] = 0;
        }
        setData(_is.read(cache_data, 1, false));
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setType(long type) {
        this.type = type;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // type is always written, while data is written only when it is non-null, so tag 1 can be
        // absent.
        _os.write(type, 0);
        if (null != data) {
            _os.write(data, 1);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes through writeTo into a fresh stream and writes the bytes as one array.
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public String className() {
        return "HuyaVirtualActor.HuyaVirtualActorPacket";
    }

    public String fullClassName() {
        return "com.duowan.HuyaVirtualActor.HuyaVirtualActorPacket";
    }

    public static byte[] cache_data;
}
