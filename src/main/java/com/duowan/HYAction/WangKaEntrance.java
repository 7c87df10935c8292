/*
 * Holds an action string and a type string as a JCE struct that can cross an Android Parcel.
 * writeTo gives action tag 0 and type tag 1 and skips nulls, and readFrom reads the same tags.
 * writeToParcel stores the encoded bytes as one byte array, which CREATOR turns back into an
 * instance through readFrom.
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

public class WangKaEntrance extends JceStruct implements Cloneable, Parcelable {

    /**
     * Defaults to a fixed action string, while type defaults to the text of its own name until
     * set.
     */
    @Nullable
    public String action = "wangkaentrance";

    //主播类型
    @Nullable
    public String type = "type";

    public WangKaEntrance() {
    }

    /**
     * Stores the arguments as given, including null, which writeTo later leaves out.
     */
    public WangKaEntrance(String action, String type) {
        this.action = action;
        this.type = type;
    }

    public String className() {
        return "HYAction.WangKaEntrance";
    }

    public String fullClassName() {
        return "com.duowan.HYAction.WangKaEntrance";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Makes a shallow copy; a CloneNotSupportedException is swallowed, leaving null as the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(action, "action");
        jceDisplayer.display(type, "type");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Uses an exact class match, so subclass instances are never equal.
        if (WangKaEntrance.class != o.getClass()) {
            return false;
        }
        WangKaEntrance that = (WangKaEntrance) o;
        return JceUtil.equals(this.action, that.action)
                && JceUtil.equals(this.type, that.type);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.action),
                JceUtil.hashCode(this.type)});
    }

    /**
     * Tags 0 and 1 must mirror writeTo. Both fields are assigned even when a tag is absent from
     * the stream, which replaces the defaults.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.action = jceInputStream.readString(0, false);
        this.type = jceInputStream.readString(1, false);
    }

    /**
     * With type null, only tag 0 is written, so after a parcel round trip type holds whatever
     * readString yields for an absent tag 1.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.action != null) {
            jceOutputStream.write(this.action, 0);
        }
        if (this.type != null) {
            jceOutputStream.write(this.type, 1);
        }
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<WangKaEntrance> CREATOR = new Creator<WangKaEntrance>() {
        @Override
        public WangKaEntrance createFromParcel(Parcel source) {
            byte[] data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            WangKaEntrance result = new WangKaEntrance();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override
        public WangKaEntrance[] newArray(int size) {
            return new WangKaEntrance[size];
        }
    };
}
