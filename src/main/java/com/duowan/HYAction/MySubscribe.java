/*
 * Holds two strings, action (default "mysubscribe") at Jce tag 0 and type (default "type") at tag
 * 1, and moves them through Jce streams, Parcels built from the Jce bytes, and display text.
 * writeTo and readFrom use the same tag numbers, and the Parcel path relies on them, so a tag
 * changed in one must be changed in the other. Both fields feed equals and hashCode.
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
 * 我的关注
 */
public class MySubscribe extends JceStruct implements Cloneable, Parcelable {

    /**
     * Default for action.
     */
    static final String ACTION = "mysubscribe";
    /**
     * Default for type.
     */
    static final String TYPE = "type";

    @Nullable
    public String action = ACTION;
    @Nullable
    public String type = TYPE;

    /**
     * Leaves both fields at their initializer defaults.
     */
    public MySubscribe() {
    }

    /**
     * Assigns both arguments directly, with no null check.
     */
    public MySubscribe(String action, String type) {
        this.action = action;
        this.type = type;
    }

    /**
     * Shallow copy through super.clone; null if CloneNotSupportedException is caught.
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
        // Exact class match, then both fields must be equal.
        if (o == null || MySubscribe.class != o.getClass()) {
            return false;
        }
        MySubscribe me = (MySubscribe) o;
        return (JceUtil.equals(this.action, me.action))
                && (JceUtil.equals(this.type, me.type));
    }

    @Override
    public int hashCode() {
        // Hashes both fields in tag order so equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type)});
    }

    public String className() {
        return "HYAction.MySubscribe";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MySubscribe";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped, so the stream may hold neither tag, one tag, or both.
        if (null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
        if (null != this.type) {
            jceOutputStream.write(this.type, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints action then type, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(type, "type");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as not required and assigned unconditionally, replacing the
        // constructor defaults.
        this.action = jceInputStream.readString(0, false);
        this.type = jceInputStream.readString(1, false);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Both fields travel inside a single Jce byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MySubscribe> CREATOR = new Creator<MySubscribe>() {
        @Override
        public MySubscribe createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // Defaults from the constructor are overwritten by readFrom.
            MySubscribe jceStruct = new MySubscribe();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MySubscribe[] newArray(int size) {
            return new MySubscribe[size];
        }
    };
}
