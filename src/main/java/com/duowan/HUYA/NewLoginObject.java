/*
 * Holds an instance id, a uid and a message, and converts them between Jce tagged bytes and an
 * Android Parcel. Fields map to tags instanceId 0, uid 1, msg 2. Unlike the other structs here,
 * the constructors and readFrom assign through the setters rather than writing fields directly, so
 * a change to a setter also changes construction and decoding. writeToParcel encodes through
 * writeTo into one byte array, which CREATOR decodes with readFrom.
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

public class NewLoginObject extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<NewLoginObject> CREATOR = new Creator<NewLoginObject>() {
        public NewLoginObject createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            NewLoginObject object = new NewLoginObject();
            object.readFrom(stream);
            return object;
        }

        public NewLoginObject[] newArray(int size) {
            return new NewLoginObject[size];
        }
    };
    public long instanceId = 0L;
    public long uid = 0L;
    /**
     * Not marked nullable, but setMsg and readFrom can store null, and writeTo then skips tag 2.
     */
    public String msg = "";

    /**
     * Passes each field's initial value back through its setter, so the values stay 0, 0 and the
     * empty string.
     */
    public NewLoginObject() {
        setInstanceId(this.instanceId);
        setUid(this.uid);
        setMsg(this.msg);
    }

    public NewLoginObject(long instanceId, long uid, String msg) {
        setInstanceId(instanceId);
        setUid(uid);
        setMsg(msg);
    }

    public Object clone() {
        try {
            Object copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.instanceId, "instanceId");
        displayer.display(this.uid, "uid");
        displayer.display(this.msg, "msg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (NewLoginObject.class != o.getClass())) {
            return false;
        }
        NewLoginObject other = (NewLoginObject) o;
        return (JceUtil.equals(this.instanceId, other.instanceId)) &&
                (JceUtil.equals(this.uid, other.uid)) &&
                (JceUtil.equals(this.msg, other.msg));
    }

    public long getInstanceId() {
        return this.instanceId;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getUid() {
        return this.uid;
    }

    /**
     * Combines the same three fields that equals compares, so equal objects hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.instanceId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.msg)});
    }

    public void readFrom(JceInputStream stream) {
        // Current values serve as the fallback for an absent optional tag, so on a fresh instance
        // a missing tag 0 or 1 leaves 0.
        setInstanceId(stream.read(this.instanceId, 0, false));
        setUid(stream.read(this.uid, 1, false));
        // The decoded string is handed to setMsg exactly as the stream returns it.
        setMsg(stream.readString(2, false));
    }

    public void setInstanceId(long instanceId) {
        this.instanceId = instanceId;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void writeTo(JceOutputStream stream) {
        // Both longs are always written, zero included; msg is written only when non-null.
        stream.write(this.instanceId, 0);
        stream.write(this.uid, 1);
        if (this.msg != null) {
            stream.write(this.msg, 2);
        }
    }
    
    public String className() {
        return "HUYA.NewLoginObject";
    }
    
    public String fullClassName() {
        return "com.duowan.HUYA.NewLoginObject";
    }
    
    public int describeContents() {
        return 0;
    }
    
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
