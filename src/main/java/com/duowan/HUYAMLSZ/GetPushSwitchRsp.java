/*
 * Holds the push switch state as a single int under JCE tag 0, defaulting to 0. Because an int is
 * never null, writeTo calls stream.write unconditionally, unlike the object-valued messages.
 * readFrom passes the current value to stream.read. writeToParcel and CREATOR move the same JCE
 * bytes through an Android Parcel.
 */
package com.duowan.HUYAMLSZ;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 获取独立push开关
 */
public class GetPushSwitchRsp extends JceStruct implements Cloneable, Parcelable {

    public int pushSwitch = 0;

    /**
     * Sets pushSwitch to 0 through the setter. This is the value readFrom passes to stream.read
     * when a fresh instance decodes tag 0.
     */
    public GetPushSwitchRsp() {
        this.setPushSwitch(0);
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
        _os.display(this.pushSwitch, "pushSwitch");
    }

    /**
     * Checks for exactly the same class first, then compares the two ints with JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        boolean sameClass = GetPushSwitchRsp.class == obj.getClass();
        boolean result = false;
        if (sameClass) {
            GetPushSwitchRsp other = (GetPushSwitchRsp) obj;
            boolean fieldsEqual = JceUtil.equals(this.pushSwitch, other.pushSwitch);
            result = fieldsEqual;
        }

        return result;
    }

    public int getPushSwitch() {
        return this.pushSwitch;
    }

    /**
     * With only one element, Arrays.hashCode yields 31 plus JceUtil.hashCode(pushSwitch).
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(pushSwitch)});
    }

    /**
     * Passes the field's current value as the first argument to stream.read, with the required
     * flag false, and stores the result through setPushSwitch.
     */
    public void readFrom(JceInputStream stream) {
        this.setPushSwitch(stream.read(this.pushSwitch, 0, false));
    }

    public void setPushSwitch(int pushSwitch) {
        this.pushSwitch = pushSwitch;
    }

    /**
     * stream.write is called for tag 0 whatever the value, including 0.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.pushSwitch, 0);
    }

    public GetPushSwitchRsp(int pushSwitch) {
        this.setPushSwitch(pushSwitch);
    }

    public String className() {
        return "HUYAMLSZ.GetPushSwitchRsp";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.HUYAMLSZ.GetPushSwitchRsp";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        byte[] bytes = stream.toByteArray();
        parcel.writeByteArray(bytes);
    }
    public static final Parcelable.Creator<GetPushSwitchRsp> CREATOR = new Parcelable.Creator<GetPushSwitchRsp>() {
        // Rebuilds through readFrom on an instance constructed with pushSwitch 0.
        public GetPushSwitchRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(data);
            GetPushSwitchRsp result = new GetPushSwitchRsp();
            result.readFrom(stream);
            return result;
        }

        public GetPushSwitchRsp[] newArray(int size) {
            return new GetPushSwitchRsp[size];
        }
    };
}
