/*
 * Describes one entry made of a numeric id, a nickname string and two int positions, and converts
 * it to and from JCE tagged bytes with tags 0 to 3. readFrom and writeTo must keep the same tags,
 * because the Parcelable methods send exactly those JCE bytes as one parcel byte array. equals and
 * hashCode use all four fields, so any field added to one must be added to the other.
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

public class MomentAtContent extends JceStruct implements Cloneable, Parcelable {
    public long lAtUid = 0;
    @Nullable
    public String sAtNick = "";
    public int iBegin = 0;
    public int iEnd = 0;

    public MomentAtContent() {
    }

    public MomentAtContent(long lAtUid, String sAtNick, int iBegin, int iEnd) {
        this.lAtUid = lAtUid;
        this.sAtNick = sAtNick;
        this.iBegin = iBegin;
        this.iEnd = iEnd;
    }

    /**
     * Returns the result of super.clone(), or null if that throws CloneNotSupportedException.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lAtUid, "lAtUid");
        displayer.display(this.sAtNick, "sAtNick");
        displayer.display(this.iBegin, "iBegin");
        displayer.display(this.iEnd, "iEnd");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o == null || MomentAtContent.class != o.getClass()) {
            return false;
        } else {
            MomentAtContent other = (MomentAtContent)o;
            // Every field must match. For example, entries with equal lAtUid and sAtNick but
            // iBegin 2 versus 3 are unequal.
            return !JceUtil.equals(this.lAtUid, other.lAtUid)?false:(!JceUtil.equals(this.sAtNick, other.sAtNick)?false:(!JceUtil.equals(this.iBegin, other.iBegin)?false:JceUtil.equals(this.iEnd, other.iEnd)));
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAtUid), JceUtil.hashCode(this.sAtNick), JceUtil.hashCode(this.iBegin), JceUtil.hashCode(this.iEnd)});
    }

    /**
     * Each tag is read as optional, in the same 0-to-3 order that writeTo uses.
     */
    public void readFrom(JceInputStream stream) {
        this.lAtUid = stream.read(this.lAtUid, 0, false);
        this.sAtNick = stream.readString(1, false);
        this.iBegin = stream.read(this.iBegin, 2, false);
        this.iEnd = stream.read(this.iEnd, 3, false);
    }

    public void writeTo(JceOutputStream stream) {
        // Only sAtNick can be skipped. An entry built with sAtNick null writes tags 0, 2 and 3,
        // and the nickname tag is absent when the entry is decoded later.
        stream.write(this.lAtUid, 0);
        if(this.sAtNick != null) {
            stream.write(this.sAtNick, 1);
        }

        stream.write(this.iBegin, 2);
        stream.write(this.iEnd, 3);
    }

    public static final Creator<MomentAtContent> CREATOR = new Creator<MomentAtContent>() {
        // Reads the byte array that writeToParcel stored and decodes it with readFrom into a fresh
        // entry.
        public MomentAtContent createFromParcel(Parcel parcel) {
            MomentAtContent content = new MomentAtContent();
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            content.readFrom(stream);
            return content;
        }

        public MomentAtContent[] newArray(int size) {
            return new MomentAtContent[size];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * Serializes through writeTo, so the parcel carries the same bytes as the JCE stream.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public String className() {
        return "HUYA.MomentAtContent";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.MomentAtContent";
    }
}
