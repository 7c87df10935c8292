/*
 * Holds an int terminal value and an avatar string as a JCE struct at tags 0 and 1, parcelable on
 * Android through a byte array produced by writeTo. The int is always encoded, while a null string
 * is left out, so an encoding may carry only tag 0. equals, hashCode and display all cover the
 * same two fields, and CREATOR rebuilds an instance by passing the parcel bytes to readFrom.
 */
package com.duowan.HUYA;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class MessageAvatarBase extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<MessageAvatarBase> CREATOR = new Creator<MessageAvatarBase>() {
        @Override
        public MessageAvatarBase createFromParcel(Parcel in) {
            byte[] bs = null;
            bs = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bs);
            MessageAvatarBase item = new MessageAvatarBase();
            item.readFrom(jceInputStream);
            return item;
        }

        @Override
        public MessageAvatarBase[] newArray(int size) {
            return new MessageAvatarBase[size];
        }
    };
    public int iTerminal = 0;
    @Nullable
    public String sAvatar = "";

    public MessageAvatarBase() {
    }

    public MessageAvatarBase(int iTerminal2, String sAvatar2) {
        this.iTerminal = iTerminal2;
        this.sAvatar = sAvatar2;
    }

    public boolean equals(Object myClass) {
        if (this == myClass) {
            return true;
        }
        if (myClass == null || MessageAvatarBase.class != myClass.getClass()) {
            return false;
        }
        MessageAvatarBase myClz = (MessageAvatarBase) myClass;
        // The int goes through a JceUtil.equals overload like the string, so both fields must
        // match for equality.
        return JceUtil.equals(this.iTerminal, myClz.iTerminal) && JceUtil.equals(this.sAvatar, myClz.sAvatar);
    }

    public int hashCode() {
        // For a terminal hash t and avatar hash s the result is 31 * (31 + t) + s; with t = 3 and
        // s = 10 that is 31 * 34 + 10 = 1064.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iTerminal), JceUtil.hashCode(this.sAvatar)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If the superclass refuses to clone, the exception is swallowed and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display( this.iTerminal, "iTerminal");
        jceDisplayer.display( this.sAvatar, "sAvatar");
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Passes the current iTerminal value, which selects the int overload of read for tag 0.
        this.iTerminal = jceInputStream.read(this.iTerminal, 0, false);
        this.sAvatar = jceInputStream.readString(1, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A primitive int has no null state, so tag 0 is written every time, even when the value
        // is 0.
        jceOutputStream.write(this.iTerminal, 0);
        if (this.sAvatar != null) {
            jceOutputStream.write(this.sAvatar, 1);
        }
    }

    public String className() {
        return "HUYA.MessageAvatarBase";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MessageAvatarBase";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; writeTo output becomes one byte array, the form CREATOR expects when it
     * calls createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jcePartOut = new JceOutputStream();
        writeTo(jcePartOut);
        parcel.writeByteArray(jcePartOut.toByteArray());
    }
}
