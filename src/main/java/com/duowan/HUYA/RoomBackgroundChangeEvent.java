/*
 * Carries a single int state for a room background change as a JCE struct with Parcelable support.
 * The value sits at tag 0: writeTo always emits it, and readFrom reads it back through setIState.
 * The Parcel path wraps that one-field encoding in a byte array, which CREATOR decodes into a new
 * instance.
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

public class RoomBackgroundChangeEvent extends JceStruct implements Cloneable, Parcelable {
    public int iState = 0;
    /**
     * Android uses this to rebuild the event; it reads back the byte array produced by
     * writeToParcel and decodes it into a default instance.
     */
    public static final Creator<RoomBackgroundChangeEvent> CREATOR = new Creator<RoomBackgroundChangeEvent>() {
        public RoomBackgroundChangeEvent createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            RoomBackgroundChangeEvent event = new RoomBackgroundChangeEvent();
            event.readFrom(stream);
            return event;
        }

        public RoomBackgroundChangeEvent[] newArray(int size) {
            return new RoomBackgroundChangeEvent[size];
        }
    };

    public RoomBackgroundChangeEvent() {
        // Passes the field's own initial value, so a default event has iState 0.
        this.setIState(iState);
    }

    public int getIState() {
        return iState;
    }

    public void setIState(int iState) {
        this.iState = iState;
    }

    public Object clone() {
        Object o = null;

        try {
            // Shallow copy; with one int field the clone is fully independent of the original.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        (new JceDisplayer(builder, level)).display(this.iState, "iState");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (null == other) {
            return false;
        } else {
            if (RoomBackgroundChangeEvent.class != other.getClass()) {
                return false;
            } else {
                RoomBackgroundChangeEvent event = (RoomBackgroundChangeEvent)other;
                // Only iState decides equality, matching the single-element hash array below.
                return JceUtil.equals(this.iState, event.iState);
            }
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iState)});
    }

    public void readFrom(JceInputStream stream) {
        // Tag 0 is optional; when it is absent the current iState is returned and stored, so a
        // fresh instance stays at 0.
        this.setIState(stream.read(this.iState, 0, false));
    }

    public void writeTo(JceOutputStream stream) {
        // Always written, since an int has no null case to skip.
        stream.write(this.iState, 0);
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores any int unchanged; no range check is applied.
     */
    public RoomBackgroundChangeEvent(int iState) {
        this.setIState(iState);
    }

    public String className() {
        return "HUYA.RoomBackgroundChangeEvent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.RoomBackgroundChangeEvent";
    }
}
