/*
 * Holds five strings and one int and encodes them in Jce tagged binary form under tags 0 through
 * 5, which is the same form it writes into an Android Parcel. readFrom and writeTo must keep
 * identical tag numbers, and CREATOR rebuilds an instance by running readFrom on the bytes that
 * writeToParcel stored. Null strings are left out of the encoding, while type is always written.
 */
package com.duowan.AdxServer;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class Presenter extends JceStruct implements Cloneable, Parcelable {
    @Nullable
    public String nick = "";

    @Nullable
    public String uid = "";

    @Nullable
    public String level = "";

    @Nullable
    public String gender = "";

    @Nullable
    public String attendeeCount = "";

    public int type = 0;

    public Presenter() {
    }

    /**
     * Shallow copy: the clone points to the same String objects, which cannot be modified through
     * either copy.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, l);
        jceDisplayer.display(this.nick, "nick");
        jceDisplayer.display(this.uid, "uid");
        jceDisplayer.display(this.level, "level");
        jceDisplayer.display(this.gender, "gender");
        jceDisplayer.display(this.attendeeCount, "attendeeCount");
        jceDisplayer.display(this.type, "type");
    }


    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        // Exact-class match, so subclass instances never compare equal.
        if (Presenter.class != o.getClass()) {
            return false;
        }
        Presenter t = (Presenter) o;
        return (JceUtil.equals(this.nick, t.nick))
                && (JceUtil.equals(this.uid, t.uid))
                && (JceUtil.equals(this.level, t.level))
                && (JceUtil.equals(this.gender, t.gender))
                && (JceUtil.equals(this.attendeeCount, t.attendeeCount))
                && (JceUtil.equals(this.type, t.type));
    }

    public int hashCode() {
        // Combines the same six fields that equals compares, in the same order, through
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.nick),
                JceUtil.hashCode(this.uid), JceUtil.hashCode(this.level),
                JceUtil.hashCode(this.gender), JceUtil.hashCode(this.attendeeCount),
                JceUtil.hashCode(this.type)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags here start at 0, and each one must match the tag writeTo uses for the same field.
        this.nick = jceInputStream.readString(0, false);
        this.uid = jceInputStream.readString(1, false);
        this.level = jceInputStream.readString(2, false);
        this.gender = jceInputStream.readString(3, false);
        this.attendeeCount = jceInputStream.readString(4, false);
        // The current type is passed as the fallback, so a fresh instance keeps 0 when tag 5 is
        // missing.
        this.type = jceInputStream.read(this.type, 5, false);
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are omitted, so the reading side treats their tags as absent.
        if (null != this.nick) {
            jceOutputStream.write(this.nick, 0);
        }
        if (null != this.uid) {
            jceOutputStream.write(this.uid, 1);
        }
        if (null != this.level) {
            jceOutputStream.write(this.level, 2);
        }
        if (null != this.gender) {
            jceOutputStream.write(this.gender, 3);
        }
        if (null != this.attendeeCount) {
            jceOutputStream.write(this.attendeeCount, 4);
        }
        // type has no null case and is written even when it is 0.
        jceOutputStream.write(this.type, 5);
    }

    public Presenter(String nick, String uid, String level, String gender, String attendeeCount,
                     int type) {
        // Stores the arguments as given; null strings are accepted and are simply omitted later by
        // writeTo.
        this.nick = nick;
        this.uid = uid;
        this.level = level;
        this.gender = gender;
        this.attendeeCount = attendeeCount;
        this.type = type;
    }

    public String className() {
        // Same name as fullClassName without the com.duowan. prefix.
        return "AdxServer.Presenter";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serialises through writeTo into one byte array; flags are ignored.
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.toByteArray());
    }

    public String fullClassName() {
        return "com.duowan.AdxServer.Presenter";
    }

    public static final Parcelable.Creator<Presenter> CREATOR =
            new Parcelable.Creator<Presenter>() {
        @Override
        public Presenter createFromParcel(Parcel in) {
            // Mirror of writeToParcel: wraps the stored bytes in a Jce input stream and fills a
            // new default Presenter through readFrom.
            byte[] data = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            Presenter ret = new Presenter();
            ret.readFrom(jceInputStream);
            return ret;
        }

        @Override
        public Presenter[] newArray(int size) {
            // Supplies a typed array when Parcel reads a list of Presenter.
            return new Presenter[size];
        }
    };
}
