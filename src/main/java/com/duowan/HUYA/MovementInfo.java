/*
 * Holds one movement record, made of two flag integers, a time, a speed and optional nested
 * Position and JumpInfo structs, and converts it to and from the JCE tagged binary format. writeTo
 * emits each field under a fixed tag from 0 to 5, and readFrom reads the same tags back, so the
 * two methods must stay in step. The Parcelable methods reuse that encoding by carrying it as a
 * single Parcel byte array. Decoding the nested structs relies on static prototype instances that
 * readFrom creates on first use and that every object of the class then shares.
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

public class MovementInfo extends JceStruct implements Cloneable, Parcelable {
    // Prototype instances handed to JceInputStream when decoding nested structs
    public static JumpInfo cache_jump;
    public static Position cache_pos;
    public int moveFlags = 0;
    public long time = 0;
    public Position pos = null;
    public JumpInfo jump = null;
    public int forceFlag = 0;
    public long speed = 0;

    /**
     * Each setter receives the value the field already holds from its initializer. A new object
     * therefore has zero for every number and null for pos and jump, and writeTo leaves out both
     * null structs.
     */
    public MovementInfo() {
        setMoveFlags(this.moveFlags);
        setTime(this.time);
        setPos(this.pos);
        setJump(this.jump);
        setForceFlag(this.forceFlag);
        setSpeed(this.speed);
    }

    /**
     * Stores pos and jumpInfo by reference, so later changes the caller makes to those objects
     * show up in this record and in anything it encodes afterwards.
     */
    public MovementInfo(int moveFlags, long time, Position pos, JumpInfo jumpInfo, int forceFlag, long speed) {
        setMoveFlags(moveFlags);
        setTime(time);
        setPos(pos);
        setJump(jumpInfo);
        setForceFlag(forceFlag);
        setSpeed(speed);
    }

    public String className() {
        return "HUYA.MovementInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MovementInfo";
    }

    public void setMoveFlags(int moveFlags) {
        this.moveFlags = moveFlags;
    }

    public int getMoveFlags() {
        return this.moveFlags;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getTime() {
        return this.time;
    }

    public void setPos(Position pos) {
        this.pos = pos;
    }

    public Position getPos() {
        return this.pos;
    }

    public void setJump(JumpInfo jumpInfo) {
        this.jump = jumpInfo;
    }

    public JumpInfo getJump() {
        return this.jump;
    }

    public void setForceFlag(int forceFlag) {
        this.forceFlag = forceFlag;
    }

    public int getForceFlag() {
        return this.forceFlag;
    }

    public void setSpeed(long speed) {
        this.speed = speed;
    }

    public long getSpeed() {
        return this.speed;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.moveFlags, 0);
        jceOutputStream.write(this.time, 1);
        Position pos = this.pos;
        if (pos != null) {
            jceOutputStream.write(pos, 2);
        }
        JumpInfo jumpInfo = this.jump;
        if (jumpInfo != null) {
            jceOutputStream.write(jumpInfo, 3);
        }
        jceOutputStream.write(this.forceFlag, 4);
        jceOutputStream.write(this.speed, 5);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Every read is optional (false), and each primitive passes its current value as the
        // default, so a missing tag leaves that field unchanged instead of throwing.
        setMoveFlags(jceInputStream.read(this.moveFlags, 0, false));
        setTime(jceInputStream.read(this.time, 1, false));
        // The prototype must exist before the read, because the stream needs an instance to know
        // which struct type to decode for tag 2.
        if (cache_pos == null) {
            cache_pos = new Position();
        }
        setPos(jceInputStream.read(cache_pos, 2, false));
        if (cache_jump == null) {
            cache_jump = new JumpInfo();
        }
        setJump(jceInputStream.read(cache_jump, 3, false));
        setForceFlag(jceInputStream.read(this.forceFlag, 4, false));
        setSpeed(jceInputStream.read(this.speed, 5, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.moveFlags, "moveFlags");
        jceDisplayer.display(this.time, "time");
        jceDisplayer.display(this.pos, "pos");
        jceDisplayer.display(this.jump, "jump");
        jceDisplayer.display(this.forceFlag, "forceFlag");
        jceDisplayer.display(this.speed, "speed");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || MovementInfo.class != obj.getClass()) {
            return false;
        }
        MovementInfo movementInfo = (MovementInfo) obj;
        // The exact class comparison means a subclass instance never equals a MovementInfo, even
        // when all six fields match.
        return JceUtil.equals(this.moveFlags, movementInfo.moveFlags) && JceUtil.equals(this.time, movementInfo.time) && JceUtil.equals(this.pos, movementInfo.pos) && JceUtil.equals(this.jump, movementInfo.jump) && JceUtil.equals(this.forceFlag, movementInfo.forceFlag) && JceUtil.equals(this.speed, movementInfo.speed);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal records hash alike.
        // Arrays.hashCode folds them as 31 times the running result plus the next field hash,
        // starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.moveFlags), JceUtil.hashCode(this.time), JceUtil.hashCode(this.pos), JceUtil.hashCode(this.jump), JceUtil.hashCode(this.forceFlag), JceUtil.hashCode(this.speed)});
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The parcel carries the whole JCE encoding as one byte array instead of separate fields,
        // so its layout follows writeTo's tags, and flags is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<MovementInfo> CREATOR = new Parcelable.Creator<MovementInfo>() {
        @Override
        public MovementInfo createFromParcel(Parcel parcel) {
            // Reverses writeToParcel by wrapping the byte array and decoding it into a fresh
            // default instance. Fields absent from the bytes keep the default constructor's
            // values.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            MovementInfo movementInfo = new MovementInfo();
            movementInfo.readFrom(jceInputStream);
            return movementInfo;
        }

        @Override
        public MovementInfo[] newArray(int size) {
            return new MovementInfo[size];
        }
    };
}
