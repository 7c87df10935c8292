/*
 * Wraps a single action string, defaulting to "minetab", as a tagged binary struct that can also
 * travel through Android Parcels. writeTo puts action under tag 0 when it is non-null and readFrom
 * reads tag 0 back. writeToParcel and CREATOR carry that encoding as one byte array, so both sides
 * depend on the same tag.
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

public class MineTab extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "minetab";

    @Nullable
    public String action = WEB_URL;

    public MineTab() {
    }

    public MineTab(String command) {
        super();
        // Stored as given; a null command means writeTo writes no tag at all.
        this.action = command;
    }

    public static final Creator<MineTab> CREATOR = new Creator<MineTab>() {
        @Override
        public MineTab createFromParcel(Parcel source) {
            // Reads the array that writeToParcel wrote with writeByteArray; the two calls form a
            // matched pair.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // Starts from the "minetab" default, which readFrom then replaces with the value read
            // for tag 0.
            MineTab info = new MineTab();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public MineTab[] newArray(int size) {
            return new MineTab[size];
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
        // Exact class match, so subclasses never compare equal.
        if (o == null || MineTab.class != o.getClass()) return false;

        MineTab other = (MineTab) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // Hashing a one-element array gives 31 + h, where h is the field hash, keeping the same
        // scheme as multi-field structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null action leaves tag 0 out of the stream.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * Literal names; update them by hand if the class is renamed.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.MineTab";
    }

    public String className() {
        return "HYAction.MineTab";
    }

    @Override
    public Object clone() {
        // Returns null if super.clone() throws CloneNotSupportedException.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
