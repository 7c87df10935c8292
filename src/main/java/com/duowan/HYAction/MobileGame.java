/*
 * Holds one action string, defaulting to "mobilegame", and converts it to and from a tagged binary
 * stream and an Android Parcel. writeTo emits the field under tag 0 only when it is non-null, and
 * readFrom reads tag 0 back. writeToParcel serializes through writeTo into a byte array that
 * CREATOR reads back through readFrom.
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

public class MobileGame extends JceStruct implements Cloneable, Parcelable {

    static final String WEB_URL = "mobilegame";

    @Nullable
    public String action = WEB_URL;

    public MobileGame() {
    }

    public MobileGame(String command) {
        super();
        // No validation; a null command is kept, and writeTo then emits nothing.
        this.action = command;
    }

    public static final Creator<MobileGame> CREATOR = new Creator<MobileGame>() {
        @Override
        public MobileGame createFromParcel(Parcel source) {
            // Pairs with writeByteArray in writeToParcel; the byte array is the whole payload.
            byte[] buf = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // The default "mobilegame" is in place until readFrom overwrites action with the tag 0
            // value.
            MobileGame info = new MobileGame();
            info.readFrom(jceInputStream);
            return info;
        }

        @Override
        public MobileGame[] newArray(int size) {
            return new MobileGame[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero: no file descriptors are written into the parcel.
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
        // Requires the exact same class, not just an instance of it.
        if (o == null || MobileGame.class != o.getClass()) return false;

        MobileGame other = (MobileGame) o;
        return JceUtil.equals(action, other.action);
    }

    @Override
    public int hashCode() {
        // For field hash h the result is 31 + h, the Arrays.hashCode value of a one-element array.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(action)});
    }

    @Override
    public void readFrom(JceInputStream _is) {
        action = _is.readString(0, false);
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Skips tag 0 when action is null, so readers see no field.
        if (null != action) {
            _os.write(action, 0);
        }
    }

    /**
     * Hard-coded names that must be kept in step with the package and class name by hand.
     */
    public String fullClassName() {
        return "com.duowan.HYAction.MobileGame";
    }

    public String className() {
        return "HYAction.MobileGame";
    }

    @Override
    public Object clone() {
        // A caught CloneNotSupportedException leaves o as null, which is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
