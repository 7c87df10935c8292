/*
 * Holds one string, action, as a JCE struct that can also cross process boundaries as an Android
 * Parcelable. Serialization runs through writeTo and readFrom under tag 0. writeToParcel wraps the
 * JCE bytes in the parcel as a byte array, and CREATOR reverses that by decoding the array into a
 * fresh instance, so both paths must keep the same tag. Equality, hashing and display all work
 * over that one field.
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

public class HookRnConfig extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to the lowercase class name; a decoded instance replaces it with whatever readFrom
     * returns for tag 0.
     */
    public String action = "hookrnconfig";

    public HookRnConfig() {
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Exact class match, so an instance and a subclass instance never compare equal.
        if (HookRnConfig.class != o.getClass()) {
            return false;
        }
        HookRnConfig cc = (HookRnConfig) o;
        return JceUtil.equals(action, cc.action);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over one element h gives 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream jis) {
        action = jis.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null action writes nothing, leaving tag 0 absent from the output.
        if (null != action)
            jos.write(action, 0);

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Creator<HookRnConfig> CREATOR = new Creator<HookRnConfig>() {
        // Reads the byte array written by writeToParcel, then overwrites the default action via
        // readFrom.
        public HookRnConfig createFromParcel(Parcel parcel) {
            byte[] w = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(w);
            HookRnConfig jo = new HookRnConfig();
            jo.readFrom(jis);
            return jo;
        }

        public HookRnConfig[] newArray(int size) {
            return new HookRnConfig[size];
        }
    };

    public HookRnConfig(String action) {
        this.action = action;
    }

    public String fullClassName() {
        return "com.duowan.HYAction.HookRnConfig";
    }

    public String className() {
        return "HYAction.HookRnConfig";
    }
}
