/*
 * Carries one action string, defaulting to "model_live", as a tagged binary struct that also
 * implements Android's Parcelable. writeTo writes action under tag 0 if it is non-null and
 * readFrom reads the same tag, so those two methods decide the wire form. writeToParcel and
 * CREATOR pass that wire form through a Parcel as one byte array.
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

public class ModelLive extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "model_live";

    @Nullable
    public String action = WEB_URL;

    public ModelLive() {
    }

    public ModelLive(String command) {
        super();
        // Accepts any value, null included; a null action produces no tag when written.
        this.action = command;
    }

    public static final Creator<ModelLive> CREATOR = new Creator<ModelLive>() {
        @Override
        public ModelLive createFromParcel(Parcel source) {
            // Reads back the byte array that writeToParcel stored; the order of these calls must
            // match.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // Begins with the "model_live" default, which readFrom overwrites with the tag 0
            // value.
            ModelLive info = new ModelLive();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ModelLive[] newArray(int size) {
            return new ModelLive[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream per call, so concurrent writes do not share a buffer.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(action, "action");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Strict class check, so subclass instances never count as equal.
        if (o == null || ModelLive.class != o.getClass()) return false;

        ModelLive other = (ModelLive) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // For a field hash h the value is 31 + h, from Arrays.hashCode over a one-element array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is only written when action is present.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * Fixed strings; a rename or move of the class does not update them.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.ModelLive";
    }

    public String className() {
        return "HYAction.ModelLive";
    }

    @Override
    public Object clone() {
        // A caught CloneNotSupportedException yields a null return.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
