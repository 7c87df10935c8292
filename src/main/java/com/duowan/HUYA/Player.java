/*
 * Represents a player's presence in the public chat area and converts it to and from the JCE
 * tagged binary format and Android Parcels. It holds the uid, name, gender, action code, an
 * optional movement detail and a server login time in milliseconds. Both constructors and readFrom
 * assign every field through the public setters, so a subclass that overrides a setter sees every
 * constructed or decoded value. The static cache_movement is shared by every instance and serves
 * as the read template for tag 4. The Parcel path reuses writeTo and readFrom on a single byte
 * array.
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
 * 公聊区中玩家在线信息
 */
@SuppressWarnings("unused")
public class Player extends JceStruct implements Cloneable,Parcelable {

    // 反序列化时作为 movement 的读取模板
    public static MovementInfo cache_movement;

    /**
     * 用户在后台维护的uid, 这个最下面分隔栏会显示的玩家uid信息
     */
    public long uid = 0L;

    /**
     * 玩家名字
     */
    @Nullable
    public String name = "";

    /**
     * 玩家性别 0:男 1:女
     */
    public int gender = 0;

    /**
     * 动作 1:像主播点赞,2:出宝箱
     */
    public int action = 0;


    /**
     * 详细的动作描述
     */
    @Nullable
    public MovementInfo movement = null;

    /**
     * 进场的服务器时间，以毫秒为单位
     */
    public long loginTime = 0L;

    /**
     * Sets uid to 0 and passes the other fields' initializer values back through their setters, so
     * the state matches the initializers. The setters are overridable, so a subclass override runs
     * here before the subclass's own fields are initialized.
     */
    public Player() {
        setUid(0L);
        setName(name);
        setGender(gender);
        setAction(action);
        setMovement(movement);
        setLoginTime(loginTime);
    }

    /**
     * Assigns through the setters in tag order. name and movement may be null, and writeTo then
     * skips them.
     */
    public Player(long uid, @Nullable String name, int gender, int action, @Nullable MovementInfo movement, long loginTime) {
        setUid(uid);
        setName(name);
        setGender(gender);
        setAction(action);
        setMovement(movement);
        setLoginTime(loginTime);
    }

    /**
     * Returns the superclass clone, or null when cloning is refused, because the exception is
     * swallowed.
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

    public String className() {
        return "HUYA.Player";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer jd = new JceDisplayer(_os, _level);
        jd.display(this.uid, "uid");
        jd.display(this.name, "name");
        jd.display(this.gender, "gender");
        jd.display(this.action, "action");
        jd.display(this.movement, "movement");
        jd.display(this.loginTime, "loginTime");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires exactly this class, so subclass instances never compare equal.
        if (o == null || Player.class != o.getClass()) {
            return false;
        }
        Player other = (Player) o;
        // All six fields take part, loginTime included, so the same uid with different login times
        // is unequal.
        return JceUtil.equals(this.uid, other.uid) && JceUtil.equals(this.name, other.name) && JceUtil.equals(this.gender, other.gender) && JceUtil.equals(this.action, other.action) && JceUtil.equals(this.movement, other.movement) && JceUtil.equals(this.loginTime, other.loginTime);
    }

    public int getAction() {
        return this.action;
    }

    public int getGender() {
        return this.gender;
    }

    public long getLoginTime() {
        return this.loginTime;
    }

    @Nullable
    public MovementInfo getMovement() {
        return this.movement;
    }

    @Nullable
    public String getName() {
        return this.name;
    }

    public long getUid() {
        return this.uid;
    }


    public int hashCode() {
        // Combines the six hashes in field order; Arrays.hashCode starts at 1 and computes 31
        // times the result plus each element.
        int[] _aiResult = new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.name), JceUtil.hashCode(this.gender), JceUtil.hashCode(this.action), JceUtil.hashCode(this.movement), JceUtil.hashCode(this.loginTime)};
        return Arrays.hashCode(_aiResult);
    }


    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value with false, which marks the tag
        // optional. Tags 0 to 5 here must mirror writeTo.
        this.setUid(_is.read(this.uid, 0, false));
        this.setName(_is.readString(1, false));
        this.setGender(_is.read(this.gender, 2, false));
        this.setAction(_is.read(this.action, 3, false));
        // The shared template is created on the first decode and reused afterwards.
        if (cache_movement == null) {
            cache_movement = new MovementInfo();
        }
        // The decoded struct is cast to MovementInfo and passed to setMovement. Like the other
        // fields, it reaches the object only through a setter.
        this.setMovement((MovementInfo) _is.read(cache_movement, 4, false));
        this.setLoginTime(_is.read(this.loginTime, 5, false));
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public void setMovement(@Nullable MovementInfo movement) {
        this.movement = movement;
    }

    public void setName(@Nullable String name) {
        this.name = name;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.uid, 0);
        // A null name or movement leaves out tag 1 or tag 4. uid, gender, action and loginTime are
        // written on every call.
        if (null != this.name) {
            _os.write(this.name, 1);
        }

        _os.write(this.gender, 2);
        _os.write(this.action, 3);
        if (null != this.movement) {
            _os.write(this.movement, 4);
        }

        _os.write(this.loginTime, 5);
    }


    public String fullClassName() {
        return "com.duowan.HUYA.Player";
    }

    public int describeContents() {
        // Zero, since the content holds no file descriptors.
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The Parcel holds the writeTo encoding as one byte array, which createFromParcel reads
        // back with createByteArray.
        dest.writeByteArray(os.toByteArray());
    }

    public static final Creator<Player> CREATOR = new Creator<Player>() {
        public Player createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            // The default constructor runs the setters first, and readFrom then runs them again
            // with the decoded values.
            Player cache = new Player();
            cache.readFrom(is);
            return cache;
        }

        public Player[] newArray(int size) {
            return new Player[size];
        }
    };
}
