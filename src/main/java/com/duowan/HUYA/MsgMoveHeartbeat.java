/*
 * Uses the same two-field layout as MsgMove: a uid under Jce tag 0 and a nested MovementInfo under
 * tag 1. readFrom and writeTo fix that layout, and writeToParcel and CREATOR wrap it in a Parcel
 * byte array. equals, hashCode and display walk the same two fields, and each field has a plain
 * getter and setter.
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

public class MsgMoveHeartbeat extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0L;
    public MovementInfo movement = null;
    /**
     * Static template for reading tag 1, created lazily in readFrom and shared by all
     * MsgMoveHeartbeat instances. It is a separate field from the one in MsgMove.
     */
    public static MovementInfo cache_movement;

    /**
     * Object.clone gives a shallow copy, so the original and the clone refer to the same
     * MovementInfo.
     */
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.uid, "uid");
        _os.display(this.movement, "movement");
    }

    /**
     * Only another MsgMoveHeartbeat can compare equal, never a subclass or a MsgMove with the same
     * field values.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MsgMoveHeartbeat.class != o.getClass()) {
            return false;
        } else {
            MsgMoveHeartbeat t = (MsgMoveHeartbeat)o;
            return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.movement, t.movement);
        }
    }

    /**
     * Combines the hashes of uid and movement, the same fields that equals uses.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.movement)});
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public MovementInfo getMovement() {
        return this.movement;
    }

    public void setMovement(MovementInfo movement) {
        this.movement = movement;
    }

    /**
     * Neither tag is required. If tag 0 is absent, uid keeps its current value, which is 0 for an
     * object made by CREATOR. Tag 1 is decoded with cache_movement as the template.
     */
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.read(this.uid, 0, false));
        if (cache_movement == null) {
            cache_movement = new MovementInfo();
        }

        this.setMovement(_is.read(cache_movement, 1, false));
    }

    /**
     * Omits tag 1 when movement is null, so a heartbeat with uid 7 and no movement encodes only
     * tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (null != this.movement) {
            _os.write(this.movement, 1);
        }

    }

    public MsgMoveHeartbeat() {
        this.setUid(this.uid);
        this.setMovement(this.movement);
    }

    public MsgMoveHeartbeat(long uid, MovementInfo movement) {
        this.setUid(uid);
        this.setMovement(movement);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo and writes the bytes as one parcel array; flags is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    /**
     * Decodes by wrapping the parcel's byte array in a JceInputStream and calling readFrom on a
     * fresh default instance.
     */
    public static final Creator<MsgMoveHeartbeat> CREATOR = new Creator<MsgMoveHeartbeat>() {
        public MsgMoveHeartbeat createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MsgMoveHeartbeat result = new MsgMoveHeartbeat();
            result.readFrom(_is);
            return result;
        }

        public MsgMoveHeartbeat[] newArray(int size) {
            return new MsgMoveHeartbeat[size];
        }
    };

    public String className() {
        return "HUYA.MsgMoveHeartbeat";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMoveHeartbeat";
    }
}
