/*
 * Holds two optional strings, action at JCE tag 0 and type at tag 1, and moves them between
 * objects, JCE byte streams and Android Parcels. writeTo and readFrom fix the tag mapping.
 * writeToParcel encodes through writeTo into one byte array, and CREATOR decodes that array
 * through readFrom, so a parcelled instance round-trips only through both paths together.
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

public class Setting extends JceStruct implements Cloneable, Parcelable {

    @Nullable
    public String action = "setting";
    @Nullable
    public String type = "type";

    /**
     * Reverses writeToParcel: the whole parcel payload is taken as one byte array and decoded into
     * a fresh Setting, whose defaults readFrom then overwrites.
     */
    public final static Creator<Setting> CREATOR = new Creator<Setting>() {

        @Override
        public Setting createFromParcel(Parcel source) {

            byte[] array = source.createByteArray();

            JceInputStream jis = new JceInputStream();
            jis.warp(array);

            Setting result = new Setting();

            result.readFrom(jis);

            return result;
        }

        @Override
        public Setting[] newArray(int size) {
            return new Setting[size];
        }
    };

    public String fullClassName() {
        return "com.duowan.HYAction.Setting";
    }

    public String className() {
        return "HYAction.Setting";
    }

    public Setting() {
    }

    public Setting(String action, String type) {
        this.action = action;
        this.type = type;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, the exception is swallowed and null is
        // returned, so callers get either a copy or null.
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    @Override
    public void display(StringBuilder sb, int layer) {
        JceDisplayer ds = new JceDisplayer(sb, layer);
        ds.display(this.action, "action");
        ds.display(this.type, "type");

    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }

        // Comparing exact runtime classes means an instance of a subclass of Setting is never
        // equal to a plain Setting.
        if (o == null || Setting.class != o.getClass()) {
            return false;
        }
        Setting other = (Setting) o;
        return JceUtil.equals(this.action, other.action) && JceUtil.equals(this.type, other.type);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action), JceUtil.hashCode(this.type)});
    }


    @Override
    public void readFrom(JceInputStream jis) {
        this.action = jis.readString(0, false);
        this.type = jis.readString(1, false);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null field is left out of the stream entirely rather than written as an empty value.
        if (null != this.action) {
            jos.write(this.action, 0);
        }

        if (null != this.type) {
            jos.write(this.type, 1);
        }
    }

}
