/*
 * Pairs a UserId with a WorldPacket as a request body, encoding them as nested JCE structs under
 * tags 0 and 1. Either field may be null, and writeTo then emits nothing for it, so a request with
 * both fields null encodes no fields at all. readFrom decodes each tag against a static sample
 * object that is built on first use and shared by all instances.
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

public class WorldSessionHandleReq extends JceStruct implements Cloneable, Parcelable {
    public UserId tId = null;
    public WorldPacket packet = null;

    /**
     * Both fields start null, and the setters simply reassign those nulls.
     */
    public WorldSessionHandleReq() {
        setTId(this.tId);
        setPacket(this.packet);
    }

    /**
     * Returns what super.clone yields, or null when CloneNotSupportedException is caught.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored, and only the writeTo bytes are stored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<WorldSessionHandleReq> CREATOR = new Parcelable.Creator<WorldSessionHandleReq>() {
        // Reverses writeToParcel by wrapping the stored bytes and decoding them into a new default
        // instance with readFrom.
        public WorldSessionHandleReq createFromParcel(Parcel parcel) {
            byte[] bat = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bat);
            WorldSessionHandleReq obj = new WorldSessionHandleReq();
            obj.readFrom(is);
            return obj;
        }

        public WorldSessionHandleReq[] newArray(int size) {
            return new WorldSessionHandleReq[size];
        }
    };

    public String className() {
        return "HUYA.WorldSessionHandleReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldSessionHandleReq";
    }

    /**
     * The packet is written as a nested struct, so its own tags 0 to 5 sit inside tag 1 and do not
     * clash with tag 0 here.
     */
    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        if (this.packet != null) {
            os.write(this.packet, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Each sample is created once per class and passed to read as the pattern for its nested
        // struct. The cast then narrows the result to the field type.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read(cache_tId, 0, false));
        if (cache_packet == null) {
            cache_packet = new WorldPacket();
        }
        setPacket((WorldPacket) is.read(cache_packet, 1, false));
    }

    public void display(StringBuilder sb, int position) {
        JceDisplayer jd = new JceDisplayer(sb, position);
        jd.display(this.tId, "tId");
        jd.display(this.packet, "packet");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Only an object of exactly this class can compare equal.
        if (WorldSessionHandleReq.class != obj.getClass())
            return false;
        WorldSessionHandleReq wshr = (WorldSessionHandleReq) obj;
        return (JceUtil.equals(tId, wshr.tId) && JceUtil.equals(packet, wshr.packet));
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public WorldPacket getPacket() {
        return packet;
    }

    public void setPacket(WorldPacket packet) {
        this.packet = packet;
    }

    public WorldSessionHandleReq(UserId tId, WorldPacket packet) {
        setTId(tId);
        setPacket(packet);
    }

    /**
     * Combines the same two fields as equals. With both component hashes 0, Arrays.hashCode gives
     * 31 squared, 961.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(tId), JceUtil.hashCode(packet)});
    }

    public static UserId cache_tId;
    public static WorldPacket cache_packet;
}
