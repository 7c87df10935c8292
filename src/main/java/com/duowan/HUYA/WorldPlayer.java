/*
 * Describes a player by long id, name, two int codes, an optional MovementInfo and a login time,
 * and maps these fields to JCE tags 0 to 5. writeTo and readFrom must keep the same tag numbers
 * and field types, since the Parcelable methods pass the same encoding through a byte array.
 * WorldObject holds lists of this type, so this layout is also part of the contents of
 * WorldObject's tag 2. Decoding the nested movement relies on a static sample created on first use
 * and shared by all instances.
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

public class WorldPlayer extends JceStruct implements Cloneable, Parcelable {
    public long uid = 0L;
    /**
     * Defaults to an empty string, so tag 1 is written unless the name is set to null.
     */
    public String name = "";
    public int gender = 0;
    public int action = 0;
    /**
     * Null by default. While it is null, tag 4 is omitted on write.
     */
    public MovementInfo movement = null;
    public long loginTime = 0L;

    /**
     * Reassigns the initializers through the setters, so a new player has id 0, an empty name,
     * zero codes, no movement and login time 0.
     */
    public WorldPlayer() {
        setUid(this.uid);
        setName(this.name);
        setGender(this.gender);
        setAction(this.action);
        setMovement(this.movement);
        setLoginTime(this.loginTime);
    }

    /**
     * Returns super.clone's result, or null if CloneNotSupportedException is thrown.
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
     * flags is unused. The parcel holds just the writeTo bytes as one array.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<WorldPlayer> CREATOR = new Parcelable.Creator<WorldPlayer>() {
        // Decodes in the reverse order of writeToParcel: it reads the byte array, wraps it, then
        // calls readFrom on a fresh default instance.
        public WorldPlayer createFromParcel(Parcel parcel) {
            byte[] bat = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bat);
            WorldPlayer obj = new WorldPlayer();
            obj.readFrom(is);
            return obj;
        }

        public WorldPlayer[] newArray(int size) {
            return new WorldPlayer[size];
        }
    };

    public String className() {
        return "HUYA.WorldPlayer";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldPlayer";
    }

    /**
     * Only name and movement can be skipped. A default player, with name empty and movement null,
     * therefore encodes tags 0, 1, 2, 3 and 5.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.uid, 0);
        if (this.name != null) {
            os.write(this.name, 1);
        }
        os.write(this.gender, 2);
        os.write(this.action, 3);
        if (this.movement != null) {
            os.write(this.movement, 4);
        }
        os.write(this.loginTime, 5);
    }

    public void readFrom(JceInputStream is) {
        setUid(is.read(this.uid, 0, false));
        // The name is read with readString, which takes no current value, unlike the numeric reads
        // around it.
        setName(is.readString(1, false));
        setGender(is.read(this.gender, 2, false));
        setAction(is.read(this.action, 3, false));
        // The MovementInfo sample is built once per class and passed to read as the pattern for
        // the nested struct under tag 4.
        if (cache_movement == null) {
            cache_movement = new MovementInfo();
        }
        setMovement(is.read(cache_movement, 4, false));
        setLoginTime(is.read(this.loginTime, 5, false));
    }

    public void display(StringBuilder sb, int position) {
        JceDisplayer jd = new JceDisplayer(sb, position);
        jd.display(this.uid, "uid");
        jd.display(this.name, "name");
        jd.display(this.gender, "gender");
        jd.display(this.action, "action");
        jd.display(this.movement, "movement");
        jd.display(this.loginTime, "loginTime");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Requires the exact class, so subclass instances are never equal to a WorldPlayer.
        if (WorldPlayer.class != obj.getClass())
            return false;
        WorldPlayer wp = (WorldPlayer) obj;
        return (JceUtil.equals(uid, wp.uid) && JceUtil.equals(name, wp.name) && JceUtil.equals(gender, wp.gender)
                && JceUtil.equals(action, wp.action) && JceUtil.equals(movement, wp.movement) && JceUtil.equals(
                loginTime, wp.loginTime));
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public MovementInfo getMovement() {
        return movement;
    }

    public void setMovement(MovementInfo movement) {
        this.movement = movement;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public WorldPlayer(long uid, String name, int gender, int action, MovementInfo movement, long loginTime) {
        setUid(uid);
        setName(name);
        setGender(gender);
        setAction(action);
        setMovement(movement);
        setLoginTime(loginTime);
    }

    /**
     * Uses the same six fields as equals, keeping the two consistent. Six zero component hashes
     * would give 887503681, which is 31 to the sixth power.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] {JceUtil.hashCode(uid), JceUtil.hashCode(name), JceUtil.hashCode(gender), JceUtil.hashCode(action), JceUtil.hashCode(movement), JceUtil.hashCode(loginTime)});
    }

    /**
     * Stays null until the first readFrom call on any instance, and is then shared by all
     * instances.
     */
    public static MovementInfo cache_movement;
}
