/*
 * Carries an update of the push switch: the user's UserId under JCE tag 0 and the int switch under
 * tag 1. writeTo skips a null userId but always writes pushSwitch. readFrom reads both fields in
 * that tag order through the setters, using the static cache_userId as the UserId argument. The
 * Parcelable methods ship those JCE bytes inside a Parcel, so a tag change affects both the wire
 * encoding and parcelled copies.
 */
package com.duowan.HUYAMLSZ;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.HUYA.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 更新push开关
 */
public class UpdatePushSwitchReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * 用户ID
     */
    public UserId userId = null;

    public int pushSwitch = 0;

    /**
     * setPushSwitch(pushSwitch) assigns the field its own value, so a default instance keeps
     * userId null and pushSwitch 0 from the initializers.
     */
    public UpdatePushSwitchReq() {
        setUserId(null);
        this.setPushSwitch(pushSwitch);

    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(userId, "userId");
        _os.display(pushSwitch, "pushSwitch");
    }

    /**
     * Requires exactly the same class, then userId and pushSwitch must both match under
     * JceUtil.equals; hashCode combines the same pair.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        boolean sameClass = UpdatePushSwitchReq.class == obj.getClass();
        boolean result = false;
        if (sameClass) {
            UpdatePushSwitchReq other = (UpdatePushSwitchReq) obj;
            boolean fieldsEqual;
            if (JceUtil.equals(this.userId, other.userId) && JceUtil.equals(this.pushSwitch, other.pushSwitch)) {
                fieldsEqual = true;
            } else {
                fieldsEqual = false;
            }

            result = fieldsEqual;
        }

        return result;
    }

    public int getPushSwitch() {
        return pushSwitch;
    }

    public UserId getUserId() {
        return this.userId;
    }

    /**
     * Combines the two JceUtil hash codes with Arrays.hashCode, so for hashes a and b the result
     * is 31*(31+a)+b.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userId), JceUtil.hashCode(this.pushSwitch)});
    }

    /**
     * Reads tag 0 before tag 1, the order in which writeTo writes them. cache_userId is created
     * only on the first call and reused as the argument for every later decode.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_userId == null) {
            cache_userId = new UserId();
        }

        this.setUserId(stream.read(cache_userId, 0, false));
        // The current pushSwitch, which is 0 on a fresh instance, is passed as the first argument
        // to stream.read.
        this.setPushSwitch(stream.read(this.pushSwitch, 1, false));
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    /**
     * Only userId can be skipped; pushSwitch is written under tag 1 whatever its value.
     */
    public void writeTo(JceOutputStream stream) {
        UserId user = this.userId;
        if (user != null) {
            stream.write(user, 0);
        }

        stream.write(this.pushSwitch, 1);
    }

    /**
     * Both arguments go through the setters; a null userId is accepted and later omitted by
     * writeTo.
     */
    public UpdatePushSwitchReq(UserId userId, int pushSwitch) {
        setUserId(userId);
        this.setPushSwitch(pushSwitch);
    }

    public String className() {
        return "HUYAMLSZ.UpdatePushSwitchReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAMLSZ.UpdatePushSwitchReq";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
    public static final Parcelable.Creator<UpdatePushSwitchReq> CREATOR = new Parcelable.Creator<UpdatePushSwitchReq>() {
        // Decodes into a default instance, so readFrom starts from userId null and pushSwitch 0.
        public UpdatePushSwitchReq createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            UpdatePushSwitchReq result = new UpdatePushSwitchReq();
            result.readFrom(stream);
            return result;
        }

        public UpdatePushSwitchReq[] newArray(int size) {
            return new UpdatePushSwitchReq[size];
        }
    };

    /**
     * Static, lazily assigned in readFrom, and shared by every instance of this class.
     */
    public static UserId cache_userId;

}
