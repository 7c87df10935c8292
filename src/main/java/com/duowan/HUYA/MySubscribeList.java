/*
 * Wraps a single action string that defaults to "mysubscribelist" and converts it to and from JCE
 * bytes under tag 0. Parcel support writes those bytes as one byte array, and CREATOR reads them
 * back into a fresh default instance through readFrom.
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

public class MySubscribeList extends JceStruct implements Cloneable, Parcelable {
    public String action;

    /**
     * Sets the default action directly and then again through the setter, so the result is the
     * same either way.
     */
    public MySubscribeList() {
        this.action = "mysubscribelist";
        setAction("mysubscribelist");
    }

    /**
     * The argument replaces the default unchecked. A null action is kept as null, and writeTo then
     * writes nothing.
     */
    public MySubscribeList(String action) {
        this.action = "mysubscribelist";
        setAction(action);
    }

    /**
     * Shallow copy; returns null if the superclass refuses to clone, because the exception is
     * swallowed.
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

    @Override
    public int describeContents() {
        return 0;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
    }

    /**
     * Only an object of exactly this class can be equal, and then only the action strings are
     * compared.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (MySubscribeList.class != o.getClass()) {
            return false;
        } else {
            MySubscribeList list = (MySubscribeList) o;
            return !JceUtil.equals(this.action, list.action) ? false : true;
        }
    }

    public String fullClassName() {
        return "com.duowan.PitayaAction.MySubscribeList";
    }

    public String className() {
        return "PitayaAction.MySubscribeList";
    }

    public String getAction() {
        return this.action;
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.action)};
        return Arrays.hashCode(hashes);
    }

    /**
     * Replaces the action with whatever the stream yields for tag 0, which is not required to be
     * present.
     */
    public void readFrom(JceInputStream stream) {
        this.setAction(stream.readString(0, false));
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void writeTo(JceOutputStream stream) {
        String value = this.action;
        if (value != null) {
            stream.write(value, 0);
        }

    }

    /**
     * Encodes through writeTo and stores the result as one byte array, the form CREATOR reads
     * back.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<MySubscribeList> CREATOR = new Creator<MySubscribeList>() {
        public MySubscribeList createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            MySubscribeList list = new MySubscribeList();
            list.readFrom(stream);
            return list;
        }

        public MySubscribeList[] newArray(int size) {
            return new MySubscribeList[size];
        }
    };
}
