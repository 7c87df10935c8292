/*
 * Holds a single action string for the activity center and round-trips it through JCE tag 0. A
 * Parcel carries it as the JCE-encoded byte array. writeToParcel encodes via writeTo, and CREATOR
 * decodes via readFrom on a new instance. equals, hashCode and display all depend on that one
 * field.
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
 * 活动中心
 */
public class ActivityCenter extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<ActivityCenter> CREATOR =  new Creator<ActivityCenter>() {
        @Override
        public ActivityCenter createFromParcel(Parcel source) {
            // Mirrors writeToParcel: one byte array carries the whole encoding.
            byte[] buffer = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buffer);
            ActivityCenter result = new ActivityCenter();
            // readFrom assigns action from tag 0, replacing the default.
            result.readFrom(jis);
            return result;
        }

        @Override
        public ActivityCenter[] newArray(int size) {
            return new ActivityCenter[size];
        }
    };
    /**
     * 行为名称
     */
    @Nullable
    public String action = "activitycenter";

    public ActivityCenter() {
    }

    /**
     * Stores the value as given. Passing null makes writeTo emit an empty encoding.
     */
    public ActivityCenter(String action) {
        this.action = action;
    }

    public String className() {
        return "HYAction.ActivityCenter";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.ActivityCenter";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {}
        return null;
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(action, "action");
    }

    @Override
    public boolean equals(Object _o) {
        if (this == _o) return true;
        if (_o == null) return false;
        // Exact class match, so subclasses never compare equal.
        if (ActivityCenter.class != _o.getClass()) return false;
        ActivityCenter _t = (ActivityCenter) _o;
        return JceUtil.equals(action, _t.action);
    }

    @Override
    public int hashCode() {
        // Wraps the single field hash in an array, in the same way as the multi-field structs.
        return Arrays.hashCode(new int[] {
                    JceUtil.hashCode(action)
                });
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false flag makes tag 0 optional, which matters when action was null at write time.
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // With action null, nothing is written and the byte array is empty.
        if (action != null) {
            _os.write(action, 0);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }
}
