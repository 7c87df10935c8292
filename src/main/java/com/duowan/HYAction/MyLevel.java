/*
 * Holds one action string, "mylevel" unless changed, and serialises it as Jce tag 0, both directly
 * and inside a Parcel byte array. Parcel writing and reading are mirror steps built on writeTo and
 * readFrom, so any new field must be added to both methods to survive a Parcel round trip. equals
 * and hashCode depend only on action.
 */
package com.duowan.HYAction;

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
 * 我的等级
 */
public class MyLevel extends JceStruct implements Cloneable, Parcelable {

    /**
     * Value the field starts with.
     */
    static final String ACTION = "mylevel";
    
    @Nullable
    public String action = ACTION;

    public MyLevel() {
    }

    /**
     * Stores the argument directly; null is allowed.
     */
    public MyLevel(String action) {
        this.action = action;
    }

    
    /**
     * Shallow copy via super.clone, returning null if a CloneNotSupportedException is caught.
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

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Requires the exact same class, so subclasses are never equal.
        if (o == null || MyLevel.class != o.getClass()) {
            return false;
        }
        MyLevel me = (MyLevel) o;
        return (JceUtil.equals(this.action, me.action));
    }

    @Override
    public int hashCode() {
        // Uses action's hash alone, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action)});
    }

    public String className() {
        return "HYAction.MyLevel";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MyLevel";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Omits tag 0 when action is null.
        if (null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(action, "action");
    }


    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 is read as not required, and the result replaces action unconditionally.
        this.action = jceInputStream.readString(0, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // One byte array holds the whole encoded struct.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MyLevel> CREATOR = new Creator<MyLevel>() {
        @Override
        public MyLevel createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The default action is set first and then replaced by the decoded value.
            MyLevel jceStruct = new MyLevel();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MyLevel[] newArray(int size) {
            return new MyLevel[size];
        }
    };
}
