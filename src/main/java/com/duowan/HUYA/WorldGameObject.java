/*
 * Holds one world object: a type code, a name, a MovementInfo and a creation time. The
 * constructors and readFrom store values through the setters, readFrom and writeTo map the four
 * fields to tags 0 to 3, and the Parcelable methods carry those same bytes. A static MovementInfo
 * template is created on the first readFrom and shared by all instances afterwards.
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

public class WorldGameObject extends JceStruct implements Cloneable, Parcelable {
    public int gameObjectType = 0;

    //名字
    public String name = "";

    //移动信息
    public MovementInfo movement = null;

    //创建时间
    public long createTime = 0L;

    /**
     * Passes each field's initializer back through its setter, so a new object has type 0, an
     * empty name, no movement and createTime 0.
     */
    public WorldGameObject() {
        this.setGameObjectType(this.gameObjectType);
        this.setName(this.name);
        this.setMovement(this.movement);
        this.setCreateTime(this.createTime);
    }

    public WorldGameObject(int gameObjectType, String name, MovementInfo movement, long createTime) {
        this.setGameObjectType(gameObjectType);
        this.setName(name);
        this.setMovement(movement);
        this.setCreateTime(createTime);
    }

    /**
     * Returns whatever super.clone() gives, or null if that call throws
     * CloneNotSupportedException; movement is not copied here.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameObjectType, "gameObjectType");
        _ds.display(this.name, "name");
        _ds.display(this.movement, "movement");
        _ds.display(this.createTime, "createTime");
    }

    /**
     * Equal only for the exact same class with all four fields matching through JceUtil.equals.
     */
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        } else if (_o == null || WorldGameObject.class != _o.getClass()) {
            return false;
        } else {
            WorldGameObject _t = (WorldGameObject) _o;
            return JceUtil.equals(this.gameObjectType, _t.gameObjectType) && JceUtil.equals(this.name, _t.name) && JceUtil.equals(this.movement, _t.movement) && JceUtil.equals(this.createTime, _t.createTime);
        }
    }

    /**
     * Hashes the same four fields equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        int[] _h = new int[]{JceUtil.hashCode(this.gameObjectType), JceUtil.hashCode(this.name), JceUtil.hashCode(this.movement), JceUtil.hashCode(this.createTime)};
        return Arrays.hashCode(_h);
    }

    /**
     * Template for tag 2, created by the first readFrom on any instance and reused after that.
     */
    public static MovementInfo cache_movement;

    /**
     * Every value read goes through its setter, so an overriding setter sees stream values; the
     * current gameObjectType and createTime are the defaults for absent tags.
     */
    public void readFrom(JceInputStream _is) {
        this.setGameObjectType(_is.read(this.gameObjectType, 0, false));
        this.setName(_is.readString(1, false));
        if (cache_movement == null) {
            cache_movement = new MovementInfo();
        }

        this.setMovement(_is.read(cache_movement, 2, false));
        this.setCreateTime(_is.read(this.createTime, 3, false));
    }

    /**
     * name and movement are skipped when null, so an object with both null writes only tags 0 and
     * 3.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameObjectType, 0);
        if (this.name != null) {
            _os.write(this.name, 1);
        }

        if (this.movement != null) {
            _os.write(this.movement, 2);
        }

        _os.write(this.createTime, 3);
    }

    public int getGameObjectType() {
        return this.gameObjectType;
    }

    public void setGameObjectType(int gameObjectType) {
        this.gameObjectType = gameObjectType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MovementInfo getMovement() {
        return this.movement;
    }

    public void setMovement(MovementInfo movement) {
        this.movement = movement;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Reads back the byte array from writeToParcel through warp and readFrom on a fresh instance,
     * giving the same values the JCE stream holds.
     */
    public static final Creator<WorldGameObject> CREATOR = new Creator<WorldGameObject>() {
        @Override
        public WorldGameObject createFromParcel(Parcel source) {
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            WorldGameObject _tmp = new WorldGameObject();
            _tmp.readFrom(jis);
            return _tmp;
        }

        @Override
        public WorldGameObject[] newArray(int size) {
            return new WorldGameObject[size];
        }
    };

    public String className() {
        return "HUYA.WorldGameObject";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WorldGameObject";
    }
}
