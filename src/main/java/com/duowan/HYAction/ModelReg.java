/*
 * Holds one action string, defaulting to "model_reg", and serializes it as a tagged binary struct
 * that can cross Android Parcels. writeTo emits tag 0 for a non-null action and readFrom reads tag
 * 0 back. writeToParcel runs writeTo into a byte array and CREATOR feeds that array back through
 * readFrom, so a round trip restores the field only while both use tag 0.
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

public class ModelReg extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "model_reg";

    @Nullable
    public String action = WEB_URL;

    public ModelReg() {
    }

    public ModelReg(String command) {
        super();
        // Assigned without checks; null is kept and then leaves tag 0 out of the encoding.
        this.action = command;
    }

    public static final Creator<ModelReg> CREATOR = new Creator<ModelReg>() {
        @Override
        public ModelReg createFromParcel(Parcel source) {
            // Matched with writeByteArray in writeToParcel; the array holds the whole encoded
            // struct.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // The "model_reg" default holds only until readFrom sets action from tag 0.
            ModelReg info = new ModelReg();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ModelReg[] newArray(int size) {
            return new ModelReg[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero marks the parcel as holding no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        // Requires identical classes, so subclasses are never equal.
        if (o == null || ModelReg.class != o.getClass()) return false;

        ModelReg other = (ModelReg) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // A one-element array hash: for field hash h the result is 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // No output for a null action, so the stream has no tag 0.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * String literals kept in line with the real names by hand.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.ModelReg";
    }

    public String className() {
        return "HYAction.ModelReg";
    }

    @Override
    public Object clone() {
        // Returns null when super.clone() throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
