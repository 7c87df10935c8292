/*
 * Carries a uid under Jce tag 0 and one nested MovementInfo under tag 1, with a plain getter and
 * setter for each public field. writeTo and readFrom define the wire layout. writeToParcel and
 * CREATOR reuse that layout to pass the struct through an Android Parcel as a byte array. equals,
 * hashCode and display cover the same two fields.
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

public class MsgMove extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0L;
    public MovementInfo movement = null;
    /**
     * This field is static, so every MsgMove shares it. readFrom creates it on first use and
     * passes it to the stream's read as the template for tag 1.
     */
    public static MovementInfo cache_movement;

    /**
     * The copy is shallow, so the clone shares the original's MovementInfo object, and changes
     * made through one instance show in the other.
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
     * Checks for the exact class first, then compares uid and movement field by field.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MsgMove.class != o.getClass()) {
            return false;
        } else {
            MsgMove t = (MsgMove)o;
            return JceUtil.equals(this.uid, t.uid) && JceUtil.equals(this.movement, t.movement);
        }
    }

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
     * Neither tag is required. uid is read from tag 0 with its current value as the default. Tag 1
     * is decoded with the shared cache_movement as the template.
     */
    public void readFrom(JceInputStream _is) {
        this.setUid(_is.read(this.uid, 0, false));
        if (cache_movement == null) {
            cache_movement = new MovementInfo();
        }

        this.setMovement(_is.read(cache_movement, 1, false));
    }

    /**
     * uid is always written, but movement only when it is non-null, so a null movement leaves tag
     * 1 out of the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        if (null != this.movement) {
            _os.write(this.movement, 1);
        }

    }

    /**
     * Calls the setters with the declared defaults, leaving uid at 0 and movement null.
     */
    public MsgMove() {
        this.setUid(this.uid);
        this.setMovement(this.movement);
    }

    public MsgMove(long uid, MovementInfo movement) {
        this.setUid(uid);
        this.setMovement(movement);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the struct through writeTo and stores the bytes as one parcel byte array. CREATOR
     * reads them back with createByteArray and readFrom.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Creator<MsgMove> CREATOR = new Creator<MsgMove>() {
        public MsgMove createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(data);
            MsgMove result = new MsgMove();
            result.readFrom(_is);
            return result;
        }

        public MsgMove[] newArray(int size) {
            return new MsgMove[size];
        }
    };

    public String className() {
        return "HUYA.MsgMove";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MsgMove";
    }
}
