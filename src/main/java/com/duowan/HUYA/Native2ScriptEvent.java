/*
 * Pairs an int action with an optional byte payload and converts them to and from JCE bytes under
 * tags 0 and 1. Unlike the other structs here it has no setters, so the constructors and readFrom
 * assign the fields directly. Parcel support writes the JCE bytes as one byte array, and CREATOR
 * decodes them into a fresh event.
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

public class Native2ScriptEvent extends JceStruct implements Cloneable, Parcelable {
    public static int cache_action;
    /**
     * Shared by every instance and created on the first readFrom; it only tells the stream to
     * decode tag 1 as a byte array.
     */
    public static byte[] cache_data;
    public int action;
    /**
     * Null means no payload; writeTo then leaves tag 1 out.
     */
    @Nullable
    public byte[] data;

    public Native2ScriptEvent() {
        this.action = 0;
        this.data = null;
    }

    /**
     * The array reference is stored as given, so the caller and this event share the same bytes.
     */
    public Native2ScriptEvent(int action, byte[] data) {
        this.action = 0;
        this.data = null;
        this.action = action;
        this.data = data;
    }

    /**
     * Shallow copy, so the clone shares the data array with this event. Returns null if the
     * superclass refuses to clone.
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
        displayer.display(this.data, "data");
    }

    /**
     * Only an object of exactly this class can be equal; action is compared first, then data.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (Native2ScriptEvent.class != o.getClass()) {
            return false;
        } else {
            Native2ScriptEvent event = (Native2ScriptEvent) o;
            return !JceUtil.equals(this.action, event.action) ? false : JceUtil.equals(this.data, event.data);
        }
    }

    public String fullClassName() {
        return "com.duowan.HUYA.Native2ScriptEvent";
    }

    public String className() {
        return "HUYA.Native2ScriptEvent";
    }

    public int hashCode() {
        int[] hashes = new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.data)};
        return Arrays.hashCode(hashes);
    }

    /**
     * The current action is passed as the default, so a missing tag 0 leaves it unchanged, which
     * is zero on a fresh event.
     */
    public void readFrom(JceInputStream stream) {
        this.action = stream.read(this.action, 0, false);
        if (cache_data == null) {
            cache_data = new byte[]{0};
        }

        this.data = stream.read(cache_data, 1, false);
    }

    /**
     * Action is always written, even when zero; data only when it is non-null.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.action, 0);
        if (this.data != null) {
            stream.write(this.data, 1);
        }

    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<Native2ScriptEvent> CREATOR = new Creator<Native2ScriptEvent>() {
        public Native2ScriptEvent createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            Native2ScriptEvent event = new Native2ScriptEvent();
            event.readFrom(stream);
            return event;
        }

        public Native2ScriptEvent[] newArray(int size) {
            return new Native2ScriptEvent[size];
        }
    };
}
