/*
 * Wraps a single optional WorldPacket as a response body, written under JCE tag 0 only when it is
 * non-null. Parcel transport encodes through writeTo into one byte array and decodes through
 * readFrom on a fresh instance. The static cache_packet is the read pattern for the nested packet,
 * created on the first readFrom call and shared by all instances after that.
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

public class WorldSessionHandleRsp extends JceStruct implements Cloneable, Parcelable {
    public WorldPacket packet;

    /**
     * The field is set to null and then reassigned null by the setter, so a new response has no
     * packet.
     */
    public WorldSessionHandleRsp() {
        this.packet = null;
        setPacket(this.packet);
    }

    /**
     * Returns super.clone's result, or null if CloneNotSupportedException is thrown.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return object;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused, and the parcel carries only the bytes writeTo produced.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "HUYA.WorldSessionHandleRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldSessionHandleRsp";
    }

    /**
     * With a null packet nothing is written, so the encoding is empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.packet != null) {
            jceOutputStream.write(this.packet, 0);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_packet == null) {
            cache_packet = new WorldPacket();
        }
        // The shared sample is passed as the pattern for tag 0, with false as the required flag.
        setPacket(jceInputStream.read(cache_packet, 0, false));
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.packet, "packet");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (WorldSessionHandleRsp.class != object.getClass()) {
            return false;
        }
        // The exact class must match, and then only the packet is compared.
        return JceUtil.equals(this.packet, ((WorldSessionHandleRsp) object).packet);
    }

    public WorldPacket getPacket() {
        return this.packet;
    }

    public void setPacket(WorldPacket worldPacket) {
        this.packet = worldPacket;
    }

    /**
     * Stores the given packet as it is, and null is accepted.
     */
    public WorldSessionHandleRsp(WorldPacket worldPacket) {
        this.packet = null;
        setPacket(worldPacket);
    }

    public int hashCode() {
        // For a single element, Arrays.hashCode returns 31 plus that element's hash. A component
        // hash of 0 therefore gives 31.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.packet)});
    }

    public static WorldPacket cache_packet;

    /**
     * Decodes by wrapping the parcel's byte array and running readFrom on a default instance, the
     * reverse of writeToParcel.
     */
    public static final Creator<WorldSessionHandleRsp> CREATOR = new Creator<WorldSessionHandleRsp>() {
        public WorldSessionHandleRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            WorldSessionHandleRsp worldSessionHandleRsp = new WorldSessionHandleRsp();
            worldSessionHandleRsp.readFrom(jceInputStream);
            return worldSessionHandleRsp;
        }

        public WorldSessionHandleRsp[] newArray(int size) {
            return new WorldSessionHandleRsp[size];
        }
    };
}
