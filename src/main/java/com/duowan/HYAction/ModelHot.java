/*
 * Stores one action string, defaulting to "model_hot", and moves it through a tagged binary
 * encoding and Android Parcels. writeTo places action under tag 0 only when it is set, readFrom
 * reads tag 0, and the Parcel methods wrap that same encoding in a single byte array. The read and
 * write tags must stay equal for a round trip to restore the value.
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

public class ModelHot extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "model_hot";

    @Nullable
    public String action = WEB_URL;

    public ModelHot() {
    }

    public ModelHot(String command) {
        super();
        // Keeps the argument unchanged, including null, which later makes writeTo skip tag 0.
        this.action = command;
    }

    public static final Creator<ModelHot> CREATOR = new Creator<ModelHot>() {
        @Override
        public ModelHot createFromParcel(Parcel source) {
            // Must read exactly what writeByteArray stored in writeToParcel.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // The "model_hot" default is replaced by whatever readFrom reads for tag 0.
            ModelHot info = new ModelHot();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public ModelHot[] newArray(int size) {
            return new ModelHot[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        // The encoded struct goes into the parcel as one length-prefixed byte array.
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
        // Exact class comparison; a subclass instance is never equal.
        if (o == null || ModelHot.class != o.getClass()) return false;

        ModelHot other = (ModelHot) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // Wraps one field hash h into an array; the result is 31 + h.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // When action is null no tag is written, so the encoding carries no field.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * Literal names, not derived from the class at run time.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.ModelHot";
    }

    public String className() {
        return "HYAction.ModelHot";
    }

    @Override
    public Object clone() {
        // Null is returned if super.clone() throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
