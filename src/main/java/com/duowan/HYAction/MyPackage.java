/*
 * Holds two strings, action (default "mypackage") as Jce tag 0 and select_tab_id (default
 * "select_tab_id") as tag 1, and serialises them to Jce streams, to Parcels through a Jce byte
 * array, and to text. Both constructors and readFrom go through the setters, so a change to a
 * setter affects construction and decoding alike. equals and hashCode use both fields in the same
 * order, so objects differing in either field are unequal.
 */
package com.duowan.HYAction;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 我的背包（Tab）
 */
public class MyPackage extends JceStruct implements Cloneable, Parcelable {

    /**
     * Default for action; both the field initializer and the no-argument constructor assign it.
     */
    static final String ACTION = "mypackage";
    /**
     * Default for select_tab_id, assigned the same way as ACTION.
     */
    static final String SELECT_TAB_ID = "select_tab_id";

    public String action = ACTION;

    public String select_tab_id = SELECT_TAB_ID;

    /**
     * Reassigns the initializer values through the setters, so the result matches the field
     * defaults.
     */
    public MyPackage() {
        this.setAction(ACTION);
        this.setSelect_tab_id(SELECT_TAB_ID);
    }

    /**
     * Passes both arguments through the setters unchanged; nulls are accepted and later skipped by
     * writeTo.
     */
    public MyPackage(String action, String select_tab_id) {
        this.setAction(action);
        this.setSelect_tab_id(select_tab_id);
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setSelect_tab_id(String select_tab_id) {
        this.select_tab_id = select_tab_id;
    }

    public String getAction() {
        return action;
    }

    public String getSelect_tab_id() {
        return select_tab_id;
    }

    /**
     * Shallow copy sharing both String references; null if super.clone throws
     * CloneNotSupportedException.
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
        // Only an exact MyPackage can be equal; both fields must then match.
        if (o == null || MyPackage.class != o.getClass()) {
            return false;
        }
        MyPackage me = (MyPackage) o;
        return (JceUtil.equals(this.action, me.action))
                && (JceUtil.equals(this.select_tab_id, me.select_tab_id));
    }

    @Override
    public int hashCode() {
        // Combines both field hashes in tag order, consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.select_tab_id)});
    }

    public String className() {
        return "HYAction.MyPackage";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.MyPackage";
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each field is written only when non-null, so either tag may be absent from the stream.
        if (null != this.action) {
            jceOutputStream.write(this.action, 0);
        }
        if (null != this.select_tab_id) {
            jceOutputStream.write(this.select_tab_id, 1);
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // One displayer prints both fields in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(select_tab_id, "select_tab_id");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, in the same order writeTo writes them, and the setters
        // store whatever readString returns.
        setAction(jceInputStream.readString(0, false));
        setSelect_tab_id(jceInputStream.readString(1, false));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The Parcel holds one byte array with both tags.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<MyPackage> CREATOR = new Creator<MyPackage>() {
        @Override
        public MyPackage createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            // The defaults set here are replaced field by field in readFrom.
            MyPackage jceStruct = new MyPackage();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public MyPackage[] newArray(int size) {
            return new MyPackage[size];
        }
    };
}
