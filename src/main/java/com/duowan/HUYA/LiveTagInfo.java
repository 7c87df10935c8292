/*
 * Models a tag record as a JCE struct with seven tagged fields, 0 to 6: three ints and four
 * strings. Unlike the other messages it needs no static templates, because ints are read with
 * their current value as the fallback and strings are read through readString. writeTo skips any
 * null string, so that tag is absent from the bytes. The Parcelable methods carry the bytes that
 * writeTo produces, and CREATOR decodes them into a new instance.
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

public class LiveTagInfo extends JceStruct implements Cloneable, Parcelable {
    public int iGameId = 0;

    /**
     * The string fields start as empty strings rather than null, so a default instance writes all
     * seven tags.
     */
    @Nullable
    public String sName = "";

    public int iType = 0;

    @Nullable
    public String sTagId = "";

    @Nullable
    public String sGameName = "";

    @Nullable
    public String sOtherName = "";

    public int iUsed = 0;

    public LiveTagInfo() {
    }

    @Override
    public Object clone() {
        // The copy is shallow, but all fields are ints or immutable strings, so the two objects
        // share no mutable state.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return null;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(this.iGameId, "iGameId");
        displayer.display(this.sName, "sName");
        displayer.display(this.iType, "iType");
        displayer.display(this.sTagId, "sTagId");
        displayer.display(this.sGameName, "sGameName");
        displayer.display(this.sOtherName, "sOtherName");
        displayer.display(this.iUsed, "iUsed");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null != o) {
            // Requires exactly this class, so a subclass instance never compares equal.
            if (LiveTagInfo.class == o.getClass()) {
                LiveTagInfo obj = (LiveTagInfo) o;
                return JceUtil.equals(this.iGameId, obj.iGameId) && JceUtil.equals(this.sName, obj.sName) && JceUtil.equals(this.iType, obj.iType) && JceUtil.equals(this.sTagId, obj.sTagId) && JceUtil.equals(this.sGameName, obj.sGameName) && JceUtil.equals(this.sOtherName, obj.sOtherName) && JceUtil.equals(this.iUsed, obj.iUsed);
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the seven fields in the same order that equals compares them.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iGameId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.sTagId), JceUtil.hashCode(this.sGameName), JceUtil.hashCode(this.sOtherName), JceUtil.hashCode(this.iUsed)});
    }

    @Override
    public void readFrom(JceInputStream jce) {
        // Each int falls back to its current value when its tag is missing.
        this.iGameId = jce.read(this.iGameId, 0, false);

        // Tags 1, 3, 4 and 5 hold strings and tags 0, 2 and 6 hold ints; this numbering must match
        // writeTo.
        this.sName = jce.readString(1, false);

        this.iType = jce.read(this.iType, 2, false);

        this.sTagId = jce.readString(3, false);

        this.sGameName = jce.readString(4, false);

        this.sOtherName = jce.readString(5, false);

        this.iUsed = jce.read(this.iUsed, 6, false);
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(this.iGameId, 0);

        // For example, an instance with sName set to null encodes tags 0 and 2 to 6 and leaves tag
        // 1 out.
        if (this.sName != null) {
            jos.write(this.sName, 1);
        }
        jos.write(this.iType, 2);

        if (this.sTagId != null) {
            jos.write(this.sTagId, 3);
        }
        if (this.sGameName != null) {
            jos.write(this.sGameName, 4);
        }
        if (this.sOtherName != null) {
            jos.write(this.sOtherName, 5);
        }
        // iUsed is always written, even when it is 0.
        jos.write(this.iUsed, 6);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Stores the JCE encoding as one byte array, which CREATOR turns back into an object.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    /**
     * Accepts null strings; writeTo then leaves those fields out.
     */
    public LiveTagInfo(int iGameId, String sName, int iType, String sTagId, String sGameName, String sOtherName, int iUsed) {
        this.iGameId = iGameId;
        this.sName = sName;
        this.iType = iType;
        this.sTagId = sTagId;
        this.sGameName = sGameName;
        this.sOtherName = sOtherName;
        this.iUsed = iUsed;
    }

    public static final Creator<LiveTagInfo> CREATOR = new Creator<LiveTagInfo>() {
        @Override
        public LiveTagInfo createFromParcel(Parcel source) {
            // Points a JCE stream at the parcelled bytes and lets readFrom fill a new instance.
            byte[] data = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            LiveTagInfo obj = new LiveTagInfo();
            obj.readFrom(jis);
            return obj;
        }

        @Override
        public LiveTagInfo[] newArray(int size) {
            return new LiveTagInfo[size];
        }
    };

    /**
     * Returns the struct name without the Java package prefix, unlike fullClassName.
     */
    public String className() {

        return "HUYA.LiveTagInfo";
    }

    public int describeContents() {

        return 0;
    }

    public String fullClassName() {

        return "com.duowan.HUYA.LiveTagInfo";
    }
}
