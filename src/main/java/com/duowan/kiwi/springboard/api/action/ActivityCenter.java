/*
 * Wraps a single action string as a JCE struct that can also be written to an Android Parcel.
 * writeTo and readFrom use tag 0 for it. The parcel form is that JCE encoding stored as one byte
 * array, and CREATOR decodes it back into a new instance.
 */
package com.duowan.kiwi.springboard.api.action;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityCenter extends JceStruct
        implements Parcelable, Cloneable {

    /**
     * Default key; replaced by the one-argument constructor or by readFrom.
     */
    public String action = "activitycenter";

    /**
     * Passes the initializer back through setAction, so the default value stays as declared.
     */
    public ActivityCenter() {
        setAction(this.action);
    }

    public ActivityCenter(String action) {
        setAction(action);
    }

    public String getAction() {
        return this.action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Strict class check, so a subclass never equals this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        ActivityCenter other = (ActivityCenter) obj;

        return (JceUtil.equals(this.action, other.action));
    }

    @Override
    public int hashCode() {
        // For one field, Arrays.hashCode gives 31 + h0; for example, a field hash of 5 yields 36.
        int[] hashes = new int[1];
        hashes[0] = JceUtil.hashCode(this.action);
        return Arrays.hashCode(hashes);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy of the single String reference. If the exception is caught, null is
            // returned unless assertions are enabled.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            assert (false);
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null action is left out entirely; tag 0 matches readFrom.
        if (this.action != null) {
            stream.write(this.action, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Reads tag 0 with the required flag off and stores the result through setAction.
        setAction(stream.readString(0, false));
    }

    @Override
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.action, "action");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serializes with writeTo and stores the bytes as one array, read back by createByteArray
        // in fromParcel.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Parcelable.Creator<ActivityCenter> CREATOR = new Parcelable.Creator() {
        @Override
        public ActivityCenter createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        @Override
        public ActivityCenter[] newArray(int size) {
            return arrayOf(size);
        }

        public ActivityCenter fromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(b);
            // Default object first, then readFrom overwrites action with the decoded value.
            ActivityCenter center = new ActivityCenter();
            center.readFrom(stream);
            return center;
        }

        public ActivityCenter[] arrayOf(int size) {
            return new ActivityCenter[size];
        }
    };

    public String getActionName() {
        // Fixed name that ignores the action field; the full name adds the com.duowan. prefix.
        return "HYAction.ActivityCenter";
    }

    public String getFullActionName() {
        return "com.duowan.HYAction.ActivityCenter";
    }
}
