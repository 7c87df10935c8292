/*
 * Holds one world entry (an int type code, a long instance id and optional lists of WorldPlayer
 * and WorldGameObject) and converts it to and from JCE tagged binary form. writeTo emits the
 * fields under tags 0 to 3, and readFrom reads the same tags back, so the two methods must change
 * together. The Parcelable methods reuse that pair by carrying the encoded bytes as one byte
 * array. Decoding uses class-wide static sample lists that readFrom builds on first use and that
 * every instance then shares.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class WorldObject extends JceStruct implements Cloneable, Parcelable {
    public int objType = 0;
    public long instanceId = 0L;
    /**
     * Either list may stay null. writeTo then omits its tag entirely rather than writing an empty
     * list.
     */
    public ArrayList<WorldPlayer> player = null;
    public ArrayList<WorldGameObject> gameObject = null;

    /**
     * The setter calls only reassign the field initializers, so a new object starts with type 0,
     * id 0 and both lists null.
     */
    public WorldObject() {
        setObjType(0);
        setInstanceId(this.instanceId);
        setPlayer(this.player);
        setGameObject(this.gameObject);
    }

    /**
     * Returns whatever super.clone yields, or null if it throws CloneNotSupportedException, so
     * callers must allow for a null result.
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
     * flags is ignored. The parcel receives only the byte array produced by writeTo, which
     * createFromParcel below decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<WorldObject> CREATOR = new Parcelable.Creator<WorldObject>() {
        // Mirrors writeToParcel by wrapping the parcel's byte array in a fresh stream and running
        // readFrom on a default-constructed instance.
        public WorldObject createFromParcel(Parcel parcel) {
            byte[] bat = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bat);
            WorldObject obj = new WorldObject();
            obj.readFrom(is);
            return obj;
        }

        public WorldObject[] newArray(int size) {
            return new WorldObject[size];
        }
    };

    public String className() {
        return "HUYA.WorldObject";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldObject";
    }

    /**
     * Tags 0 and 1 are always written, but tags 2 and 3 only when their list is non-null. For
     * example, an object with both lists null encodes just the two numeric fields.
     */
    public void writeTo(JceOutputStream os) {
        os.write(this.objType, 0);
        os.write(this.instanceId, 1);
        if (this.player != null) {
            os.write(this.player, 2);
        }
        if (this.gameObject != null) {
            os.write(this.gameObject, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        setObjType(is.read(this.objType, 0, false));
        setInstanceId(is.read(this.instanceId, 1, false));
        // The one-element sample list is created once per class, and its single WorldPlayer is
        // what read is given as the pattern for tag 2's elements.
        if (cache_player == null) {
            cache_player = new ArrayList<WorldPlayer>();
            cache_player.add(new WorldPlayer());
        }
        // Each read passes false as the required flag, and its result replaces the field through
        // the setter.
        setPlayer((ArrayList<WorldPlayer>) is.read(cache_player, 2, false));
        if (cache_gameObject == null) {
            cache_gameObject = new ArrayList<WorldGameObject>();
            cache_gameObject.add(new WorldGameObject());
        }
        setGameObject((ArrayList<WorldGameObject>) is.read(cache_gameObject, 3, false));
    }

    public void display(StringBuilder sb, int position) {
        JceDisplayer jd = new JceDisplayer(sb, position);
        jd.display(this.objType, "objType");
        jd.display(this.instanceId, "instanceId");
        jd.display(this.player, "player");
        jd.display(this.gameObject, "gameObject");
    }

    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // Because the class must match exactly, a subclass instance never equals a WorldObject,
        // even when its fields match.
        if (WorldObject.class != obj.getClass())
            return false;
        WorldObject wo = (WorldObject) obj;
        return (JceUtil.equals(objType, wo.objType) && JceUtil.equals(instanceId, wo.instanceId) && JceUtil.equals(player, wo.player) && JceUtil.equals(gameObject, wo.gameObject));
    }

    public int getObjType() {
        return objType;
    }

    public void setObjType(int objType) {
        this.objType = objType;
    }

    public long getInstanceId() {
        return instanceId;
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public ArrayList<WorldPlayer> getPlayer() {
        return player;
    }

    public void setPlayer(ArrayList<WorldPlayer> player) {
        this.player = player;
    }

    public ArrayList<WorldGameObject> getGameObject() {
        return gameObject;
    }

    public void setGameObject(ArrayList<WorldGameObject> gameObject) {
        this.gameObject = gameObject;
    }

    public WorldObject(int objType, long instanceId, ArrayList<WorldPlayer> player, ArrayList<WorldGameObject> gameObject) {
        setObjType(objType);
        setInstanceId(instanceId);
        setPlayer(player);
        setGameObject(gameObject);
    }

    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects hash alike. With
        // Arrays.hashCode, four component hashes of 0 would give 31 to the fourth power, 923521.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(objType), JceUtil.hashCode(instanceId), JceUtil.hashCode(player), JceUtil.hashCode(gameObject)});
    }

    /**
     * These static samples stay null until the first readFrom call on any instance, and all
     * instances share them afterwards.
     */
    public static ArrayList<WorldPlayer> cache_player;
    public static ArrayList<WorldGameObject> cache_gameObject;
}
